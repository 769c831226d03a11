package app.support;

import app.mvp.LoadingView;

import io.reactivex.ObservableTransformer;

/**
 * Shows the loading view from subscription until the stream ends, fails or is disposed.
 */
public class LoadingSupport {

    public static <T> ObservableTransformer<T, T> loadingTransformer(LoadingView loadingView) {
        // Each subscription shows it with an empty message; doFinally hides it exactly once.
        return observable -> observable
                .doOnSubscribe(disposable -> loadingView.showLoading(""))
                .doFinally(loadingView::dismissLoading);
    }
}
