/*
 * A FrameLayout that shows the children of one state at a time. The error, empty, loading and
 * login views are inflated from layout ids given as attributes and kept in stateViews; every other
 * child counts as content. The initial state from the attributes is applied in onFinishInflate,
 * once the XML children exist. setViewState switches it later.
 */
package com.talbelia.fastdev.widget.multview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.fastdev.library.R;

/**
 * Shows one of its states: the content (its children in the layout), or the error, empty, loading
 * or login view named by its attributes.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;
    public static final int VIEW_STATE_LOGIN = 4;

    /**
     * Maps a state to its inflated view; children absent from it are content.
     */
    private final SparseArray<View> stateViews = new SparseArray<>();
    private int viewState;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        // A resource id of 0 means the attribute is not set, and addStateView then adds no view
        // for that state.
        addStateView(VIEW_STATE_ERROR, a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0));
        addStateView(VIEW_STATE_EMPTY, a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0));
        addStateView(VIEW_STATE_LOADING, a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0));
        addStateView(VIEW_STATE_LOGIN, a.getResourceId(R.styleable.MultiStateView_msv_loginView, 0));
        // Without the attribute the view starts on content. The value is only stored here because
        // the content children are not added yet.
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
    }

    private void addStateView(int state, int layout) {
        if (layout != 0) {
            // Inflated with this as parent so the layout's own layout params apply, but attached
            // by addView. This puts these views ahead of the XML children in child order.
            View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
            stateViews.put(state, view);
            addView(view);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Applied here rather than in the constructor because XML children are added after the
        // constructor runs and would otherwise stay visible.
        setViewState(viewState);
    }

    public int getViewState() {
        return viewState;
    }

    /**
     * Shows each child whose state equals state and hides the rest with GONE. For LOADING, the
     * loading view is shown and the content and other state views are hidden. For a state with no
     * view, such as ERROR without msv_errorView, or for an unknown value, every child is hidden.
     */
    public void setViewState(int state) {
        viewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // indexOfValue matches by reference, so only the exact inflated state views are found.
            int index = stateViews.indexOfValue(child);
            int childState = index < 0 ? VIEW_STATE_CONTENT : stateViews.keyAt(index);
            child.setVisibility(childState == state ? VISIBLE : GONE);
        }
    }

    /** The view of a state, or null for the content and for states without a view. */
    @Nullable
    public View getView(int state) {
        return stateViews.get(state);
    }
}
