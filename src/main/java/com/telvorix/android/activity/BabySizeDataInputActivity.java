/*
 * Form for adding, editing or deleting one weight or height record of the active baby, driven by
 * three intent extras. EXTRA_TYPE picks the measurement, EXTRA_ACTION picks ADD or UPDATE, and
 * EXTRA_ITEM carries the record to edit. initComponents first reads the extras and fills the form,
 * then sets labels and toolbar from type and action, then opens the DAO, and finally wires the
 * date picker. The right toolbar button validates the input and saves it through insertOrUpdate.
 * The delete button removes the record after confirmation, and both actions return to the previous
 * screen.
 */
package com.telvorix.android.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.dbmanager.roomdb_size.AppDao;
import com.telvorix.android.dbmanager.roomdb_size.AppDatabase;
import com.telvorix.android.dbmanager.roomdb_size.entity.MyBabySize;
import com.telvorix.android.utility.StringUtility;
import com.yinglan.keyboard.HideUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BabySizeDataInputActivity extends BaseActivity {
    public static final String EXTRA_ACTION = "EXTRA_ACTION";
    public static final String EXTRA_ITEM = "EXTRA_ITEM";
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    /**
     * Read from EXTRA_TYPE; selects which of the record's weigh or height strings the entered text
     * fills, and which unit is shown.
     */
    public TYPE type;
    public com.telvorix.android.utility.Constant.ACTION action;
    /**
     * Set only in UPDATE mode; supplies the id used to reload the stored row before saving or
     * deleting it.
     */
    public MyBabySize editingItem;
    public AppDatabase database;
    public AppDao dao;
    public BabyInfo babyInfo;
    /**
     * Starts at the current moment (UPDATE: at the record's time) and is then changed only by the
     * date picker. Every save writes its time into the record.
     */
    public Calendar calendar = Calendar.getInstance();
    @BindView(R.id.lblData)
    TextView lblData;

    @BindView(R.id.inputData)
    EditText inputData;

    @BindView(R.id.inputTime)
    TextView inputTime;

    @BindView(R.id.lbl_right)
    TextView lblRight;

    @BindView(R.id.lblUnit)
    TextView lblUnit;

    @BindView(R.id.delete)
    TextView delete;
    /**
     * Lower-case Vietnamese name of the measurement, reused in the title, the field label, the
     * validation message and the delete prompt; it stays empty when no type extra was given.
     */
    public String typeLabel = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_baby_size;
    }

    @Override
    public void initComponents() {
        // initPreData must come before initUI, which switches on action and reads the type and
        // typeLabel set there.
        initPreData();
        initUI();
        initData();
        initControl();
        refreshScreen();
    }

    private void initControl() {
        HideUtil.init(this);
        inputTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the calendar's current date, and its callback changes only
                // year, month and day, so the time of day already in calendar is kept.
                // DatePickerDialog and Calendar both number months from zero, so month passes
                // through unchanged.
                new DatePickerDialog(BabySizeDataInputActivity.this, R.style.datepicker, (datePicker, year, month, day) -> {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);

                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                    inputTime.setText(format.format(calendar.getTime()));
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) {
                    @Override
                    public void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                    }
                }.show();
            }
        });
    }

    private void initData() {
        database = AppDatabase.getInstance(this);
        dao = database.appDao();
        babyInfo = DatabaseManager.getActiveBabyInfo();
    }

    private void initPreData() {
        if (getIntent().getExtras() != null) {
            type = (TYPE) getIntent().getSerializableExtra(EXTRA_TYPE);
            if (type == TYPE.WEIGHT) {
                typeLabel = "cân nặng";
            } else if (type == TYPE.HEIGHT) {
                typeLabel = "chiều cao";
            }
            action = (com.telvorix.android.utility.Constant.ACTION) getIntent().getSerializableExtra(EXTRA_ACTION);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // In ADD mode only the date field is filled, from the current moment in calendar. In
            // UPDATE mode the stored value and date fill the form, and calendar takes the record's
            // time, so saving without touching the picker keeps that time.
            switch (action) {
                case ADD:
                    inputTime.setText(simpleDateFormat.format(calendar.getTime()));
                    break;
                case UPDATE:
                    editingItem = (MyBabySize) getIntent().getSerializableExtra(EXTRA_ITEM);
                    if (type == TYPE.WEIGHT) {
                        inputData.setText(editingItem.weigh);
                    } else if (type == TYPE.HEIGHT) {
                        inputData.setText(editingItem.height);
                    }
                    inputTime.setText(simpleDateFormat.format(editingItem.time));
                    calendar.setTime(editingItem.time);
                    break;
            }
        }


    }

    private void initUI() {
        lblData.setText(StringUtility.upperCaseAllFirstCharacter(typeLabel) + ":");
        if (type == TYPE.WEIGHT) {
            lblUnit.setText("Kg");
        } else if (type == TYPE.HEIGHT) {
            lblUnit.setText("Cm");
        }

        switch (action) {
            case ADD:
                // The title is the action word plus the upper-cased label; the delete button is
                // shown only when editing.
                initToolbarWithRightText(R.drawable.btn_back, String.format("THÊM %s", typeLabel.toUpperCase()), "Thêm");
                delete.setVisibility(View.GONE);
                break;
            case UPDATE:
                initToolbarWithRightText(R.drawable.btn_back, String.format("CẬP NHẬT %s", typeLabel.toUpperCase()), "Lưu");
                delete.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        String message = "";
        // The checks run in order and the first failure sets the message. For example, an empty
        // weight yields "Cân nặng không được để trống.", with the first letter of typeLabel
        // upper-cased.
        if (StringUtility.isEmpty(inputData.getText().toString())) {
            message = String.format("%s không được để trống.", typeLabel.substring(0, 1).toUpperCase() + typeLabel.substring(1));
        } else if (StringUtility.isEmpty(inputTime.getText().toString())) {
            message = "Thời gian không được để trống.";
        } else {
            switch (action) {
                case ADD:
                    // A new row gets the active baby's id and the text exactly as typed. Only the
                    // field for the current type is set; with no matching type, only the time is
                    // written.
                    MyBabySize size = new MyBabySize();
                    size.baby_id = babyInfo.Id;
                    if (type == TYPE.WEIGHT) {
                        size.weigh = inputData.getText().toString();
                        size.time = calendar.getTime();
                        dao.insertOrUpdate(size);
                    } else if (type == TYPE.HEIGHT) {
                        size.height = inputData.getText().toString();
                        size.time = calendar.getTime();
                        dao.insertOrUpdate(size);

                    } else {
                        size.time = calendar.getTime();
                        dao.insertOrUpdate(size);
                    }
                    break;
                case UPDATE:
                    // The row is reloaded by id rather than saving editingItem, so columns not
                    // touched here keep their stored values.
                    MyBabySize myBabySize = dao.getDataById(editingItem.id);
                    if (type == TYPE.WEIGHT) {
                        myBabySize.weigh = inputData.getText().toString();
                        myBabySize.time = calendar.getTime();
                        dao.insertOrUpdate(myBabySize);
                    } else if (type == TYPE.HEIGHT) {
                        myBabySize.height = inputData.getText().toString();
                        myBabySize.time = calendar.getTime();
                        dao.insertOrUpdate(myBabySize);
                    } else {
                        myBabySize.time = calendar.getTime();
                        dao.insertOrUpdate(myBabySize);
                    }
                    break;
            }

            // On success the screen closes and returns before the alert, so the alert only ever
            // shows a validation message.
            onBackPressed();
            return;
        }
        alert("Lỗi!", message);
    }

    @OnClick(R.id.delete)
    public void setDelete() {
        // Cancel leaves the screen unchanged. Confirming reloads the row by id, deletes it and
        // closes the screen; the list screen then reloads in onResume.
        confirmWithCallback("Xác nhận?", String.format("Bạn có muốn xóa %s này?", typeLabel), "Xóa", "Không", new PopupCallback() {
            @Override
            public void onCancel(String data) {

            }

            @Override
            public void onDoing(String data) {
                MyBabySize myBabySize = dao.getDataById(editingItem.id);
                dao.delete(myBabySize);
                onBackPressed();
            }
        });

    }

    /**
     * Passed between the two screens as a Serializable intent extra under EXTRA_TYPE.
     */
    public enum TYPE {
        WEIGHT,
        HEIGHT
    }
}
