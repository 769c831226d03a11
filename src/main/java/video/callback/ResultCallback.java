/*
 * Callback base where only onResult and onFailure must be implemented; the message, progress, next
 * and complete hooks do nothing unless overridden.
 */
package video.callback;

public abstract class ResultCallback {
    public void onMessage(Object... message) {
    }

    public void onProgress(long total, long current, Object payload) {
    }

    public abstract void onResult(int action,Object data);

    public abstract void onFailure(Object data);

    public void onNext(Object data) {

    }

    public void onComplete() {

    }
}
