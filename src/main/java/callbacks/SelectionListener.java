/*
 * A single callback with no arguments, so listeners re-read the current selection themselves.
 */
package callbacks;

/**
 * Told whenever the set of picked users changes.
 */
public interface SelectionListener {
    void onSelectionChanged();
}
