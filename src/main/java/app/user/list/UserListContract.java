package app.user.list;

import app.base.BasePresenter;
import app.base.BaseView;
import app.combo.model.ComboItem;

import java.util.List;

/**
 * Loads combo items for the user list; the view receives them as one list.
 */
public interface UserListContract {
    interface UserListView extends BasePresenter<UserListPresenter> {
        void showList(List<ComboItem> list);
    }

    interface UserListPresenter extends BaseView<UserListView> {
        void loadList();
    }
}
