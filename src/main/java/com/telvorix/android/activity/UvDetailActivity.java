/*
 * Edits one stored vaccination record (a UserVaccine) linked to a Vaccine. initData reloads the
 * record from the database by id, and initUI copies its fields into the form. The date field opens
 * a picker that updates a shared Calendar. Save runs updateUV, which writes the form and the
 * Calendar back to the record, saves it and rebuilds the vaccine alarms around that save.
 * initComponents fixes the order, because initUI reads userVaccine and vaccine, which initData
 * fills.
 */
package com.telvorix.android.activity;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.UserVaccine;
import com.telvorix.android.dbmanager.model.Vaccine;
import com.telvorix.android.utility.alarm.AlarmManagerHelper;
import com.yinglan.keyboard.HideUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UvDetailActivity extends BaseActivity {
    public static final String EXTRA_V = "EXTRA_V";
    public static final String EXTRA_UV = "EXTRA_UV";

    @BindView(R.id.main_scroll)
    ScrollView main_scroll;

    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.vaccine_name)
    TextView vaccine_name;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.drug_name)
    EditText drug_name;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.date)
    TextView date;

    public Vaccine vaccine;
    public UserVaccine userVaccine;
    /**
     * Holds the dose date being edited: initData seeds it from the record, the picker changes it,
     * and updateUV writes it back. Only year, month and day are ever set, so the record's time of
     * day is kept.
     */
    public Calendar calendar = Calendar.getInstance();

    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @Override
    public int getLayoutId() {
        return R.layout.activity_uv_detail;
    }

    @Override
    public void initComponents() {
        initData();
        initUI();
        initControl();
    }

    private void updateUV(){
        // Alarms are cancelled before the save and set again after it, so the rescheduling runs
        // once the new status and date are stored.
        AlarmManagerHelper.cancelVaccineAlarms(this);

        // Checked maps to 1 and unchecked to 0; initUI treats only 1 as checked, so any other
        // stored value shows unchecked.
        userVaccine.status = checkbox.isChecked() ? 1 : 0;
        userVaccine.address = address.getText().toString();
        userVaccine.vaccine_name = drug_name.getText().toString();
        userVaccine.note = note.getText().toString();
        userVaccine.date_time = calendar.getTime();
        userVaccine.save();

        AlarmManagerHelper.setVaccineAlamrs(this);
        // Only the popup's cancel action leaves the screen; its other action does nothing.
        alertWithCallback("Thành công", "Lưu thông tin thành công", new PopupCallback() {
            @Override
            public void onDoing(String inputText) {

            }

            @Override
            public void onCancel(String inputText) {
                onBackPressed();
            }
        });
    }

    public void initControl(){
        HideUtil.init(this);

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the Calendar's current year, month and day, which is the
                // saved date or the last pick.
                DatePickerDialog datePicker = new DatePickerDialog(UvDetailActivity.this,R.style.datepicker, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is
                        // stored unchanged; an index of 2 is the third month and prints as 03.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        date.setText(sdf.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)) {
                    @Override
                    public void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                    }
                };
                datePicker.show();
            }
        });
    }

    @OnClick(R.id.save)
    public void save(){
        updateUV();
    }

    public void initData(){
        if(getIntent().getExtras() != null){
            vaccine = (Vaccine) getIntent().getSerializableExtra(EXTRA_V);
            userVaccine = (UserVaccine) getIntent().getSerializableExtra(EXTRA_UV);

            // The serialized copy is used only for its Id; the row is reloaded so the form and the
            // later save act on the stored record.
            userVaccine = DatabaseManager.getUvById(userVaccine.Id);
            calendar.setTime(userVaccine.date_time);
        }
    }

    public void initUI(){
        setupHeader(R.drawable.btn_back, "CHI TIẾT MŨI TIÊM", R.drawable.btn_go_to_top);

        // Shows the dose position over the dose count; v_index 2 and count_v 3 give "2/3".
        index.setText(String.format("%s/%s", userVaccine.v_index, vaccine.count_v));
        vaccine_name.setText(vaccine.name.toUpperCase());

        checkbox.setChecked(userVaccine.status == 1);
        address.setText(userVaccine.address);
        drug_name.setText(userVaccine.vaccine_name);
        note.setText(userVaccine.note);
        date.setText(userVaccine.getDate());
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshScreen();
    }

    @Override
    public void onRightClick() {
        // Animates the scroll position from where it is back to the top over 400 ms.
        ObjectAnimator anim = ObjectAnimator.ofInt(main_scroll, "scrollY",  main_scroll.getScrollY(), 0);
        anim.setDuration(400);
        anim.start();
    }
}
