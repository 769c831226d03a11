package com.fastdev.library.widget.listener;

/**
 * Taps on a state view: retry what failed, or its action.
 */
public interface OnMultViewClickListener {
    /**
     * Tap on retry in a failed state, to load again what failed.
     */
    void onRetry();

    void onAction();
}
