/*
 * Shows one court hearing notice as a single detail row. setNotice stores the bean and joins the
 * defendant and prosecutor names into comma-separated strings. bindViewHolder then places those
 * strings next to the bean's other fields. getCount returns one only after a notice is set, so
 * binding does not run on a null notice. Both joins share one StringBuilder, which is emptied
 * between them.
 */
package app.inquire.legal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.legal.adapter.LegalDetailAdapter;
import app.model.legal.bean.CourtHearingBean;

import com.welsalio.eqibao.R;
import com.welsalio.eqibao.module.inquire.legal.bean.InnerItem;

public class CourtNoticeDelegate extends LegalDetailAdapter.Callback {

    /**
     * Set only by setNotice. bindViewHolder reads it with no check and relies on getCount being 0
     * while it is null.
     */
    private CourtHearingBean notice;
    /**
     * Reusable buffer; buildNames empties it before the two name lists and between them.
     */
    private StringBuilder builder = new StringBuilder();
    /**
     * Joined prosecutor names, or null when there are none. No placeholder is substituted, and
     * TextView.setText(null) shows empty text.
     */
    private String plaintiffNames;
    /**
     * Joined defendant names, or null when the defendant list is null or empty.
     */
    private String defendantNames;

    @Override
    public int getCount() {
        return notice == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View root) {
        return new CourtNoticeHolder(root);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourtNoticeHolder noticeHolder = (CourtNoticeHolder) holder;
        noticeHolder.cause.setText(notice.getCaseReason());
        noticeHolder.caseNumber.setText(notice.getCaseNo());
        noticeHolder.trailDate.setText(notice.getOpenTime());
        noticeHolder.area.setText(notice.getProvince());
        noticeHolder.orderDate.setText(notice.getScheduleTime());
        noticeHolder.unit.setText(notice.getUndertakeDepartment());
        noticeHolder.judge.setText(notice.getChiefJudge());
        noticeHolder.plaintiff.setText(plaintiffNames);
        noticeHolder.defendant.setText(defendantNames);
        noticeHolder.court.setText(notice.getExecuteGov());
        noticeHolder.courtroom.setText(notice.getExecuteUnit());
    }

    public void setNotice(CourtHearingBean notice) {
        this.notice = notice;
        // The names are rebuilt on every set so the strings match the current notice. notice must
        // be non-null here.
        buildNames();
    }

    /**
     * Example: prosecutors X, Y and Z build "X,Y,Z," and the substring drops the final comma to
     * give "X,Y,Z". The size > 0 guard ensures at least one comma is in the buffer, so length - 1
     * is never negative.
     */
    private void buildNames() {
        // Clears anything left by an earlier call, because the prosecutor branch does not empty
        // the buffer after it runs.
        if (builder.length() > 0) {
            builder.delete(0, builder.length());
        }
        // Both fields are reset so that lists absent from this notice do not keep names from the
        // previous one.
        defendantNames = null;
        plaintiffNames = null;
        if (notice.getDefendants() != null && notice.getDefendants().size() > 0) {
            for (InnerItem item : notice.getDefendants()) {
                builder.append(item.getName())
                        .append(",");
            }
            defendantNames = builder.substring(0, builder.length() - 1);
            // Emptied here so the prosecutor names start from a blank buffer.
            builder.delete(0, builder.length());
        }

        if (notice.getProsecutors() != null && notice.getProsecutors().size() > 0) {
            for (InnerItem item : notice.getProsecutors()) {
                builder.append(item.getName())
                        .append(",");
            }
            plaintiffNames = builder.substring(0, builder.length() - 1);
        }

    }

    /**
     * The eleven field views are found once per holder.
     */
    public static class CourtNoticeHolder extends RecyclerView.ViewHolder {
        public TextView cause;
        public TextView caseNumber;
        public TextView trailDate;
        public TextView area;
        public TextView orderDate;
        public TextView unit;
        public TextView judge;
        public TextView plaintiff;
        public TextView defendant;
        public TextView court;
        public TextView courtroom;

        public CourtNoticeHolder(@NonNull View itemView) {
            super(itemView);
            cause = itemView.findViewById(R.id.tv_cause_item_legal_post_detail);
            caseNumber = itemView.findViewById(R.id.tv_cn_item_legal_post_detail);
            trailDate = itemView.findViewById(R.id.tv_trail_date_item_legal_post_detail);
            area = itemView.findViewById(R.id.tv_area_item_legal_post_detail);
            orderDate = itemView.findViewById(R.id.tv_order_date_item_legal_post_detail);
            unit = itemView.findViewById(R.id.tv_unit_item_legal_post_detail);
            judge = itemView.findViewById(R.id.tv_judge_item_legal_post_detail);
            plaintiff = itemView.findViewById(R.id.tv_plaintiff_item_legal_post_detail);
            defendant = itemView.findViewById(R.id.tv_defendant_item_legal_post_detail);
            court = itemView.findViewById(R.id.tv_court_item_legal_post_detail);
            courtroom = itemView.findViewById(R.id.tv_courtroom_item_legal_post_detail);
        }
    }
}
