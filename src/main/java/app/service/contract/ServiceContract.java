package app.service.contract;

import app.base.BasePresenter;
import app.base.BaseView;

/**
 * Pairs the presenter that loads the service list with a view that shows it as one string.
 */
public interface ServiceContract {

    interface ServicePresenter extends BaseView<ServiceView> {

        void loadService();
    }

    interface ServiceView extends BasePresenter<ServicePresenter> {

        void showService(String data);
    }
}
