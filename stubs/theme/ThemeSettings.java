package theme;

/**
 * Stand-in for a view library's shared theme settings: one settings object, replaced by reset(). No view
 * here draws with them, so the setters keep nothing.
 */
public final class ThemeSettings {
    private static ThemeSettings theme = new ThemeSettings();

    public static void reset() {
        theme = new ThemeSettings();
    }

    public static ThemeSettings getTheme() {
        return theme;
    }

    public void setEnabled(boolean enabled) {
    }

    public void setSelectionColor(int color) {
    }

    public void setBackgroundColor(int color) {
    }

    public void setSelectedItemColor(int color) {
    }

    public void setTextColor(int color) {
    }

    public void setIconColor(int color) {
    }

    public void setDividerEnabled(boolean enabled) {
    }
}
