package app.mvp;

/**
 * 所有 presenter需要实现此接口
 */
public interface Presenter<V extends LoadingView> {

  /**
   * presenter object start to work
   */
  void start();

  /**
   * link a view object to this presenter
   */
  void attachView(V v);

  /**
   * detach the linked view object from this presenter
   */
  void detachView();

  /**
   * release the resources held by this presenter
   */
  void destroy();
}
