/*
 * Collects the proposed company type, the registered address and the chosen basic bank account
 * type for service 25, and turns them into JSON through a NoteForm. inflate must run before
 * toJson, because inflate finds the input views that toJson reads. Each toJson call overwrites the
 * same form, so the output reflects what the views hold at that moment.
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

public class AccountOpeningNote implements NoteContent {
    //  注册地址银行账户开户 25 / corp_type / reg_address / bank_account
    private NoteForm form;
    /**
     * Built with serializeNulls, so every NoteForm key appears in the output, with null for the
     * fields this note never sets, such as tax_type.
     */
    private Gson gson;

    // ---------------- 拟定公司类型 corp_type ------------

    private EditText corpTypeInput;

    // ---------------- 注册地址 reg_address ----------------

    private EditText regAddressInput;

    // ---------------- 开具基本账户类型 bank_account ----------------

    private RadioGroup bankAccountGroup;

    public AccountOpeningNote(String serviceId) {
        this.form = new NoteForm(serviceId);
        this.gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public String toJson() {
        // An input that is empty sets its field to null, so a value from an earlier toJson does not stay.
        if (!TextUtils.isEmpty(corpTypeInput.getText())) {
            form.setCorpType(corpTypeInput.getText().toString());
        } else {
            form.setCorpType(null);
        }

        if (!TextUtils.isEmpty(regAddressInput.getText())) {
            form.setRegAddress(regAddressInput.getText().toString());
        } else {
            form.setRegAddress(null);
        }

        // Expects a checked button in the group; the button's label text, not its id, becomes
        // bank_account.
        RadioButton bankAccountRadioBtn = bankAccountGroup.findViewById(bankAccountGroup.getCheckedRadioButtonId());

        form.setBankAccount(bankAccountRadioBtn.getText().toString());

        return gson.toJson(form);
    }

    @Override
    public void inflate(Context context, ViewGroup container) {
        // With a container given, LayoutInflater attaches the layout and returns the container, so
        // the lookups below search the dialog's scroll view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_account_opening_note, container);

        corpTypeInput = view.findViewById(R.id.et_corp_type_dialog_account_opening_note);

        regAddressInput = view.findViewById(R.id.et_reg_address_dialog_account_opening_note);

        bankAccountGroup = view.findViewById(R.id.rg_bank_account_dialog_account_opening_note);
    }
}
