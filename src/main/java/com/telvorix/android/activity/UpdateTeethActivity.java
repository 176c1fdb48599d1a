/*
 * Edits the recorded state of one tooth for the active baby. initData loads the tooth named by the
 * intent extra and its stored status record, or creates an empty record. initUI shows that record
 * in the radio group, note panel and date picker, and initControl then keeps the status in step
 * with the radio choice. save copies the note and picked date into the record, persists it and
 * leaves the screen. The init steps must run in this order because each reads state that the
 * previous one set.
 */
package com.telvorix.android.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyTeeth;
import com.telvorix.android.dbmanager.model.Teeth;
import com.yinglan.keyboard.HideUtil;

import java.util.Calendar;
import java.util.Date;

public class UpdateTeethActivity extends BaseActivity {

    /**
     * Intent extra holding the integer id of the tooth to edit.
     */
    public static final String EXTRA_TEETH_ID = "EXTRA_TEETH_ID";

    public Teeth teeth;
    public BabyTeeth babyTeeth;

    @BindView(R.id.scrollViewMain)
    ScrollView scrollViewMain;
    @BindView(R.id.teeth_name)
    TextView teeth_name;
    @BindView(R.id.add_info)
    LinearLayout add_info;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.datePicker)
    DatePicker datePicker;
    @BindView(R.id.input_info)
    EditText input_info;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_teeth;
    }

    @Override
    public void initComponents() {
        initData();
        initUI();
        initControl();
        refreshScreen();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            return;

        teeth = DatabaseManager.getTeethById(bundle.getInt(EXTRA_TEETH_ID));
        babyTeeth = DatabaseManager.getTeethStatusById(teeth.Id);

        if(babyTeeth == null)
        {
            babyTeeth = new BabyTeeth();
            babyTeeth.teeth_id = teeth.Id;
            babyTeeth.baby_id = DatabaseManager.getActiveBabyInfo().Id;
            // A new record gets epoch zero as its date, which initUI reads as no date chosen yet.
            babyTeeth.baby_time = new Date(0);
        }
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "CẬP NHẬT RĂNG", R.drawable.btn_go_to_top);

        teeth_name.setText(teeth.name);

        // Status 1 is the only value that selects the second option and shows the note panel; any
        // other value selects the first option and hides the panel.
        if(babyTeeth.status != 1)
        {
            radio.check(R.id.radio1);
            add_info.setVisibility(View.GONE);
        }
        else
        {
            radio.check(R.id.radio2);
            add_info.setVisibility(View.VISIBLE);
            input_info.setText(babyTeeth.note);
        }

        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        datePicker.setMaxDate(c.getTime().getTime());
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        datePicker.setCalendarViewShown(false);

        Calendar savedDate = Calendar.getInstance();
        savedDate.setTime(babyTeeth.baby_time);
        // A zero timestamp opens the picker on today; any other stored date reopens it on that
        // day.
        int year = (babyTeeth.baby_time.getTime() == 0 ) ? c.get(Calendar.YEAR) : savedDate.get(Calendar.YEAR);
        int month = (babyTeeth.baby_time.getTime() == 0 ) ? c.get(Calendar.MONTH) : savedDate.get(Calendar.MONTH);
        int day = (babyTeeth.baby_time.getTime() == 0 ) ? c.get(Calendar.DAY_OF_MONTH) : savedDate.get(Calendar.DAY_OF_MONTH);
        datePicker.init(year, month, day, (v, y, m, d) -> {
        });
    }

    public void initControl() {
        HideUtil.init(this);
        // This listener is attached after initUI has checked the first option, so that check
        // leaves the stored status as it was, while any later change writes 1 or 0.
        radio.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.radio2)
            {
                babyTeeth.status = 1;
                add_info.setVisibility(View.VISIBLE);
            }
            else{
                babyTeeth.status = 0;
                add_info.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onRightClick() {
        // Animates scrollY from the current offset back to 0 over 400 ms.
        ObjectAnimator animator = ObjectAnimator.ofInt(scrollViewMain, "scrollY", scrollViewMain.getScrollY(), 0);
        animator.setDuration(400);
        animator.start();
    }

    @OnClick(R.id.save)
    public void save()
    {
        // The note is copied even when the panel is hidden.
        babyTeeth.note = input_info.getText().toString();

        int year = datePicker.getYear();
        int month = datePicker.getMonth();
        int day = datePicker.getDayOfMonth();
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are set, so the stored time keeps the clock time of the moment
        // of saving.
        calendar.set(year, month, day);
        babyTeeth.baby_time = calendar.getTime();

        babyTeeth.save();

        onBackPressed();
    }
}
