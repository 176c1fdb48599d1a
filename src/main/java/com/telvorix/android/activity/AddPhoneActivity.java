/*
 * Lets the user create or edit a stored phone entry with a name, a number and a type picked from a
 * spinner filled from the database. The intent's EXTRA_ACTION decides the mode. ADD starts empty
 * and hides the delete button. UPDATE prefills the fields from the Phones passed in EXTRA_ITEM and
 * shows the delete button. The toolbar's right button validates both fields and saves, the delete
 * button asks for confirmation and removes the entry, and both then close the screen.
 */
package com.telvorix.android.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.PhoneTypes;
import com.telvorix.android.dbmanager.model.Phones;
import com.telvorix.android.utility.Constant;
import com.telvorix.android.utility.StringUtility;
import com.telvorix.android.view.spinner.SpinnerTextAdapter;
import com.telvorix.android.view.spinner.SpinnerTextItem;
import com.yinglan.keyboard.HideUtil;

import java.util.ArrayList;
import java.util.List;

public class AddPhoneActivity extends BaseActivity {
    public static final String EXTRA_ITEM = "EXTRA_ITEM";
    public static final String EXTRA_ACTION = "EXTRA_ACTION";
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.lbl_right)
    TextView lblRight;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.inputName)
    EditText inputName;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.spinner)
    Spinner spinner;

    /**
     * Set only from the intent extra, so callers must always pass EXTRA_ACTION; a null value makes
     * the first switch on it throw NullPointerException.
     */
    public Constant.ACTION action;
    /**
     * Only assigned in UPDATE mode; saving in that mode and the delete handler read its Id.
     */
    public Phones currentPhone;

    public SpinnerTextAdapter spinnerAdapter;
    /**
     * Database id of the chosen phone type, written into Phones.type on save.
     */
    public int selectedTypeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_phone;
    }

    @Override
    public void initComponents() {
        // initPreData must run first because initUI and initSpinner both branch on the action it
        // reads.
        initPreData();
        initUI();
        initData();
        initControl();
        refreshScreen();
    }

    private void initControl(){
        HideUtil.init(this);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position goes to the adapter as well, then that row's type id is stored, so
                // the value saved is the database id and not the spinner position.
                spinnerAdapter.setSelection(i);

                selectedTypeId = spinnerAdapter.getItem(i).getItem_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initData(){
        initSpinner();
    }

    private void initPreData() {
        if (getIntent().getExtras() != null) {
            action = (Constant.ACTION) getIntent().getSerializableExtra(EXTRA_ACTION);
            switch (action) {
                case UPDATE:
                    currentPhone = (Phones) getIntent().getSerializableExtra(EXTRA_ITEM);

                    inputName.setText(currentPhone.name);
                    inputPhone.setText(currentPhone.number);
                    break;
                default:
                    break;
            }
        }
    }

    private void initSpinner(){
        List<SpinnerTextItem> list = new ArrayList<>();
        // One spinner row per stored phone type, in the order the database returns them, each
        // keeping the type's Id and name.
        for (PhoneTypes phoneType: DatabaseManager.getAllPhoneTypes()){
            list.add(new SpinnerTextItem(phoneType.Id, phoneType.name));
        }

        spinnerAdapter = new SpinnerTextAdapter(this, list);
        spinner.setAdapter(spinnerAdapter);

        // ADD preselects the first row, and UPDATE turns the phone's type id into a position, e.g.
        // type 3 selects position 2; any other action returns before selectedTypeId is set.
        switch (action){
            case ADD:
                spinner.setSelection(0);
                break;
            case UPDATE:
                // Phone types are 1-based, spinner positions 0-based
                spinner.setSelection(currentPhone.type - 1);
                break;
            default:
                return;
        }

        selectedTypeId = spinnerAdapter.getItem(0).getItem_id();
    }

    private void initUI() {
        switch (action) {
            case ADD:
                initToolbarWithRightText(R.drawable.btn_back, "THÊM SĐT", "Thêm");
                delete.setVisibility(View.GONE);
                break;
            case UPDATE:
                initToolbarWithRightText(R.drawable.btn_back, "CẬP NHẬT SĐT", "Lưu");
                delete.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        // Name is checked before number, so when both are empty only the name error is shown and
        // nothing is saved.
        if (StringUtility.isEmpty(inputName.getText().toString())){
            alert("Lỗi!", "Tên không được để trống.");
        } else if (StringUtility.isEmpty(inputPhone.getText().toString())){
            alert("Lỗi!", "Số điện thoại không được để trống.");
        } else {
            Phones phone;
            switch (action){
                case ADD:
                    phone = new Phones();
                    phone.Id = null;
                    break;
                case UPDATE:
                    // Reloads the stored row by id so the save applies to the object the database
                    // returns, not the deserialized copy from the intent.
                    phone = DatabaseManager.getPhoneWithId(currentPhone.Id);
                    break;
                // An unknown action closes the screen without saving anything.
                default:
                    onBackPressed();
                    return;
            }

            // Both modes overwrite all three fields from the current inputs before saving.
            phone.name = inputName.getText().toString();
            phone.number = inputPhone.getText().toString();
            phone.type = selectedTypeId;
            phone.save();

            onBackPressed();
        }
    }

    @OnClick(R.id.delete)
    public void setDelete(){
        // The delete button is hidden in ADD mode, where currentPhone stays null; cancelling the
        // dialog changes nothing.
        confirmWithCallback("Xác nhận?", "Bạn có muốn xóa số điện thoại này?", "Xóa", "Không", new PopupCallback() {
            @Override
            public void onCancel(String str) {
            }

            @Override
            public void onDoing(String str) {
                // Looks the row up again by id, deletes it, then closes the screen.
                Phones phone = DatabaseManager.getPhoneWithId(currentPhone.Id);
                phone.delete();

                onBackPressed();
            }
        });
    }
}
