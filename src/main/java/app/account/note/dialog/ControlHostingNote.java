/*
 * Holds the single tax-type radio group of service 17 and serializes its checked label, together
 * with service_id, as a NoteForm through Gson. inflate must run before toJson, because inflate
 * sets the group that toJson reads.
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

public class ControlHostingNote implements NoteContent {
    // 企业后续托管 (控税托管) 17 / tax_type

    // ---------------- 纳税方式 tax_type ----------------
    private RadioGroup taxTypeGroup;

    private NoteForm form;
    /**
     * With serializeNulls the JSON lists every NoteForm key, but here only service_id and tax_type
     * carry values and the rest are null.
     */
    private Gson gson;

    public ControlHostingNote(String serviceId) {
        this.form = new NoteForm(serviceId);
        this.gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public String toJson() {

        // Expects a checked button in the group; that button's label text becomes tax_type.
        RadioButton taxTypeRadioBtn = taxTypeGroup.findViewById(taxTypeGroup.getCheckedRadioButtonId());

        form.setTaxType(taxTypeRadioBtn.getText().toString());

        return gson.toJson(form);
    }

    @Override
    public void inflate(Context context, ViewGroup container) {
        // Attaching to container returns the container, which is then searched for the group.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_control_hosting_note, container);

        taxTypeGroup = view.findViewById(R.id.rg_tax_type_dialog_control_hosting_note);

    }
}
