/*
 * Collects the planned use of financing and the company name for service 19 into audit_intent and
 * corp_name of a NoteForm, returned as Gson JSON. inflate must run before toJson, which reads the
 * two inputs that inflate finds.
 */
package app.account.note.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.account.note.NoteContent;
import app.account.note.form.NoteForm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welsalio.eqibao.R;

public class FinancialAuditNote implements NoteContent {

   // 审计 19 / audit_intent / corp_name
    private NoteForm form;
    /**
     * serializeNulls keeps null fields, so blank inputs still appear as keys with a null value.
     */
    private Gson gson;

    // ---------------- 计划融资用途 audit_intent ----------------

    private EditText intentInput;

    // ---------------- 公司名称 corp_name ----------------

    private EditText nameInput;

    public FinancialAuditNote(String serviceId) {
        this.form = new NoteForm(serviceId);
        this.gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public String toJson() {
        // Only non-empty text is copied; blanks go out as null, also after an earlier call.
        if (!TextUtils.isEmpty(intentInput.getText())) {
            form.setAuditIntent(intentInput.getText().toString());
        } else {
            form.setAuditIntent(null);
        }

        // Text made only of whitespace is not empty for TextUtils.isEmpty, so it is sent as typed.
        if (!TextUtils.isEmpty(nameInput.getText())) {
            form.setCorpName(nameInput.getText().toString());
        } else {
            form.setCorpName(null);
        }

        return gson.toJson(form);
    }

    @Override
    public void inflate(Context context, ViewGroup container) {
        // Attaches the layout into container and returns it; both inputs are looked up there.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_financial_audit_note, container);

        intentInput = view.findViewById(R.id.et_intent_dialog_financial_audit_note);

        nameInput = view.findViewById(R.id.et_name_dialog_financial_audit_note);
    }
}
