/*
 * Builds the note for service 43: a company name input plus two radio groups for licence status
 * and ledger status, serialized through a NoteForm. inflate finds the three views. toJson, called
 * after it, copies their current values into the same form on each call and returns the Gson
 * output.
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

public class CancellationNote implements NoteContent {

    private NoteForm form;
    /**
     * serializeNulls keeps every NoteForm key in the JSON, so a blank name appears as corp_name
     * with a null value instead of being left out.
     */
    private Gson gson;

    // ---------------- 营业执照是否处于注销状态 trade_status ----------------
    private RadioGroup tradeStatusGroup;

    // ---------------- 账本是否存在 ledger_status ----------------
    private RadioGroup ledgerStatusGroup;

    // ---------------- 公司名称 corp_name ----------------
    private EditText corpNameInput;

    public CancellationNote(String serviceId) {
        this.form = new NoteForm(serviceId);
        this.gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public String toJson() {
        // A blank name is sent as null, also after an earlier call copied one.
        if(!TextUtils.isEmpty(corpNameInput.getText())) {
            form.setCorpName(corpNameInput.getText().toString());
        } else {
            form.setCorpName(null);
        }

        // Each group must have a checked button; the button's text is stored, not its id.
        RadioButton tradeRadioBtn = tradeStatusGroup.findViewById(tradeStatusGroup.getCheckedRadioButtonId());

        RadioButton ledgerRadioBtn = ledgerStatusGroup.findViewById(ledgerStatusGroup.getCheckedRadioButtonId());

        form.setTradeStatus(tradeRadioBtn.getText().toString());

        form.setLedgerStatus(ledgerRadioBtn.getText().toString());

        return gson.toJson(form);
    }

    @Override
    public void inflate(Context context, ViewGroup container) {
        // Attaches the layout into container and returns the container, so the findViewById calls
        // below look inside the dialog's scroll view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancellation_note, container);

        tradeStatusGroup = view.findViewById(R.id.rg_trade_status_dialog_cancellation_note);

        ledgerStatusGroup = view.findViewById(R.id.rg_ledger_status_dialog_cancellation_note);

        corpNameInput = view.findViewById(R.id.et_corp_name_dialog_cancellation_note);
    }
}
