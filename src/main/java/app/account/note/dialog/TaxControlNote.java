/*
 * Builds a JSON note from a dialog with a type text field and two radio groups, address and tax
 * type. inflate loads the layout into the parent and caches these views, and toJson runs after it.
 * toJson stores the text, or null, as the corp type, and stores the checked labels as tax type and
 * origin info in a reused NoteForm. It then serializes the form with Gson, keeping nulls.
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

public class TaxControlNote implements NoteContent {
    private NoteForm model;
    private Gson gson;

    private EditText typeInput;
    private RadioGroup addressGroup, taxTypeGroup;

    public TaxControlNote(String serviceId) {
        model = new NoteForm(serviceId);
        gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public String toJson() {
        // The text from the type field is stored as the corp type. Empty input stores null.
        if (!TextUtils.isEmpty(typeInput.getText()))
            model.setCorpType(typeInput.getText().toString());
        else
            model.setCorpType(null);
        RadioButton address, taxType;
        // Each value is the visible label of the checked button; the address choice is the value
        // stored as origin info.
        address = addressGroup.findViewById(addressGroup.getCheckedRadioButtonId());
        taxType = taxTypeGroup.findViewById(taxTypeGroup.getCheckedRadioButtonId());

        model.setTaxType(taxType.getText().toString());
        model.setOriginInfo(address.getText().toString());
        return gson.toJson(model);
    }

    @Override
    public void inflate(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_tax_control_note, parent);
        typeInput = v.findViewById(R.id.et_type_dialog_tax_control_note);
        addressGroup = v.findViewById(R.id.rg_address_dialog_tax_control_note);
        taxTypeGroup = v.findViewById(R.id.rg_tax_type_dialog_tax_control_note);
    }
}
