/*
 * Reads the two text inputs of service 26 into education_intent and education_ways of a NoteForm,
 * and returns the Gson JSON of that form. inflate must run before toJson, because inflate sets the
 * input fields that toJson reads.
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

public class EnhanceEducationNote implements NoteContent {
    // 学历提升 26 / education_intent / education_ways
    private NoteForm form;
    /**
     * Configured with serializeNulls, so an empty input still shows its key, with a null value.
     */
    private Gson gson;

    // ---------------- 学历形式 education_intent ----------------

    private EditText intentInput;

    // ---------------- 学习方式 education_ways ----------------

    private EditText waysInput;

    public EnhanceEducationNote(String serviceId) {
        this.form = new NoteForm(serviceId);
        this.gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public String toJson() {
        // A cleared input sets its field to null, so an earlier value does not stay in the form.
        if (!TextUtils.isEmpty(intentInput.getText())) {
            // Only zero-length text counts as missing; input made only of whitespace is kept as
            // typed.
            form.setEducationIntent(intentInput.getText().toString());
        } else {
            form.setEducationIntent(null);
        }

        if (!TextUtils.isEmpty(waysInput.getText())) {
            form.setEducationWays(waysInput.getText().toString());
        } else {
            form.setEducationWays(null);
        }

        return gson.toJson(form);
    }

    @Override
    public void inflate(Context context, ViewGroup container) {
        // Attached to container; the container is returned and searched for both inputs.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_enhance_education_note, container);

        intentInput = view.findViewById(R.id.et_intent_dialog_enhance_education_note);

        waysInput = view.findViewById(R.id.et_ways_dialog_enhance_education_note);

    }
}
