package app.base;

/**
 * The presenter side of an MVP pair. Following the contracts' own convention, each presenter
 * interface extends BaseView typed with its view, and each view interface extends BasePresenter
 * typed with its presenter (see app.query.contract.QueryContracts).
 *
 * @param <T> the view this presenter drives
 */
public interface BaseView<T> {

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
