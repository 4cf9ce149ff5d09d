/*
 * Shows one judgement record as a single detail row. setDetail stores the bean and writes every
 * appellor into the shared builder, each followed by a comma. bindViewHolder trims that last comma
 * when it fills the corp field. The builder is therefore state shared between the two calls, and
 * setDetail must rebuild it before a bind with a new bean.
 */
package app.inquire.legal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.legal.adapter.LegalDetailAdapter;
import app.model.legal.bean.VerdictBean;

import com.welsalio.eqibao.R;

public class JudgementDetailDelegate extends LegalDetailAdapter.Callback {

    private VerdictBean detail;
    /**
     * Holds the appellor names each followed by a comma, for example "A,B,". It stays empty when
     * the bean has none.
     */
    private StringBuilder builder = new StringBuilder();

    @Override
    public int getCount() {
        // One row once a verdict is set; bindViewHolder depends on this so it never reads a null
        // detail.
        return detail == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View root) {
        return new JudgementDetailHolder(root);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JudgementDetailHolder adapterHolder = (JudgementDetailHolder) holder;
        adapterHolder.title.setText(detail.getCaseName());
        adapterHolder.date.setText(detail.getSubmitDate());
        // drop the trailing comma left by buildList()
        adapterHolder.corp.setText(builder.length() <= 0 ? "-" :
                builder.subSequence(0, builder.length() - 1));
        adapterHolder.content.setText(detail.getJudgeResult());
    }

    /**
     * Storing the bean and rebuilding the list together keeps the builder in step with detail.
     * detail must be non-null because buildList dereferences it.
     */
    public void setDetail(VerdictBean detail) {
        this.detail = detail;
        buildList();
    }

    /**
     * Clears the builder first, then returns early on a null or empty list, and the empty builder
     * binds as "-". Example: ["A","B"] leaves "A,B,", which binds as "A,B".
     */
    private void buildList() {
        if (builder.length() > 0) builder.delete(0, builder.length());
        if (detail.getAppellors() == null) return;
        if (detail.getAppellors().size() <= 0) return;
        for (String corp : detail.getAppellors()) {
            builder.append(corp);
            builder.append(",");
        }
    }

    /**
     * The five views are resolved once per holder.
     */
    public static class JudgementDetailHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView source;
        public TextView date;
        public TextView corp;
        public TextView content;

        public JudgementDetailHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title_item_legal_referee_detail);
            source = itemView.findViewById(R.id.tv_source_item_legal_referee_detail);
            date = itemView.findViewById(R.id.tv_date_item_legal_referee_detail);
            corp = itemView.findViewById(R.id.tv_corp_item_legal_referee_detail);
            content = itemView.findViewById(R.id.tv_content_item_legal_referee_detail);
        }
    }
}
