/*
 * Builds a JSON note holding a company name typed into the dialog's single text field. inflate
 * loads the layout into the parent and caches that field, and it must run before toJson. toJson
 * stores the text in a NoteForm kept for the service id and serializes it with Gson, which keeps
 * null fields.
 */
package app.account.note.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welsalio.eqibao.R;

import app.account.note.NoteContent;
import app.account.note.form.NoteForm;

public class QualificationNote implements NoteContent {
    private NoteForm model;
    private Gson gson;

    private EditText corpNameInput;

    public QualificationNote(String serviceId) {
        model = new NoteForm(serviceId);
        gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public String toJson() {
        // No note is produced without a company name
        if (TextUtils.isEmpty(corpNameInput.getText()))
            return null;
        // Text made only of spaces passes the check above and is stored unchanged.
        model.setCorpName(corpNameInput.getText().toString());
        return gson.toJson(model);
    }

    @Override
    public void inflate(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_qualification_note, parent);
        corpNameInput = v.findViewById(R.id.et_corp_name_dialog_qualification_note);
    }
}
