package app.service.list;

import app.base.BasePresenter;
import app.base.BaseView;
import app.talrolin.bean.ArticleItem;
import app.service.list.model.CheckedGroup;
import app.service.list.model.ServiceItem;

import java.util.List;

public interface ServiceListContract {

    interface ServicePresenter extends BaseView<ServiceView> {
        void loadServices(String groupId);
        void loadIndexServices(String groupId);
        void loadCategories(String groupId);
    }

    interface ServiceView extends BasePresenter<ServicePresenter> {

        void showServices(List<ServiceItem> list);
        void showCategories(List<ArticleItem> list);
    }

    interface GroupView extends BasePresenter<GroupPresenter> {
        void showCheckedGroup(CheckedGroup checkedGroup);
    }

    interface GroupPresenter extends BaseView<GroupView> {
        void loadCheckedGroup(String groupId);
    }
}
