/*
 * Builds a JSON note from a dialog of three radio groups for tax type, invoice version and invoice
 * number. inflate loads the layout into the parent and caches the groups. toJson must come after
 * it: it writes each checked button's label into a NoteForm kept for the service id and serializes
 * it with a Gson that keeps null fields.
 */
package app.account.note.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welsalio.eqibao.R;

import app.account.note.NoteContent;
import app.account.note.form.NoteForm;

public class InvoiceRequestNote implements NoteContent {
    private NoteForm model;
    private Gson gson;

    private RadioGroup taxTypeGroup, invoiceVersionGroup, invoiceNumberGroup;

    public InvoiceRequestNote(String serviceId) {
        model = new NoteForm(serviceId);
        gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public String toJson() {
        RadioButton taxType, invoiceVersion, invoiceNumber;
        // The value taken is the label text of the checked button, not its id, so editing labels
        // in the layout changes the JSON.
        taxType = taxTypeGroup.findViewById(taxTypeGroup.getCheckedRadioButtonId());
        invoiceVersion = invoiceVersionGroup.findViewById(invoiceVersionGroup.getCheckedRadioButtonId());
        invoiceNumber = invoiceNumberGroup.findViewById(invoiceNumberGroup.getCheckedRadioButtonId());

        model.setTaxType(taxType.getText().toString());
        model.setInvoiceVersion(invoiceVersion.getText().toString());
        model.setInvoiceNum(invoiceNumber.getText().toString());
        return gson.toJson(model);
    }

    @Override
    public void inflate(Context context, ViewGroup parent) {
        // Attaches the layout to parent and returns parent, so the three lookups search the whole
        // tree under it.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_invoice_request_note, parent);
        taxTypeGroup = v.findViewById(R.id.rg_tax_type_dialog_invoice_request_note);
        invoiceVersionGroup = v.findViewById(R.id.rg_invoice_version_dialog_invoice_request_note);
        invoiceNumberGroup = v.findViewById(R.id.rg_invoice_number_dialog_invoice_request_note);
    }
}
