/*
 * Listener contract that reports a selected position and, separately, an action.
 */
package app.ui.selection;

public interface ItemCallback {
    void onItemSelected(int selectedPos);

    void onAction();
}
