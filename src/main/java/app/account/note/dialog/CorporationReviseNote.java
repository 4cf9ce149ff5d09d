/*
 * Collects the company name for service 8, with the details before and after the change, and
 * serializes them as NoteForm JSON through Gson. inflate finds the three inputs and must run
 * before toJson. toJson rewrites the same form from those inputs on each call.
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

public class CorporationReviseNote implements NoteContent {
    // 公司信息变更  8
    private NoteForm form;
    /**
     * serializeNulls keeps null fields in the JSON, so the keys of fields that belong to other
     * services also appear, set to null.
     */
    private Gson gson;

    // ---------------- 公司名称 corp_name ----------------

    private EditText nameInput;

    // ---------------- 变更前信息 origin_info ----------------

    private EditText beforeInput;

    // ---------------- 变更后信息 revise_info ----------------

    private EditText afterInput;

    public CorporationReviseNote(String serviceId) {
        this.form = new NoteForm(serviceId);
        this.gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public String toJson() {
        // Empty text sets its field to null, so a value from an earlier toJson does not remain.
        if(!TextUtils.isEmpty(nameInput.getText())) {
            // toString copies the current text, so later edits in the view reach the form only on
            // the next toJson call.
            form.setCorpName(nameInput.getText().toString());
        } else {
            form.setCorpName(null);
        }

        if(!TextUtils.isEmpty(beforeInput.getText())) {
            form.setOriginInfo(beforeInput.getText().toString());
        } else {
            form.setOriginInfo(null);
        }

        if(!TextUtils.isEmpty(afterInput.getText())) {
            form.setReviseInfo(afterInput.getText().toString());
        } else {
            form.setReviseInfo(null);
        }

        return gson.toJson(form);
    }

    @Override
    public void inflate(Context context, ViewGroup container) {
        // Attaching to container returns the container, so the lookups below search the dialog's
        // scroll view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_corporation_revise_note, container);

        nameInput = view.findViewById(R.id.et_name_dialog_corporation_revise);

        beforeInput = view.findViewById(R.id.et_before_dialog_corporation_revise);

        afterInput = view.findViewById(R.id.et_after_dialog_corporation_revise);
    }
}
