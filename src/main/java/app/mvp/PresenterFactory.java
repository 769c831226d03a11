package app.mvp;

/**
 * Supplies fresh presenters to PresenterController each time it loads.
 */
public interface PresenterFactory<P extends Presenter> {
    /**
     * create a presenter instance
     */
    P createPresenter();

}
