package app.mvp;

/**
 * Views that can show and hide a loading indicator during work.
 */
public interface LoadingView<T> {

  /**
   * displays the loading view
   * @param showMsg you can add loading view message with this param
   */
  void showLoading(String showMsg);

  /**
   * dismiss loading view
   */
  void dismissLoading();
}
