/*
 * Draws a chart of 20 tooth images for a chosen month from 1 to 36, or for the active baby's own
 * record, and lets the user change month or mode. A tap in the horizontal month list, a horizontal
 * swipe, a mode button, a tooth tap in MODE_QUATRINH and onResume all funnel into
 * updateDataOfWeek. That method clamps monthIndex, moves the list selection, rebuilds the tooth
 * images and rewrites the two labels. Those steps share the fields mode, monthIndex,
 * selectedToothId and teethOfMonth. The adapter must be created in initControlHorizontalIndex
 * before the first refresh, because updateHorizontalIndex calls it.
 */
package com.telvorix.android.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.adapter.HorizontalListAdapter;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.dbmanager.model.Teeth;
import com.telvorix.android.utility.CalculateBirth;
import com.telvorix.android.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in public fields. Every view update is driven from updateDataOfWeek rather
 * than from the individual handlers.
 */
public class TeethActivity extends BaseActivity {
    /**
     * Holds one Item per month from MIN_MONTH to MAX_MONTH, built once, so list position p shows
     * month p + 1.
     */
    public List horizontalItems;
    public HorizontalListAdapter adapter;
    /**
     * Holds the Teeth rows drawn as present. initTeeth refills it on each refresh, and initLabel
     * reads its size, so it must be filled before the label is written.
     */
    public List<Teeth> teethOfMonth;
    /**
     * Hold the ACTION_DOWN coordinates. The ACTION_UP branch subtracts them to get the swipe
     * distance, and flickOrTap compares the end point against them to find the direction.
     */
    public float downX, downY;

    @BindView(R.id.button1)
    RadioButton button1;

    @BindView(R.id.button2)
    RadioButton button2;

    @BindView(R.id.seg)
    LinearLayout seg_mode;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.listview)
    HorizontalListView listviewSub;

    @BindView(R.id.bg_teeth)
    ConstraintLayout bg_teeth;

    @BindView(R.id.teet_activity_content)
    ConstraintLayout teet_activity_content;

    /**
     * Picks both the data source in initTeeth and the image used for absent teeth. Only the two
     * button handlers change it.
     */
    public int mode               = MODE_QUATRINH;
    public static final int MODE_QUATRINH = 0;
    public static final int MODE_BABY     = 1;

    /**
     * One-based month shown in the title. updateDataOfWeek keeps it within MIN_MONTH..MAX_MONTH.
     */
    public int monthIndex = 1;
    public static final int MIN_MONTH = 1;
    public static final int MAX_MONTH = 36;
    /**
     * The tooth_id of the tooth shown with its highlighted drawable. It is set by a tooth tap in
     * MODE_QUATRINH and kept across later month changes.
     */
    public int selectedToothId = 0;
    /**
     * Set by flickOrTap to one of the four direction flags below, or back to DIRECTION_HORIZONTAL
     * (0) when the move stays under the threshold.
     */
    public int swipeDirection  = 0;
    private static final int DIRECTION_HORIZONTAL = 0;
    private static final int DIRECTION_VERTICAL   = 1;

    /**
     * The four direction values are distinct powers of two.
     */
    private static final int RIGHT_2_LEFT = 1;
    private static final int LEFT_2_RIGHT = 2;
    private static final int BOTTOM_2_TOP = 4;
    private static final int TOP_2_BOTTOM = 8;

    /**
     * Sets the header and labels the second mode button with the active baby's name, or with fixed
     * text when no baby record is stored.
     */
    private void initUI() {
        setupHeader(R.drawable.btn_back, "QUÁ TRÌNH MỌC RĂNG", 0);

        //Init Baby Info
        BabyInfo babyInfo = DatabaseManager.getActiveBabyInfo();
        if (babyInfo != null) {
            button2.setText(babyInfo.name);
        } else {
            button2.setText("Con yêu");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teeth;
    }

    @Override
    public void initComponents() {
        initData();
        initUI();
        initControl();
    }

    private void initLabel() {
        // In MODE_QUATRINH the title shows the month and the content shows how many rows
        // teethOfMonth holds. For example, month 6 with 2 rows gives 6 and 2, so initTeeth must
        // run first. The other mode shows fixed guide text.
        if (mode == MODE_QUATRINH) {
            title.setText(String.format("THÁNG THỨ %s", monthIndex));
            content.setText(String.format("Con yêu có thể mọc được %s chiếc răng sữa.", teethOfMonth.size()));
        } else {
            title.setText("HƯỚNG DẪN");
            content.setText("Chạm vào chiếc răng bất kỳ để cập nhật trạng thái đã mọc hoặc chưa mọc.");
        }
    }

    @OnClick(R.id.button1)
    public void selectModeQuaTrinh() {
        // Only the mode changes; monthIndex keeps its value, so the per-month view reopens at the
        // last month shown.
        mode = MODE_QUATRINH;
        updateDataOfWeek();
    }

    @OnClick(R.id.button2)
    public void selectModeBaby() {
        // Switching to MODE_BABY needs an active baby record. Without one an alert is shown and
        // mode is left untouched.
        BabyInfo babyInfo = DatabaseManager.getActiveBabyInfo();
        if (babyInfo == null) {
            alertWithCallback("Thông báo", "Hiện tại, thông tin của con yêu chưa được thiết lập. Do vậy chưa có thông tin về quá trình mọc răng của con yêu. Cha mẹ hãy chọn 'Thông Tin Con Yêu' trong phần 'Con Yêu' để nhập thông tin của con.", new PopupCallback() {
                @Override
                public void onDoing(String message) {

                }

                @Override
                public void onCancel(String message) {
                    // Dismissing the alert simulates a tap on the first button, so the radio
                    // buttons show MODE_QUATRINH again and selectModeQuaTrinh refreshes the
                    // screen.
                    findViewById(R.id.button1).performClick();
                }
            });
            // Returning here skips the refresh, so the chart still shows the previous mode's data.
            return;
        }
        mode = MODE_BABY;
        updateDataOfWeek();
    }

    private void initData() {

    }

    private void initControl() {
        // initControlHorizontalIndex creates the adapter and sets monthIndex from the baby's age.
        // It must come before updateDataOfWeek, whose updateHorizontalIndex calls adapter.
        initSwipe();
        initControlHorizontalIndex();
        updateDataOfWeek();

        listviewSub.setOnItemClickListener((adapterView, view, i, l) -> {
            // List positions are zero-based, so tapping the fifth item (i = 4) selects month 5.
            monthIndex = i + 1;
            updateDataOfWeek();
        });
    }

    /**
     * Linear search by getId that returns the first match, or null when none matches or the list
     * is empty. It runs once per slot, so a refresh costs 20 passes over the list.
     */
    private static Teeth containsTeethId(List<Teeth> teeths, int id) {
        for (Teeth teeth : teeths) {
            if (teeth.getId() == id) return teeth;
        }
        return null;
    }

    private void initTeeth() {
        if (mode == MODE_QUATRINH) {
            // The month query uses monthIndex. The MODE_BABY query ignores it, so swiping in that
            // mode changes only the list selection.
            teethOfMonth = DatabaseManager.getTeethDaMocTheoQT(monthIndex);
        } else if (mode == MODE_BABY) {
            teethOfMonth = DatabaseManager.getTeethDaMoc();
        }

        // post defers the layout work to the UI thread's queue. On first display it therefore runs
        // after bg_teeth has been measured, so getWidth and getHeight are not zero.
        bg_teeth.post(() -> {
            float max_width  = bg_teeth.getWidth();
            float max_height = bg_teeth.getHeight();
            // A margin of 3% of the width; for width 1000 it is 30 px. It is the top offset of
            // teeth 1–2 and the bottom gap under teeth 19–20.
            float labelY     = (float) (max_width * 0.03);

            // Clearing first keeps repeated refreshes from stacking a new set of 20 images over
            // the old ones.
            bg_teeth.removeAllViews();
            // height of the tooth being placed, worked out from its width after the switch
            float itemHeight = 0;
            // Slot i is both the id looked up in teethOfMonth and the first segment of the tag.
            for (int i = 1; i <= 20; i++) {
                ImageView imageView = new ImageView(TeethActivity.this);
                // This blank image stays only if mode matches neither constant; each case below
                // replaces it otherwise.
                imageView.setImageResource(R.drawable.t0_0);

                // Null when id i is not among the rows drawn as present.
                Teeth tooth = containsTeethId(teethOfMonth, i);
                float itemWidth  = 0;
                float centerY = 0;
                // Each case sets the tag, a width as a fraction of max_width, one of the image
                // states and the X position. Cases 3–18 also set centerY; cases 1–2 set Y
                // directly, and 19–20 get Y after the switch.
                switch (i) {
                    case 1:
                        // The click handler parses the text before the first dash back into an id,
                        // so that segment must stay equal to i.
                        imageView.setTag("1-2-1");
                        itemWidth = (float) (max_width * 0.12);
                        // Image choice: a present and selected tooth gets the _2 drawable, a
                        // present tooth the _1 drawable, an absent tooth in MODE_QUATRINH the _0
                        // drawable, and an absent tooth in MODE_BABY the blank t0_0.
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t2_1_2 : R.drawable.t2_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t2_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        // The top centre pair meets at the middle: tooth 1 ends at max_width / 2,
                        // and tooth 2 starts there.
                        imageView.setX(max_width / 2 - itemWidth);
                        imageView.setY(labelY);
                        break;
                    case 2:
                        imageView.setTag("2-2-2");
                        itemWidth = (float) (max_width * 0.12);
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t2_1_2 : R.drawable.t2_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t2_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        imageView.setX(max_width / 2);
                        imageView.setY(labelY);
                        break;
                    case 3:
                        imageView.setTag("3-3-1");
                        itemWidth = (float) (max_width * 0.13);
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t3_1_2 : R.drawable.t3_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t3_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        // Subtracting half the width centres the tooth on 33% of the width. For
                        // width 1000: 330 − 65 = 265.
                        imageView.setX((float) (max_width * 0.33 - itemWidth / 2));
                        // Row centres are fractions of the height. The rows pair up to sum to 1
                        // (0.125/0.875, 0.19/0.81, 0.29/0.71, 0.4/0.6), so teeth 11–20 mirror
                        // teeth 1–10 top to bottom.
                        centerY = (float) (max_height * 0.125);
                        break;
                    case 4:
                        imageView.setTag("4-3-2");
                        itemWidth = (float) (max_width * 0.13);
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t3_1_2 : R.drawable.t3_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t3_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        // Left and right fractions also sum to 1 (0.33/0.67, 0.23/0.77, 0.16/0.84,
                        // 0.11/0.89), so each pair is symmetric about the vertical middle.
                        imageView.setX((float) (max_width * 0.67 - itemWidth / 2));
                        centerY = (float) (max_height * 0.125);
                        break;
                    case 5:
                        imageView.setTag("5-7-1");
                        itemWidth = (float) (max_width * 0.14);
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t7_1_2 : R.drawable.t7_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t7_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        imageView.setX((float) (max_width * 0.23 - itemWidth / 2));
                        centerY = (float) (max_height * 0.19);
                        break;
                    case 6:
                        imageView.setTag("6-7-2");
                        itemWidth = (float) (max_width * 0.14);
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t7_1_2 : R.drawable.t7_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t7_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        imageView.setX((float) (max_width * 0.77 - itemWidth / 2));
                        centerY = (float) (max_height * 0.19);
                        break;
                    case 7:
                        imageView.setTag("7-5-1");
                        itemWidth = (float) (max_width * 0.15);
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t5_1_2 : R.drawable.t5_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t5_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        imageView.setX((float) (max_width * 0.16 - itemWidth / 2));
                        centerY = (float) (max_height * 0.29);
                        break;
                    case 8:
                        imageView.setTag("8-5-2");
                        itemWidth = (float) (max_width * 0.15);
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t5_1_2 : R.drawable.t5_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t5_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        imageView.setX((float) (max_width * 0.84 - itemWidth / 2));
                        centerY = (float) (max_height * 0.29);
                        break;
                    case 9:
                        imageView.setTag("9-10-1");
                        itemWidth = (float) (max_width * 0.16);
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t10_1_2 : R.drawable.t10_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t10_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        // Teeth 9–12 are the widest (16%) and sit nearest the edges. For width
                        // 1000 tooth 9 starts at 110 − 80 = 30.
                        imageView.setX((float) (max_width * 0.11 - itemWidth / 2));
                        centerY = (float) (max_height * 0.4);
                        break;
                    case 10:
                        imageView.setTag("10-10-2");
                        itemWidth = (float) (max_width * 0.16);
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t10_1_2 : R.drawable.t10_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t10_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        imageView.setX((float) (max_width * 0.89 - itemWidth / 2));
                        centerY = (float) (max_height * 0.4);
                        break;
                    case 11:
                        imageView.setTag("11-9-1");
                        itemWidth = (float) (max_width * 0.16);
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t9_1_2 : R.drawable.t9_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t9_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        imageView.setX((float) (max_width * 0.11 - itemWidth / 2));
                        // Shares X with tooth 9 but uses the mirrored row at 0.6 of the height.
                        centerY = (float) (max_height * 0.6);
                        break;
                    case 12:
                        imageView.setTag("12-9-2");
                        itemWidth = (float) (max_width * 0.16);
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t9_1_2 : R.drawable.t9_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t9_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        imageView.setX((float) (max_width * 0.89 - itemWidth / 2));
                        centerY = (float) (max_height * 0.6);
                        break;
                    case 13:
                        imageView.setTag("13-6-1");
                        itemWidth = (float) (max_width * 0.15);
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t6_1_2 : R.drawable.t6_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t6_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        imageView.setX((float) (max_width * 0.16 - itemWidth / 2));
                        centerY = (float) (max_height * 0.71);
                        break;
                    case 14:
                        imageView.setTag("14-6-2");
                        itemWidth = (float) (max_width * 0.15);
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t6_1_2 : R.drawable.t6_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t6_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        imageView.setX((float) (max_width * 0.84 - itemWidth / 2));
                        centerY = (float) (max_height * 0.71);
                        break;
                    case 15:
                        imageView.setTag("15-8-1");
                        itemWidth = (float) (max_width * 0.14);
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t8_1_2 : R.drawable.t8_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t8_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        imageView.setX((float) (max_width * 0.23 - itemWidth / 2));
                        centerY = (float) (max_height * 0.81);
                        break;
                    case 16:
                        imageView.setTag("16-8-2");
                        itemWidth = (float) (max_width * 0.14);
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t8_1_2 : R.drawable.t8_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t8_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        imageView.setX((float) (max_width * 0.77 - itemWidth / 2));
                        centerY = (float) (max_height * 0.81);
                        break;
                    case 17:
                        imageView.setTag("17-4-1");
                        itemWidth = (float) (max_width * 0.13);
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t4_1_2 : R.drawable.t4_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t4_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        imageView.setX((float) (max_width * 0.33 - itemWidth / 2));
                        centerY = (float) (max_height * 0.875);
                        break;
                    case 18:
                        imageView.setTag("18-4-2");
                        itemWidth = (float) (max_width * 0.13);
                        if (tooth != null) {
                            imageView.setImageResource(selectedToothId == tooth.tooth_id ? R.drawable.t4_1_2 : R.drawable.t4_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t4_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        imageView.setX((float) (max_width * 0.67 - itemWidth / 2));
                        centerY = (float) (max_height * 0.875);
                        break;
                    case 19:
                        imageView.setTag("19-1-1");
                        itemWidth = (float) (max_width * 0.12);
                        if (tooth != null) {
                            // Same three-state choice as the other cases, written as an if/else.
                            if (selectedToothId == tooth.tooth_id) imageView.setImageResource(R.drawable.t1_1_2);
                            else imageView.setImageResource(R.drawable.t1_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t1_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        // Same X as tooth 1, so the bottom centre pair also meets at the middle.
                        imageView.setX(max_width / 2 - itemWidth);
                        // The bottom pair sits labelY above the bottom edge, set after the switch.
                        break;
                    case 20:
                        imageView.setTag("20-1-2");
                        itemWidth = (float) (max_width * 0.12);
                        if (tooth != null) {
                            if (selectedToothId == tooth.tooth_id) imageView.setImageResource(R.drawable.t1_1_2);
                            else imageView.setImageResource(R.drawable.t1_1_1);
                        } else if (mode == MODE_QUATRINH) {
                            imageView.setImageResource(R.drawable.t1_1_0);
                        } else if (mode == MODE_BABY) {
                            imageView.setImageResource(R.drawable.t0_0);
                        }
                        imageView.setX(max_width / 2);
                        break;
                }
                // Height keeps a 161:139 ratio to width. A 12% tooth on width 1000 is 120 wide and
                // about 139 high.
                itemHeight = (float) (itemWidth * 161.0 / 139.0);
                // Each tooth is placed by its own height, so mirrored pairs line up.
                if (i >= 3 && i <= 18) {
                    // Centres the tooth on its row. For height 1200, tooth 3 at 130 × 161 / 139 ≈
                    // 150.6 high gets Y ≈ 150 − 75.3 = 74.7.
                    imageView.setY(centerY - itemHeight / 2);
                } else if (i >= 19) {
                    // Puts the tooth's bottom labelY above the bottom edge. For width 1000 and
                    // height 1200: 1200 − 30 − 139 ≈ 1031.
                    imageView.setY(max_height - labelY - itemHeight);
                }

                // Pixel sizes are truncated to int here.
                imageView.setLayoutParams(new LinearLayout.LayoutParams((int) itemWidth, (int) itemHeight));
                imageView.setOnClickListener(view -> {
                    // The id comes from the tag, not from i, and the row is read fresh from the
                    // database on each tap.
                    Teeth teeth = DatabaseManager.getTeethById(Integer.parseInt(imageView.getTag().toString().split("-")[0]));
                    if (mode == MODE_QUATRINH) {
                        // Jumps to the month the tooth starts growing and highlights it. The month
                        // is not clamped here; updateDataOfWeek clamps it.
                        monthIndex = teeth.start_time;
                        selectedToothId = teeth.tooth_id;
                        updateDataOfWeek();
                    } else if (mode == MODE_BABY) {
                        // In MODE_BABY a tap opens the editor for that row's Id. onResume
                        // refreshes the chart when the user comes back.
                        Intent intent = new Intent(this, UpdateTeethActivity.class);
                        intent.putExtra("EXTRA_TEETH_ID", teeth.Id);
                        startActivity(intent);
                    }
                });
                // Views are added in slot order 1 to 20.
                bg_teeth.addView(imageView);
            }
        });
    }

    /**
     * Classifies a finished touch by the distance moved. Only a horizontal move changes the month,
     * and only through updateDataOfWeek, which clamps it.
     */
    private boolean flickOrTap(float xTouchReal, float xFlick, float yTouchReal, float yFlick) {
        swipeDirection = DIRECTION_HORIZONTAL;
        // This value from ViewConfiguration is compared directly with the pixel distances passed
        // in.
        final int flingVelocity = ViewConfiguration.getMinimumFlingVelocity();

        final float absXFlick = Math.abs(xFlick);
        final float absYFlick = Math.abs(yFlick);

        // Taps and short moves under the threshold change nothing except resetting swipeDirection.
        if (absXFlick > flingVelocity || absYFlick > flingVelocity) {

            // The larger axis wins, and a tie counts as vertical.
            final int direction = (absYFlick >= absXFlick) ? DIRECTION_VERTICAL : DIRECTION_HORIZONTAL;

            // True when the finger ended at a smaller coordinate than where it went down, that is,
            // leftwards or upwards.
            final boolean endedBeforeStart = (direction == DIRECTION_VERTICAL) ? yTouchReal < downY : xTouchReal < downX;

            if (direction == DIRECTION_VERTICAL) {
                // Vertical swipes only record their direction; they neither change the month nor
                // refresh.
                swipeDirection = (endedBeforeStart) ? BOTTOM_2_TOP : TOP_2_BOTTOM;
            } else {
                swipeDirection = (endedBeforeStart) ? RIGHT_2_LEFT : LEFT_2_RIGHT;
                // A right-to-left swipe advances the month and a left-to-right one goes back. From
                // month 5, x 600→300 gives 6 and x 300→600 gives 4; from 36 a further advance is
                // clamped back to 36.
                if (endedBeforeStart) monthIndex++;
                else monthIndex--;
                updateDataOfWeek();
            }
        }
        // Returns true on every path; the caller ignores the result.
        return true;
    }

    private void initSwipe() {
        // Only the down and up points matter; ACTION_MOVE falls through the switch without
        // recording anything.
        teet_activity_content.setOnTouchListener((view, motionEvent) -> {
            // Masking strips the pointer index bits, so secondary-pointer actions do not match
            // these cases.
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:  // swipe start point
                    downX = motionEvent.getX();
                    downY = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture returns at once, skipping the pause below and leaving
                    // downX and downY from the last down.
                    return true;

                case MotionEvent.ACTION_UP:  // swipe stop point - swipe complete

                    float upX = motionEvent.getX();
                    float upY = motionEvent.getY();

                    // Signed distances: a negative xFlick means the finger moved left.
                    float xFlick = upX - downX;
                    float yFlick = upY - downY;

                    flickOrTap(upX, xFlick, upY, yFlick);
                    break;
            }
            // Every event other than ACTION_CANCEL pauses the handling thread for 16 ms before it
            // returns.
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Returning true claims ACTION_DOWN, so this listener also receives the matching
            // ACTION_UP.
            return true;
        });
    }

    private void updateHorizontalIndex() {
        // monthIndex is already clamped here, so the selection index is monthIndex − 1, for
        // example 9 for month 10.
        adapter.setSelection(getIndex(monthIndex - 1));
        adapter.notifyDataSetChanged();

        // Passes monthIndex − 4, three items before the selected one: month 10 gives position 6,
        // and months 1 to 3 give −3 to −1.
        listviewSub.setSelection(monthIndex - (MIN_MONTH + 3));
    }

    /**
     * Builds 36 items labelled 1 to 36, then starts at the baby's age in months, which
     * updateDataOfWeek clamps to 1..36.
     */
    private void initControlHorizontalIndex() {
        // A new list on each call, so calling this again replaces the adapter's data and resets
        // monthIndex to the age.
        horizontalItems = new ArrayList<>();
        for (int i = MIN_MONTH; i <= MAX_MONTH; i++) {
            // Each label is the month number as text, so the item at position p reads p + 1.
            horizontalItems.add(new HorizontalListAdapter.Item(i + "", "THÁNG"));
        }
        adapter = new HorizontalListAdapter(this, horizontalItems);

        listviewSub.setAdapter(adapter);
        //Init Index
        monthIndex = CalculateBirth.getInstance(this).calMonthBaby();
    }

    /**
     * Runs in a fixed order: clamp, then move the list, then rebuild the teeth, then the labels.
     * The query and list get a valid month, and initLabel counts the new teethOfMonth.
     */
    private void updateDataOfWeek() {
        // Keeps the month within 1..36: a swipe past either end stays at that end.
        monthIndex = getIndex(monthIndex - MIN_MONTH) + MIN_MONTH;
        updateHorizontalIndex();
        initTeeth();
        initLabel();
    }

    /**
     * Clamps a zero-based month offset to 0..35. The parameter shadows the field of the same name,
     * so the field is not read here.
     */
    private int getIndex(int monthIndex) {
        if (monthIndex < 0) return 0;
        if (monthIndex > MAX_MONTH - MIN_MONTH) return MAX_MONTH - MIN_MONTH;
        return monthIndex;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the rows from the database, so edits made in
        // UpdateTeethActivity appear when the user returns.
        updateDataOfWeek();
    }
}
