/*
 * Feeds a RecyclerView of legal detail rows in which every row uses one layout, picked from the
 * viewType passed to the constructor. Item count, holder creation and binding all go to a
 * Callback, so the adapter holds no data itself.
 */
package app.ui.legal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.eqibao.R;

public class LegalDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_POST = 0;         //开庭公告
    public static final int TYPE_REFEREE = 1;      //裁判文书
    public static final int TYPE_ANNOUNCEMENT = 2;  //法院公告
    /**
     * Values 0 to 2 each pick their own layout; 3 and any other value fall to the default branch.
     */
    public static final int TYPE_OTHER = 3;      //失信被执行人

    private Callback callback;

    private RecyclerView.ViewHolder holder;
    private int viewType;

    public LegalDetailAdapter(int viewType, Callback callback) {
        this.viewType = viewType;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return callback.getCount();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding passes the holder's layout position rather than the position argument, so the
        // callback gets the index from the latest layout pass.
        callback.bindViewHolder (holder, holder.getLayoutPosition());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The switch reads the constructor's value, not the viewType parameter, so all rows share
        // one layout. For example, an adapter built with TYPE_OTHER inflates
        // item_legal_unreliable_detail for every row. attachToRoot is false because RecyclerView
        // attaches the row itself.
        switch (this.viewType) {
            case TYPE_POST:
                this.holder = callback.createViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_legal_post_detail, parent, false));
                break;
            case TYPE_REFEREE:
                this.holder = callback.createViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_legal_referee_detail, parent, false));
                break;
            case TYPE_ANNOUNCEMENT:
                this.holder = callback.createViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_legal_announcement_detail, parent, false));
                break;
            default:
                this.holder = callback.createViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_legal_unreliable_detail, parent, false));
                break;
        }
        return holder;
    }

    /**
     * Implemented by the screen that owns the data: getCount drives getItemCount, createViewHolder
     * wraps each inflated row, and bindViewHolder fills it.
     */
    public abstract static class Callback {
        public abstract int getCount();

        public abstract RecyclerView.ViewHolder createViewHolder(View view);

        public abstract void bindViewHolder (RecyclerView.ViewHolder holder, int position);

    }
}
