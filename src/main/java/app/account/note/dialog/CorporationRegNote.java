/*
 * Collects the proposed company name and up to four alternative names for service 7, and returns
 * them as NoteForm JSON. inflate must run first so the five inputs are found. toJson then maps
 * them in order to corp_name and bck_name_one through bck_name_four. The alternatives need not be
 * filled in order: with only the fourth filled, bck_name_one to bck_name_three go out as null and
 * bck_name_four carries the text.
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

public class CorporationRegNote implements NoteContent {

     // 公司注册 7 / corp_name / bck_name_one ~ bck_name_four

    private NoteForm form;
    /**
     * serializeNulls makes every empty name appear as a key with null, instead of dropping it from
     * the output.
     */
    private Gson gson;

    // ---------------- 公司名称corp_name ----------------

    private EditText primaryInput;  // 公司名称
    private EditText optionalOneInput;  // 备选一
    private EditText optionalTwoInput;  // 备选二
    private EditText optionalThreeInput;  // 备选三
    private EditText optionalFourInput;  // 备选四

    public CorporationRegNote(String serviceId) {
        this.form = new NoteForm(serviceId);
        this.gson = new GsonBuilder().serializeNulls().create();
    }

    @Override
    public String toJson() {
        // TextUtils.isEmpty is true only for zero-length text, so a name made only of spaces is
        // sent as typed.
        if(!TextUtils.isEmpty(primaryInput.getText())) {
            form.setCorpName(primaryInput.getText().toString());
        } else {
            form.setCorpName(null);
        }

        if(!TextUtils.isEmpty(optionalOneInput.getText())) {
            form.setBckNameOne(optionalOneInput.getText().toString());
        } else {
            form.setBckNameOne(null);
        }

        if(!TextUtils.isEmpty(optionalTwoInput.getText())) {
            form.setBckNameTwo(optionalTwoInput.getText().toString());
        } else {
            form.setBckNameTwo(null);
        }

        if(!TextUtils.isEmpty(optionalThreeInput.getText())) {
            form.setBckNameThree(optionalThreeInput.getText().toString());
        } else {
            form.setBckNameThree(null);
        }

        if(!TextUtils.isEmpty(optionalFourInput.getText())) {
            form.setBckNameFour(optionalFourInput.getText().toString());
        } else {
            form.setBckNameFour(null);
        }

        // The same form object is used on every call; an emptied input sets its field back to null.
        return gson.toJson(form);
    }

    @Override
    public void inflate(Context context, ViewGroup container) {
        // Attaches the layout to container and returns the container, which is then searched for
        // the five inputs.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_corporation_reg_note, container);

        primaryInput = view.findViewById(R.id.et_primary_dialog_corporation_reg);

        optionalOneInput = view.findViewById(R.id.et_optional_one_dialog_corporation_reg);

        optionalTwoInput = view.findViewById(R.id.et_optional_two_dialog_corporation_reg);

        optionalThreeInput = view.findViewById(R.id.et_optional_three_dialog_corporation_reg);

        optionalFourInput = view.findViewById(R.id.et_optional_four_dialog_corporation_reg);
    }
}
