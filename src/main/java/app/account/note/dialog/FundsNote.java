/*
 * Collects the hosting type for service 11 from a radio group and the fund flows from a text
 * input, and serializes them into NoteForm JSON. inflate must run before toJson, which reads both
 * views.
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

public class FundsNote implements NoteContent {
    // 资金托管 11

    // ---------------- 托管类型 funds_type ----------------
    private RadioGroup fundsGroup;

    // ---------------- 资金流水 funds_flows ----------------
    private EditText flowsInput;

    private NoteForm form;
    /**
     * serializeNulls keeps empty fund flows as a funds_flows key with null, instead of leaving the
     * key out.
     */
    private Gson gson;

    public FundsNote(String serviceId) {
        this.form = new NoteForm(serviceId);
        this.gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public String toJson() {
        // An empty input sets funds_flows back to null, so text copied by an earlier call is not
        // sent again.
        if(!TextUtils.isEmpty(flowsInput.getText())) {
            form.setFundsFlows(flowsInput.getText().toString());
        } else {
            form.setFundsFlows(null);
        }

        // Expects a checked button; its label text becomes funds_type.
        RadioButton fundsRadioBtn = fundsGroup.findViewById(fundsGroup.getCheckedRadioButtonId());

        form.setFundsType(fundsRadioBtn.getText().toString());

        return gson.toJson(form);
    }

    @Override
    public void inflate(Context context, ViewGroup container) {
        // The layout is attached to container, which is returned and then searched for both views.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_funds_note, container);

        flowsInput = view.findViewById(R.id.et_flows_dialog_funds_note);

        fundsGroup = view.findViewById(R.id.rg_dialog_funds_note);

    }
}
