/*
 * Supplies reusable transformers that run upstream subscription and disposal on the io scheduler
 * and deliver items on the Android main thread; one of them also drives a loading view.
 */
package app.rx;

import app.mvp.LoadingView;
import app.support.LoadingSupport;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformers {

  /**
   * 切换rx操作的调度线程，结果在主线程中接收。
   */
  public static <T> ObservableTransformer<T, T> applySchedulers() {
    return observable -> observable
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * 切换rx操作的调度线程，结果在主线程中接收，并且在rx操作过程中，可以显示/隐藏加载视图
   * @param loadingView {@link LoadingView}
   */
  public static <T> ObservableTransformer<T, T> applySchedulersWithLoading(LoadingView loadingView) {
    // The loading transformer is composed last, so it wraps the stream after the scheduler
    // switches have been applied.
    return observable -> observable
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(LoadingSupport.loadingTransformer(loadingView));
  }
}
