/*
 * Pairs a list screen that displays ComboItem entries with a presenter whose single load call
 * fetches them.
 */
package app.user.list;

import app.base.BaseView;
import app.base.BasePresenter;
import app.combo.model.ComboItem;

import java.util.List;

public interface UserListContract {
    interface UserListView extends BaseView<UserListPresenter> {
        void showList(List<ComboItem> list);
    }

    interface UserListPresenter extends BasePresenter<UserListView> {
        void loadList();
    }
}
