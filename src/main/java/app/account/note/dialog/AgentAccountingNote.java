/*
 * Reads two radio groups for service 12 and writes their checked labels into a NoteForm, which
 * Gson turns into JSON. inflate must run first, since it finds the groups that toJson reads.
 */
package app.account.note.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.account.note.NoteContent;
import app.account.note.form.NoteForm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welsalio.eqibao.R;

public class AgentAccountingNote implements NoteContent {
    //  企业全代账 12 / has_control / need_invoice
    private NoteForm form;
    private Gson gson;

    // ---------------- 是否需要开票 need_invoice ----------------
    private RadioGroup taxTypeGroup;

    // ---------------- 是否有企业法人或者股东的控制权 has_control ----------------
    private RadioGroup invoiceGroup;

    public AgentAccountingNote(String serviceId) {
        this.form = new NoteForm(serviceId);
        this.gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public String toJson() {

        // Both groups need a checked button; the label text of each is what gets stored.
        RadioButton invoiceRadioBtn = invoiceGroup.findViewById(invoiceGroup.getCheckedRadioButtonId());

        RadioButton taxTypeRadioBtn = taxTypeGroup.findViewById(taxTypeGroup.getCheckedRadioButtonId());

        // invoiceGroup's label fills has_control, and taxTypeGroup's label fills need_invoice.
        form.setHasControl(invoiceRadioBtn.getText().toString());

        form.setNeedInvoice(taxTypeRadioBtn.getText().toString());

        return gson.toJson(form);

    }

    @Override
    public void inflate(Context context, ViewGroup container) {
        // The layout is attached to container, and the returned container is searched for the two
        // groups.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agent_accounting_note, container);

        taxTypeGroup = view.findViewById(R.id.rg_tax_type_dialog_agent_accounting_note);

        invoiceGroup = view.findViewById(R.id.rg_invoice_dialog_agent_accounting_note);
    }
}
