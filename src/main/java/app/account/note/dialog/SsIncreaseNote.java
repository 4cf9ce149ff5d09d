/*
 * Builds a JSON note from a dialog with a single radio group. inflate must run first to load the
 * layout into the parent and cache the group. toJson then passes the checked button's label to
 * setSsFirstTime on a NoteForm kept for the service id and serializes it with Gson, which keeps
 * nulls.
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

public class SsIncreaseNote implements NoteContent {
    private NoteForm model;
    private Gson gson;

    private RadioGroup firstGroup;

    public SsIncreaseNote(String serviceId) {
        model = new NoteForm(serviceId);
        gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public String toJson() {
        RadioButton first;
        first = firstGroup.findViewById(firstGroup.getCheckedRadioButtonId());
        // The label text is stored, not the button id.
        model.setSsFirstTime(first.getText().toString());
        return gson.toJson(model);
    }

    @Override
    public void inflate(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_ss_increase_note, parent);
        firstGroup = v.findViewById(R.id.rg_first_dialog_ss_increase_note);
    }
}
