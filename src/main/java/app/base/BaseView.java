package app.base;

/**
 * The view side of an MVP pair. Each view interface extends BaseView typed with its presenter,
 * and each presenter interface extends BasePresenter typed with its view.
 *
 * @param <T> the presenter that drives this view
 */
public interface BaseView<T> {

    /**
     * Called by the presenter, usually from its constructor, to hand itself to the view.
     */
    void setPresenter(T presenter);

    /**
     * Shows the view's loading indicator while a request runs.
     */
    void showLoading();

    /**
     * Hides the loading indicator again.
     */
    void hideLoading();

    /**
     * Shows a short message (an error or a result) to the user.
     */
    void showMessage(String message);

    /**
     * The object that requests are bound to (passed to RxUtils.ioMainBindObject), usually the
     * fragment or activity itself. May be null, in which case requests are not lifecycle-bound.
     */
    Object getLifecycleProvider();
}
