/*
 * Shows one announcement record as a single detail row, using the detail adapter's callback
 * scheme. setDetail stores the bean and builds the comma-joined plaintiff and defendant name
 * strings right away, so bindViewHolder only copies values into the holder's TextViews. getCount
 * reports one row once a bean is set and zero before that, so the adapter does not bind while
 * detail is null. Both name lists share one builder, which is emptied before each list is joined.
 */
package app.inquire.legal.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.inquire.legal.bean.InnerItem;

import app.ui.legal.adapter.LegalDetailAdapter;
import app.model.legal.bean.AnnouncementBean;

public class AnnouncementDetailDelegate extends LegalDetailAdapter.Callback {

    /**
     * Set only through setDetail. bindViewHolder reads it with no null check and relies on
     * getCount returning 0 while it is null.
     */
    private AnnouncementBean detail;
    /**
     * Comma-joined names from the bean's attachments list. It is null when that list is null or
     * empty, and the row then shows "-".
     */
    private String plaintiffNames;
    /**
     * Comma-joined names from the bean's items list. It is null when that list is null or empty,
     * and the row then shows "-".
     */
    private String defendantNames;
    /**
     * Scratch buffer reused by buildNames. Its contents have no meaning between calls.
     */
    private StringBuilder builder = new StringBuilder();

    @Override
    public int getCount() {
        return detail == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View root) {
        return new AnnouncementDetailHolder(root);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnnouncementDetailHolder detailHolder = (AnnouncementDetailHolder) holder;
        detailHolder.type.setText(detail.getCategory());
        detailHolder.publishDate.setText(detail.getPublishDate());
        detailHolder.page.setText(detail.getNote());
        detailHolder.uploadDate.setText(detail.getSubmitDate());
        // Html.fromHtml parses the content as HTML, and toString keeps only the text without the
        // markup.
        detailHolder.content.setText(Html.fromHtml(detail.getContent()).toString());
        detailHolder.publisher.setText(detail.getCourt());
        // TextUtils.isEmpty is true for both null and "", so a missing name list shows a dash.
        detailHolder.plaintiff.setText(TextUtils.isEmpty(plaintiffNames) ?
                "-" : plaintiffNames);
        detailHolder.defendant.setText(TextUtils.isEmpty(defendantNames) ?
                "-" : defendantNames);
    }

    public void setDetail(AnnouncementBean detail) {
        this.detail = detail;
        // The names are rebuilt on every set so a bind never shows the previous bean's parties.
        // detail must be non-null here because buildNames dereferences it.
        buildNames();
    }

    /**
     * Example: items named A and B leave "A,B," in the builder, and substring(0, length - 1) drops
     * the final comma to give "A,B". The size check means at least one comma was appended, so
     * length - 1 is never negative.
     */
    private void buildNames() {
        // Both fields are reset first so that a bean without a list does not keep names from an
        // earlier setDetail.
        plaintiffNames = null;
        defendantNames = null;
        if (detail.getItems() != null && detail.getItems().size() > 0) {
            // The buffer is emptied before each list so attachment names are not appended after
            // item names.
            builder.delete(0, builder.length());
            for (InnerItem item : detail.getItems()) {
                builder.append(item.getName());
                builder.append(",");
            }
            defendantNames = builder.substring(0, builder.length() - 1);
        }
        if (detail.getAttachments() != null && detail.getAttachments().size() > 0) {
            builder.delete(0, builder.length());
            for (InnerItem item : detail.getAttachments()) {
                builder.append(item.getName());
                builder.append(",");
            }
            plaintiffNames = builder.substring(0, builder.length() - 1);
        }
    }

    /**
     * Each TextView is looked up once when the holder is created, so binding only calls setText.
     */
    public static class AnnouncementDetailHolder extends RecyclerView.ViewHolder {
        public TextView type;
        public TextView publishDate;
        public TextView page;
        public TextView uploadDate;
        public TextView plaintiff;
        public TextView defendant;
        public TextView content;
        public TextView publisher;

        public AnnouncementDetailHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.tv_type_item_legal_announcement_detail);
            publishDate = itemView.findViewById(R.id.tv_publish_date_item_legal_announcement_detail);
            page = itemView.findViewById(R.id.tv_page_item_legal_announcement_detail);
            uploadDate = itemView.findViewById(R.id.tv_upload_date_item_legal_announcement_detail);
            plaintiff = itemView.findViewById(R.id.tv_plaintiff_item_legal_announcement_detail);
            defendant = itemView.findViewById(R.id.tv_defendant_item_legal_announcement_detail);
            content = itemView.findViewById(R.id.tv_content_item_legal_announcement_detail);
            publisher = itemView.findViewById(R.id.tv_publisher_item_legal_announcement_detail);
        }
    }
}
