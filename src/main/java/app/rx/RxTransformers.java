package app.rx;

import app.mvp.LoadingView;
import app.support.LoadingSupport;

import h.c.c1.b_2;
import h.c.f0;
import h.c.q0.d.a;

public class RxTransformers {

  /**
   * 切换rx操作的调度线程，结果在主线程中接收。
   */
  public static <T> f0<T, T> applySchedulers() {
    // Subscribes and unsubscribes on the same scheduler, then delivers results on the main thread.
    return observable -> observable
        .F5(b_2.c())
        .j7(b_2.c())
        .X3(a.c());
  }

  /**
   * 切换rx操作的调度线程，结果在主线程中接收，并且在rx操作过程中，可以显示/隐藏加载视图
   * @param loadingView {@link LoadingView}
   */
  public static <T> f0<T, T> applySchedulersWithLoading(LoadingView loadingView) {
    return observable -> observable
        .F5(b_2.c())
        .j7(b_2.c())
        .X3(a.c())
        .p0(LoadingSupport.loadingTransformer(loadingView));
  }
}
