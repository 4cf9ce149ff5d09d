package app.talrolin.mvp;

import app.base.BaseView;
import app.base.BasePresenter;
import app.talrolin.bean.ListItem;

import java.util.List;

public interface TalrolinContract{
    /**
     * View side of the talrolin screen: receives the flattened header and child list built by the
     * presenter.
     */
    interface TalrolinView extends BaseView<TalrolinPresenter>{
        void showTalrolinList(List<ListItem> items);
    }

    interface TalrolinPresenter extends BasePresenter<TalrolinView>{
        void loadTalrolin();
    }
}
