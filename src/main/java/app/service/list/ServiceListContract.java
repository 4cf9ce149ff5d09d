/*
 * Groups the MVP interfaces for the service list. ServicePresenter and ServiceView handle three
 * list loads, and GroupPresenter and GroupView handle one checked-group load. Both views extend
 * BaseView and both presenters extend BasePresenter. showServices serves both loadServices and
 * loadIndexServices.
 */
package app.service.list;

import app.base.BaseView;
import app.base.BasePresenter;
import app.talrolin.bean.ArticleItem;
import app.service.list.model.CheckedGroup;
import app.service.list.model.ServiceItem;

import java.util.List;

public interface ServiceListContract {

    interface ServicePresenter extends BasePresenter<ServiceView> {
        void loadServices(String groupId);
        void loadIndexServices(String groupId);
        void loadCategories(String groupId);
    }

    interface ServiceView extends BaseView<ServicePresenter> {

        void showServices(List<ServiceItem> list);
        void showCategories(List<ArticleItem> list);
    }

    interface GroupView extends BaseView<GroupPresenter> {
        void showCheckedGroup(CheckedGroup checkedGroup);
    }

    interface GroupPresenter extends BasePresenter<GroupView> {
        void loadCheckedGroup(String groupId);
    }
}
