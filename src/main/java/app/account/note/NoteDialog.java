/*
 * Shows a dialog that holds one note form, chosen by service type, and hands back what was entered
 * as JSON. The constructor inflates the dialog layout, wires the confirm button to dismiss it, and
 * keeps the scroll view that will hold the form. showNote creates the matching NoteContent and
 * inflates it there. show displays the dialog, and getJson reads the form through that same
 * NoteContent.
 */
package app.account.note;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import app.account.note.dialog.AccountOpeningNote;
import app.account.note.dialog.AgentAccountingNote;
import app.account.note.dialog.CancellationNote;
import app.account.note.dialog.ControlHostingNote;
import app.account.note.dialog.CorporationRegNote;
import app.account.note.dialog.CorporationReviseNote;
import app.account.note.dialog.EnhanceEducationNote;
import app.account.note.dialog.FinancialAdvisoryNote;
import app.account.note.dialog.FinancialAuditNote;
import app.account.note.dialog.FundsNote;
import app.account.note.dialog.InvoiceApprovedNote;
import app.account.note.dialog.InvoiceIncrementNote;
import app.account.note.dialog.InvoiceRequestNote;
import app.account.note.dialog.QualificationNote;
import app.account.note.dialog.SsIncreaseNote;
import app.account.note.dialog.TaxControlNote;
import app.account.note.dialog.TitleReviewNote;

import com.welsalio.eqibao.R;

public class NoteDialog implements View.OnClickListener {
    /**
     * May be null; showNote checks it before calling it.
     */
    private NoteCallback callback;
    private AlertDialog dialog;
    private NestedScrollView contentView;
    private NoteContent content;

    private boolean shown;


    public NoteDialog(Context context,final NoteCallback callback) {
        this.callback = callback;
        // Inflated without a parent; the AlertDialog below takes it as its content view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.content_note_dialog, null);
        View confirmButton = rootView.findViewById(R.id.btn_confirm_content_note_dialog);
        confirmButton.setOnClickListener(this);

        contentView = rootView.findViewById(R.id.sv_content_note_dialog);

        dialog = new AlertDialog.Builder(context)
                .setView(rootView)
                .create();
    }

    /**
     * Returns null until showNote has created a form; after that, the values are read from the
     * views on each call.
     */
    public String getJson() {
        return content != null ? content.toJson() : null;
    }

    public void showNote(int serviceType, String serviceId) {

        // Once a form has been inflated, later calls return here, so the first service type wins
        // and content is never replaced. An unknown type inflates nothing, so a later call can
        // still build a form.
        if (contentView.getChildCount() > 0) return;


        // Types 10 and 15 both map to QualificationNote; every other listed number maps to a class
        // of its own.
        switch (serviceType) {
            case 11:
                content = new FundsNote(serviceId);
                break;

            case 10:
            case 15:
                content = new QualificationNote(serviceId);
                break;

            case 16:
                content = new InvoiceApprovedNote(serviceId);
                break;

            case 12:
                content = new AgentAccountingNote(serviceId);
                break;


            case 13:
                content = new InvoiceIncrementNote(serviceId);
                break;

            case 7:
                content = new CorporationRegNote(serviceId);
                break;

            case 8:
                content = new CorporationReviseNote(serviceId);
                break;

            case 43:
                content = new CancellationNote(serviceId);
                break;

            case 25:
                content = new AccountOpeningNote(serviceId);
                break;

            case 20:
                content = new InvoiceRequestNote(serviceId);
                break;

            case 17:
                content = new ControlHostingNote(serviceId);
                break;

            case 19:
                content = new FinancialAuditNote(serviceId);
                break;

            case 18:
                content = new FinancialAdvisoryNote(serviceId);
                break;

            case 14:
                content = new TaxControlNote(serviceId);
                break;

            case 26:
                content = new EnhanceEducationNote(serviceId);
                break;

            case 27:
                content = new TitleReviewNote(serviceId);
                break;

            case 44:
                content = new SsIncreaseNote(serviceId);
                break;

            default:
                // content is left unchanged here, so after an unknown type on a first call,
                // getJson still returns null.
                if(callback != null) callback.onContentUnavailable();
        }

        if(content != null) {
            // Attaching the form's views to contentView is what makes the early return above fire
            // on later calls.
            content.inflate(dialog.getContext(), contentView);
        }
        // Set even when the type was unknown, so isShown reports that showNote ran, not that a
        // form exists.
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Dismissing only hides the dialog; content and its views remain, so getJson still reads
        // the entered values afterwards.
        dialog.dismiss();
    }



    /**
     * The caller implements this to react when showNote meets a service type with no form.
     */
    public interface NoteCallback {
        void onContentUnavailable();
    }
}
