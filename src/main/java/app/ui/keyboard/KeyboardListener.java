/*
 * Abstract base whose hooks are all empty, so a subclass overrides only the hooks it needs.
 */
package app.ui.keyboard;

public abstract class KeyboardListener {

    public void onStart() {

    }

    public void onProgress(int progress) {

    }

    public void onEnd() {

    }

    public void onResult(int progress, String bits, String bytes) {

    }
}
