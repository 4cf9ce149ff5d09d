/*
 * Builds a JSON note from a dialog with an intent text field and one radio group. Once inflate has
 * loaded the layout into the parent and cached both views, toJson can run. It stores the text, or
 * null when empty, as the title intent, and the checked button's label as the defense value, in a
 * reused NoteForm. It then serializes the form with a Gson that writes nulls.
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

public class TitleReviewNote implements NoteContent {
    private NoteForm model;
    private Gson gson;

    private EditText intentInput;
    private RadioGroup defenseGroup;

    public TitleReviewNote(String serviceId) {
        model = new NoteForm(serviceId);
        gson = new GsonBuilder().serializeNulls().create();
    }

    /**
     * Because the NoteForm is reused, clearing the field and calling again replaces an earlier
     * intent with null.
     */
    @Override
    public String toJson() {
        // Empty intent sets titleIntent to null.
        if (!TextUtils.isEmpty(intentInput.getText()))
            model.setTitleIntent(intentInput.getText().toString());
        else
            model.setTitleIntent(null);
        RadioButton defense = defenseGroup.findViewById(defenseGroup.getCheckedRadioButtonId());

        model.setDefense(defense.getText().toString());
        return gson.toJson(model);
    }

    @Override
    public void inflate(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_title_review_note, parent);
        intentInput = v.findViewById(R.id.et_intent_dialog_title_review_note);
        defenseGroup = v.findViewById(R.id.rg_defense_dialog_title_review_note);
    }
}
