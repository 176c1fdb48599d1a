/*
 * Edits how the active baby's week count is measured: a radio choice between ww_mode 0 and 1, and
 * a date picker shown only for mode 1. initData falls back to a new BabyInfo when no baby is
 * active, so the later steps never see null. initUI applies the stored mode and date before
 * initControl attaches the radio listener, so that initial check does not trigger the listener.
 * The listener changes ww_mode in memory only; save writes the picked date into due_date, persists
 * the BabyInfo and leaves the screen.
 */
package com.telvorix.android.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;

import java.util.Calendar;

public class WonderWeekSettingActivity extends BaseActivity {
    @BindView(R.id.scrollViewMain)
    ScrollView scrollViewMain;
    @BindView(R.id.select_date)
    LinearLayout select_date;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.datePicker)
    DatePicker datePicker;

    public BabyInfo babyInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wonderweek_settings;
    }

    @Override
    public void initComponents() {
        initData();
        initUI();
        initControl();
        refreshScreen();
    }

    private void initData(){
        babyInfo = DatabaseManager.getActiveBabyInfo();
        if(babyInfo == null)
            babyInfo = new BabyInfo();
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "CÀI ĐẶT", R.drawable.btn_go_to_top);

        // Any stored mode other than 1 selects radio1 and hides the date picker.
        if (babyInfo.ww_mode != 1) {
            radio.check(R.id.radio1);
            select_date.setVisibility(View.GONE);
        } else {
            radio.check(R.id.radio2);
            select_date.setVisibility(View.VISIBLE);
        }

        // Today at midnight becomes the picker's maximum, so a date after today cannot be picked.
        // The same Calendar is the starting date when due_date is null.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        datePicker.setMaxDate(calendar.getTime().getTime());
        // Blocking descendant focus keeps the picker's inner fields from taking focus.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        datePicker.setCalendarViewShown(false);
        if(babyInfo.due_date != null){
            calendar = Calendar.getInstance();
            calendar.setTime(babyInfo.due_date);
        }

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The listener is empty; the picked date is only read in save.
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        });
    }

    @OnClick(R.id.goto_detail)
    public void goto_detail(){
        Intent i = new Intent(WonderWeekSettingActivity.this, WebviewActivity.class);
        i.putExtra("EXTRA_TAG", "TAG_WONDERWEEK_GIAITHICH");
        startActivity(i);
    }

    public void initControl(){
        // Any checked id other than radio2 maps to mode 0, so a stored mode other than 0 or 1
        // becomes 0 only once the user changes the selection.
        radio.setOnCheckedChangeListener((radioGroup, checkId) -> {
            if (checkId != R.id.radio2) {
                babyInfo.ww_mode = 0;
                select_date.setVisibility(View.GONE);
            } else {
                babyInfo.ww_mode = 1;
                select_date.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRightClick() {
        ObjectAnimator animation = ObjectAnimator.ofInt(scrollViewMain, "scrollY", scrollViewMain.getScrollY(), 0);
        animation.setDuration(400);
        animation.start();
    }

    @OnClick(R.id.save)
    public void save(){
        // Builds midnight of the picked date, matching the midnight maximum set in initUI.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DAY_OF_MONTH,datePicker.getDayOfMonth());
        calendar.set(Calendar.MONTH,datePicker.getMonth());
        calendar.set(Calendar.YEAR,datePicker.getYear());
        // due_date is overwritten with the picker's date even when mode 0 is selected.
        babyInfo.due_date = calendar.getTime();
        babyInfo.save();
        onBackPressed();
    }
}
