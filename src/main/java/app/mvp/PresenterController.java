/*
 * Keeps a presenter alive by holding it in an androidx Loader, which survives configuration
 * changes. The factory builds a presenter on the first load, later starts redeliver the retained
 * instance, and a reset drops it.
 */
package app.mvp;

import android.content.Context;

import androidx.loader.content.Loader;

public class PresenterController<P extends Presenter> extends Loader<P> {

  public final PresenterFactory<P> presenterFactory;
  public P presenter;

  public PresenterController(Context context, PresenterFactory<P> presenterFactory) {
    super(context);
    this.presenterFactory = presenterFactory;
  }

  /**
   * 这个方法总是创建一个新的presenter实例并交付
   */
  @Override
  public void onForceLoad() {
    presenter = presenterFactory.createPresenter();
    deliverResult(presenter);
  }

  /**
   * 释放对presenter的引用
   */
  @Override
  public void onReset() {
    presenter=null;
  }

  /**
   * 如果保留了以前的presenter，直接交付；否则重新加载，创建一个新的presenter
   */

  @Override
  public void onStartLoading() {
    // A retained presenter is redelivered instead of rebuilt, so its state is kept.
    if (null != presenter) {
      deliverResult(presenter);
    } else {
      forceLoad();
    }
  }
}
