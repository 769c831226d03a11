/*
 * Single-method callback that receives a success flag and an untyped result payload.
 */
package video.callback;

public interface BoolCallback {
    void onResult(boolean success, Object data);
}
