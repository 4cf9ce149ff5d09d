package app.base;

/**
 * The presenter side of an MVP pair. Each presenter interface extends BasePresenter typed with its
 * view, and each view interface extends BaseView typed with its presenter.
 *
 * @param <T> the view this presenter drives
 */
public interface BasePresenter<T> {

    /**
     * Attaches the view; the view's lifecycle object is taken from here for later requests.
     */
    void attachView(T view);

    /**
     * Detaches the view, so no later result reaches it.
     */
    void detachView();

    /**
     * Whether a view is currently attached.
     */
    boolean isViewAttached();
}
