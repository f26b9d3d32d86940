package theme;

/** Stand-in for a view library's shared theme settings: one settings object, replaced by reset(). */
public final class ThemeSettings {
    private static ThemeSettings theme = new ThemeSettings();

    private boolean enabled, dividerEnabled;
    private int selectionColor, backgroundColor, selectedItemColor, textColor, iconColor;

    public static void reset() {
        theme = new ThemeSettings();
    }

    public static ThemeSettings getTheme() {
        return theme;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelectionColor(int color) {
        selectionColor = color;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setSelectedItemColor(int color) {
        selectedItemColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setIconColor(int color) {
        iconColor = color;
    }

    public void setDividerEnabled(boolean enabled) {
        dividerEnabled = enabled;
    }
}
