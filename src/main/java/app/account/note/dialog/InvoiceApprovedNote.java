/*
 * Collects four radio choices for service 16 (tax type, invoice kind, invoice edition and invoice
 * count) and serializes their checked labels into a NoteForm through Gson. inflate must run first
 * to find the four groups. toJson then reads the groups and overwrites the same form on each call.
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

/**
 * 发票核定 16
 */
public class InvoiceApprovedNote implements NoteContent {

    private NoteForm form;
    /**
     * serializeNulls keeps the keys of fields this note never sets, such as corp_name, in the JSON
     * with a null value.
     */
    private Gson gson;

    // ---------------- 纳税方式 tax_type ----------------
    private RadioGroup taxTypeGroup;

    // ---------------- 发票种类 invoice_type ----------------
    private RadioGroup invoiceTypeGroup;

    // ---------------- 发票版 invoice_version ----------------
    private RadioGroup invoiceVersionGroup;

    // ---------------- 发票的数量 invoice_num ----------------
    private RadioGroup invoiceNumberGroup;

    public InvoiceApprovedNote(String serviceId) {
        this.form = new NoteForm(serviceId);
        this.gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public String toJson() {

        // All four groups need a checked button; each lookup finds the checked button by id, and
        // its label text is what is stored.
        RadioButton taxTypeRadioBtn = taxTypeGroup.findViewById(taxTypeGroup.getCheckedRadioButtonId());

        RadioButton invoiceTypeRadioBtn = invoiceTypeGroup.findViewById(invoiceTypeGroup.getCheckedRadioButtonId());

        RadioButton invoiceVersionRadioBtn = invoiceVersionGroup.findViewById(invoiceVersionGroup.getCheckedRadioButtonId());

        RadioButton invoiceNumberRadioBtn = invoiceNumberGroup.findViewById(invoiceNumberGroup.getCheckedRadioButtonId());

        // The setters run in a different order from the lookups, but each takes the button from
        // its own group: invoiceNumberGroup fills invoice_num, invoiceVersionGroup fills
        // invoice_version and invoiceTypeGroup fills invoice_type.
        form.setTaxType(taxTypeRadioBtn.getText().toString());

        form.setInvoiceNum(invoiceNumberRadioBtn.getText().toString());

        form.setInvoiceVersion(invoiceVersionRadioBtn.getText().toString());

        form.setInvoiceType(invoiceTypeRadioBtn.getText().toString());

        return gson.toJson(form);
    }

    @Override
    public void inflate(Context context, ViewGroup container) {
        // Attaches the layout to container and returns it, so the four lookups search the dialog's
        // scroll view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invoice_approved_note, container);

        taxTypeGroup = view.findViewById(R.id.rg_tax_type_dialog_invoice_approved_note);

        invoiceTypeGroup = view.findViewById(R.id.rg_invoice_type_dialog_invoice_approved_note);

        invoiceVersionGroup = view.findViewById(R.id.rg_invoice_version_dialog_invoice_approved_note);

        invoiceNumberGroup = view.findViewById(R.id.rg_invoice_number_dialog_invoice_approved_note);
    }
}
