/*
 * Collects the company name, tax type and advisory type for service 18 and serializes them into
 * NoteForm JSON. inflate locates the text input and the two radio groups. toJson depends on that
 * and, on each call, copies the name (or null) and both checked labels into the same form.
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

import app.account.note.NoteContent;
import app.account.note.form.NoteForm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welsalio.eqibao.R;

public class FinancialAdvisoryNote implements NoteContent {
    //  财务顾问 18 / corp_name / tax_type / advisory_type
    private NoteForm form;
    /**
     * serializeNulls keeps every key, so a blank name still appears as corp_name with a null
     * value.
     */
    private Gson gson;

    // ---------------- 纳税方式 tax_type ----------------

    private RadioGroup taxTypeGroup;

    // ---------------- 类型 advisory_type ----------------

    private RadioGroup typeGroup;

    // ---------------- 公司名称 corp_name ----------------

    private EditText nameInput;

    public FinancialAdvisoryNote(String serviceId) {
        this.form = new NoteForm(serviceId);
        this.gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public String toJson() {
        // A blank name is sent as null, also after an earlier call copied one.
        if (!TextUtils.isEmpty(nameInput.getText())) {
            form.setCorpName(nameInput.getText().toString());
        } else {
            form.setCorpName(null);
        }

        // Both groups need a checked button; the label text of each is what is stored.
        RadioButton taxTypeRadioBtn = taxTypeGroup.findViewById(taxTypeGroup.getCheckedRadioButtonId());

        RadioButton typeRadioBtn = typeGroup.findViewById(typeGroup.getCheckedRadioButtonId());

        // taxTypeGroup fills tax_type, and typeGroup fills advisory_type.
        form.setTaxType(taxTypeRadioBtn.getText().toString());

        form.setAdvisoryType(typeRadioBtn.getText().toString());

        return gson.toJson(form);
    }

    @Override
    public void inflate(Context context, ViewGroup container) {
        // Attaches the layout to container, which is returned and then searched by id.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_financial_advisory_note, container);

        taxTypeGroup = view.findViewById(R.id.rg_tax_type_dialog_financial_advisory_note);

        typeGroup = view.findViewById(R.id.rg_type_dialog_financial_advisory_note);

        nameInput = view.findViewById(R.id.et_name_dialog_financial_advisory_note);

    }
}
