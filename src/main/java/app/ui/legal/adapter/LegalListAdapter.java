/*
 * Feeds a RecyclerView of legal list rows using one layout for all of them, chosen by the viewType
 * given at construction. Count, holder creation and binding are handed to a Callback, so the data
 * lives with the caller.
 */
package app.ui.legal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.eqibao.R;

public class LegalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_POST = 0;         //开庭公告
    public static final int TYPE_REFEREE = 1;      //裁判文书
    public static final int TYPE_ANNOUNCEMENT = 2;  //法院公告
    /**
     * The constants share their values with LegalDetailAdapter, so one type number selects
     * matching list and detail layouts.
     */
    public static final int TYPE_OTHER = 3;      //失信被执行人

    private RecyclerView.ViewHolder holder;

    private Callback callback;

    private int viewType;

    public LegalListAdapter(int viewType, Callback callback) {
        this.viewType = viewType;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return callback.getCount();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The callback receives the holder's layout position, not the position argument passed in.
        callback.bindViewHolder(holder, holder.getLayoutPosition());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the constructor's viewType is consulted; the parameter is not used. TYPE_REFEREE
        // (1) inflates item_leagl_referee, and any value other than 0, 1 or 2 inflates
        // item_legal_unreliable. attachToRoot is false since RecyclerView attaches each row
        // itself.
        switch (this.viewType) {
            case TYPE_POST:
                this.holder = callback.createViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_legal_post, parent, false));
                break;
            case TYPE_REFEREE:
                this.holder = callback.createViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leagl_referee, parent, false));
                break;
            case TYPE_ANNOUNCEMENT:
                this.holder = callback.createViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_legal_announcement, parent, false));
                break;
            default:
                this.holder = callback.createViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_legal_unreliable, parent, false));
                break;
        }

        // Returns the holder just created; the field is overwritten on each call.
        return holder;

    }

    /**
     * The caller supplies the row count, wraps each inflated row in its own holder type, and fills
     * that holder during binding.
     */
    public abstract static class Callback {

        public abstract int getCount();

        public abstract RecyclerView.ViewHolder createViewHolder(View view);

        public abstract void bindViewHolder(RecyclerView.ViewHolder holder, int position);

    }
}
