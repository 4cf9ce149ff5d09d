/*
 * Builds a JSON note from a dialog with one text field and five radio groups. inflate must run
 * before toJson, because it loads the layout into the parent and caches the views that toJson
 * reads. toJson copies the text and each checked button's label into one NoteForm made for the
 * service id, then serializes it with a Gson that writes null fields as JSON null. The same
 * NoteForm is reused, so each call overwrites all six values it sets.
 */
package app.account.note.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welsalio.eqibao.R;

import app.account.note.NoteContent;
import app.account.note.form.NoteForm;

public class InvoiceIncrementNote implements NoteContent {
    private NoteForm model;
    private Gson gson;

    private EditText typeInput;
    private RadioGroup addressGroup, taxTypeGroup, invoiceTypeGroup, invoiceVersionGroup, invoiceNumberGroup;

    public InvoiceIncrementNote(String serviceId) {
        model = new NoteForm(serviceId);
        gson = new GsonBuilder().serializeNulls().create();
    }

    /**
     * TextUtils.isEmpty counts only null or zero-length text as empty, so a field holding just
     * spaces is stored as the corp type, spaces and all.
     */
    @Override
    public String toJson() {
        // Empty text sets corp type to null.
        if (!TextUtils.isEmpty(typeInput.getText()))
            model.setCorpType(typeInput.getText().toString());
        else
            model.setCorpType(null);
        RadioButton address, taxType, invoiceType, invoiceVersion, invoiceNumber;
        // Each stored value is the visible label of the checked button, so changing a label in the
        // layout changes the value in the JSON.
        address = addressGroup.findViewById(addressGroup.getCheckedRadioButtonId());
        taxType = taxTypeGroup.findViewById(taxTypeGroup.getCheckedRadioButtonId());
        invoiceType = invoiceTypeGroup.findViewById(invoiceTypeGroup.getCheckedRadioButtonId());
        invoiceVersion = invoiceVersionGroup.findViewById(invoiceVersionGroup.getCheckedRadioButtonId());
        invoiceNumber = invoiceNumberGroup.findViewById(invoiceNumberGroup.getCheckedRadioButtonId());

        model.setOriginInfo(address.getText().toString());
        model.setTaxType(taxType.getText().toString());
        model.setInvoiceType(invoiceType.getText().toString());
        model.setInvoiceVersion(invoiceVersion.getText().toString());
        model.setInvoiceNum(invoiceNumber.getText().toString());
        return gson.toJson(model);
    }

    @Override
    public void inflate(Context context, ViewGroup parent) {
        // With a non-null parent, this two-argument inflate attaches the layout to parent and
        // returns parent, so the lookups below search everything under it.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_invoice_increment_note, parent);
        typeInput = v.findViewById(R.id.et_type_dialog_invoice_increment_note);
        addressGroup = v.findViewById(R.id.rg_address_dialog_invoice_increment_note);
        taxTypeGroup = v.findViewById(R.id.rg_tax_type_dialog_invoice_increment_note);
        invoiceTypeGroup = v.findViewById(R.id.rg_invoice_type_dialog_invoice_increment_note);
        invoiceVersionGroup = v.findViewById(R.id.rg_invoice_version_dialog_invoice_increment_note);
        invoiceNumberGroup = v.findViewById(R.id.rg_invoice_number_dialog_invoice_increment_note);
    }
}
