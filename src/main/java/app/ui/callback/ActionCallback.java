/*
 * Listener contract with one hook for showing and one for hiding.
 */
package app.ui.callback;

public interface ActionCallback {
    void onShow();

    void onHide();
}
