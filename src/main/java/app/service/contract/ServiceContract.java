package app.service.contract;

import app.base.BaseView;
import app.base.BasePresenter;

/**
 * Pairs the presenter that loads the cart count with a view that shows it as one string.
 */
public interface ServiceContract {

    interface ServicePresenter extends BasePresenter<ServiceView> {

        void loadService();
    }

    interface ServiceView extends BaseView<ServicePresenter> {

        void showService(String data);
    }
}
