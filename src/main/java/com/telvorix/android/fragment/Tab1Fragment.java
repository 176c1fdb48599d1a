/*
 * Home tab that shows the active baby's greeting, avatar and age, plus menu buttons that open
 * other screens. onCreateView binds the views with ButterKnife, loads the baby data, swaps one
 * button image by region and starts the name marquee. onResume reloads the data, starts the logo
 * animation after a short delay, and decides whether to show the baby-list button and a chain of
 * two first-run tooltips. Age comes from a ThreeTen Period between the stored birthday, taken as a
 * date in the device's time zone, and today. The number of times the tooltips have been shown is
 * kept in Hawk under this class's simple name.
 */
package com.telvorix.android.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.telvorix.android.R;
import com.telvorix.android.activity.BabyListActivity;
import com.telvorix.android.activity.BabyPhotosActivity;
import com.telvorix.android.activity.BabySizeActivity;
import com.telvorix.android.activity.BaseActivity;
import com.telvorix.android.activity.GrowTimeActivity;
import com.telvorix.android.activity.HomeActivity;
import com.telvorix.android.activity.UpdateInfoActivity;
import com.telvorix.android.activity.WonderWeekActivity;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.utility.Constant;
import com.telvorix.android.utility.DatetimeUtils;
import com.telvorix.android.utility.ImageRotator;
import com.telvorix.android.utility.ShareUtility;
import com.telvorix.android.utility.StringUtility;
import com.telvorix.android.view.custom.ImageViewCustom;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.Calendar;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;
import org.threeten.bp.ZoneId;

public class Tab1Fragment extends BaseFragment {
    /**
     * Set by loadInfo and read again by showBabyInfo. It is null when no active baby exists.
     */
    public BabyInfo babyInfo;
    /**
     * Hawk key for the tooltip display counter. showTip and showTip2 both read and increment it.
     */
    public final String className = this.getClass().getSimpleName();
    @BindView(R.id.title_img)       ImageViewCustom title_img;
    @BindView(R.id.case1)           ImageView case1;
    @BindView(R.id.case2)           ConstraintLayout case2;
    @BindView(R.id.case3)           ConstraintLayout case3;
    @BindView(R.id.avatar)          CircleImageView avatar;
    @BindView(R.id.name)            TextView name;
    @BindView(R.id.case2_days)      TextView case2_days;
    @BindView(R.id.case2_months)    TextView case2_months;
    @BindView(R.id.case3_days)      TextView case3_days;
    @BindView(R.id.case3_months)    TextView case3_months;
    @BindView(R.id.case3_years)     TextView case3_years;
    @BindView(R.id.btn4)            ImageView btn4;
    @BindView(R.id.count_time)      View count_time;
    @BindView(R.id.add_baby)        View add_baby;

    /** UI methods */
    private void initControl() {
        // Selecting the TextView is what lets a marquee-ellipsized label scroll.
        name.setSelected(true);
    }

    private void initData() {
        loadInfo();
    }

    private void initUI() {
        // Any region other than Vietnam, including the unknown default, gets the other button
        // image. gotoWonderWeek applies the same test to decide where this button leads.
        if(Hawk.get("KEY_REGION", Constant.LOCATION_UNKNOWN)!=Constant.LOCATION_VIETNAM) {
            //change ảnh khi chuyển đổi region
            btn4.setImageResource(R.drawable.home_menu7);
        }
    }

    // LOAD DATA
    private void loadAvatar() {
        // With no stored file name, the avatar keeps whatever image the layout set.
        if (StringUtility.isEmpty(babyInfo.avatar_path))
            return;
        try {
            // The path is the app's files directory, then an "avatar" folder, then the stored file
            // name.
            String avatar_file = context.getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + "avatar" + System.getProperty("file.separator") + babyInfo.avatar_path;
            Bitmap bm = ImageRotator.rotateImage(avatar_file);
            avatar.setImageBitmap(bm);
        } catch (Exception e) {
            avatar.setImageResource(R.drawable.avatar_default);
        }
    }

    private void loadInfo() {
        babyInfo = DatabaseManager.getActiveBabyInfo();
        if (babyInfo != null) {
            // With no birthday, it returns before touching the avatar, name or age views, so they
            // keep their previous state.
            if (babyInfo.birthday == null)
                return;
            loadAvatar();
            name.setText(String.format("Xin chào, %s !", babyInfo.name));

            // Period.between splits the gap into years, months and days. A baby born 14 months and
            // 5 days ago gives years 1, months 2 and days 5, which selects the three-field layout
            // below.
            org.threeten.bp.Period diff = org.threeten.bp.Period.between(org.threeten.bp.Instant.ofEpochMilli(babyInfo.birthday.getTime()).atZone(org.threeten.bp.ZoneId.systemDefault()).toLocalDate(), LocalDate.now());
            // Under one year, only the months and days layout is shown.
            if (diff.getYears() == 0) {
                case1.setVisibility(View.GONE);
                case2.setVisibility(View.VISIBLE);
                case3.setVisibility(View.GONE);
                case2_months.setText(diff.getMonths() + " Tháng");
                case2_days.setText(diff.getDays() + " Ngày");
            }
            else {
                case1.setVisibility(View.GONE);
                case2.setVisibility(View.GONE);
                case3.setVisibility(View.VISIBLE);
                case3_years.setText(diff.getYears() + " Năm");
                case3_months.setText(diff.getMonths() + " Tháng");
                case3_days.setText(diff.getDays() + " Ngày");
            }
        }
        else {
            // With no active baby, the "enter info" view replaces both age layouts.
            case1.setVisibility(View.VISIBLE);
            case2.setVisibility(View.GONE);
            case3.setVisibility(View.GONE);
            name.setText("Xin chào, con yêu !");
        }
    }

    private void loadLogoAnimation() {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out_logo);
        title_img.startAnimation(anim);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab1, container, false);
        ButterKnife.bind(this, rootView);
        // initData calls loadInfo, and onResume calls it again right after, so the data is loaded
        // twice on first display.
        initData();
        initUI();
        initControl();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadInfo();

        // The animation starts 300 ms after resume. The Handler posts to the looper of the thread
        // running onResume.
        new Handler().postDelayed(() -> loadLogoAnimation(), 300);

        // With no babies stored, the list button is hidden. Otherwise it is shown, with the tips,
        // only when the stored payment status is 1; any other status leaves its visibility
        // unchanged.
        if (DatabaseManager.getAllBaby().size() == 0) {
            add_baby.setVisibility(View.GONE);
        } else {
            Integer paymentStatus = Hawk.get("KEY_PAYMENT_STATUS", 0);
            if (paymentStatus == 1) {
                add_baby.setVisibility(View.VISIBLE);
                showTip();
            }
        }

    }
    private void showTip() {
        int numTime = 0;
        // The tips show only while the stored count is below the limit; the count starts at 0.
        // Each full pass through both tips adds two, so a limit of 3 would allow two passes (0,
        // then 2, then 4 stops them).
        if (Constant.SHOW_TIP_COUNT > Hawk.get(className, 0)) {
            SimpleTooltip tooltip = new SimpleTooltip.Builder(context)
                    .anchorView(add_baby)
                    .text("Xem và quản lý danh sách con yêu")
                    .gravity(Gravity.BOTTOM)
                    .animated(true)
                    .focusable(true)
                    .transparentOverlay(false)
                    .modal(true)
                    .backgroundColor(getResources().getColor(R.color.color_primary_red))
                    .arrowColor(getResources().getColor(R.color.color_primary_red))
                    .textColor(getResources().getColor(R.color.white))
                    .onDismissListener(tooltip1 -> {
                        // Closing the first tip chains straight into the second one.
                        showTip2();
                    })
                    .build();
            tooltip.show();
            // The count is increased after show() and is read again rather than reused.
            numTime = Hawk.get(className, 0);
            Hawk.put(className, numTime+1);
        }

    }

    private void showTip2() {
        // The second tip points at the age area and has no dismiss listener, so the chain ends
        // here.
        SimpleTooltip tooltip = new SimpleTooltip.Builder(context)
                .anchorView(count_time)
                .text("Bấm vào đây để xem thông tin chi tiết tuổi của con yêu.")
                .gravity(Gravity.BOTTOM)
                .animated(true)
                .focusable(true)
                .transparentOverlay(false)
                .modal(true)
                .backgroundColor(getResources().getColor(R.color.color_primary_red))
                .arrowColor(getResources().getColor(R.color.color_primary_red))
                .textColor(getResources().getColor(R.color.white))
                .build();
        tooltip.show();
        int numTime = Hawk.get(className, 0);
        Hawk.put(className, numTime+1);
    }

    /** Actions */
    @OnClick(R.id.add_baby)
    public void gotoBabyList() {
        ((BaseActivity) context).startActivity(BabyListActivity.class);
    }

    /**
     * Like the other navigation handlers, this casts the cached context to BaseActivity, so the
     * host activity must extend it.
     */
    @OnClick(R.id.btn3)
    public void gotoCanNang() {
        ((BaseActivity) context).startActivity(BabySizeActivity.class);
    }

    @OnClick(R.id.btn5)
    public void gotoKhoanhKhac() {
        // Photo moments need at least one baby record; without one, only an alert is shown.
        if (DatabaseManager.getAllBaby().size()==0) {
            ((BaseActivity) context).alert("Thông báo", "Chức năng 'Lưu Giữ Khoảnh Khắc' chỉ sử dụng được khi thông tin của con yêu đã được nhập đầy đủ (tên, ngày sinh, giới tính). Xin cảm ơn!");
        }
        else {
            ((BaseActivity) context).startActivity(BabyPhotosActivity.class);
        }
    }

    @OnClick(R.id.btn6)
    public void gotoShop() {
        ShareUtility.getInstance(getActivity()).openFacebookPage("YOUR_FACEBOOK_PAGE_ID", "http://facebook.com/sample.shop");
    }

    /**
     * The empty-state view, the avatar/name area and the first button all lead here. UPDATE mode
     * is added only when a baby already exists; otherwise the screen opens with no mode extra. A
     * plain Intent is used so the extra can be attached.
     */
    @OnClick({R.id.case1, R.id.avatar_name, R.id.btn1})
    public void gotoUpdateInfo() {
        Intent intent = new Intent(getActivity(), UpdateInfoActivity.class);
        if (DatabaseManager.getAllBaby().size()>0) {
            intent.putExtra("EXTRA_MODE", Constant.ACTION.UPDATE);
        }
        context.startActivity(intent);
    }
    @OnClick(R.id.btn2)
    public void gotoWeekly() {
        ((BaseActivity) context).startActivity(GrowTimeActivity.class);
    }

    /**
     * This casts the activity to HomeActivity for the non-Vietnam branch, so the fragment must be
     * hosted there for that case.
     */
    @OnClick(R.id.btn4)
    public void gotoWonderWeek() {
        if (Hawk.get("KEY_REGION",Constant.LOCATION_UNKNOWN)!=Constant.LOCATION_VIETNAM) {
            ((HomeActivity) getActivity()).enableTab3();
        }
        else {
            ((BaseActivity) context).startActivity(WonderWeekActivity.class);
        }

    }

    /**
     * Tapping any age field shows a detail dialog. With no baby info, the default "not set"
     * message is shown. A baby with no birthday returns with no dialog at all.
     */
    @OnClick({R.id.case2_months, R.id.case2_days, R.id.case3_years, R.id.case3_months, R.id.case3_days})
    public void showBabyInfo() {
        String message = "Thông tin chưa được thiết lập!";
        if (babyInfo != null) {
            if (babyInfo.birthday == null)
                return;
            Period diff = Period.between(Instant.ofEpochMilli(babyInfo.birthday.getTime()).atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now());
            message = String.format("Xin chào, %s! \n\n" +
                    "Tính đến thời điểm hiện tại thông tin chi tiết về tuổi của con như sau:\n\n", babyInfo.name);
            if (diff.getYears()!=0) {
                message += String.format("%s Năm %s Tháng %s Ngày\n\n", diff.getYears(), diff.getMonths(), diff.getDays());
            }
            else {
                message += String.format("%s Tháng %s Ngày\n\n", diff.getMonths(), diff.getDays());
            }

            Calendar birthday = Calendar.getInstance();
            birthday.setTime(babyInfo.birthday);
            Calendar today = Calendar.getInstance();

            // Total days from birthday to now, used for the day and week lines below.
            long diff_day = DatetimeUtils.daysBetween(birthday, today);

            message += String.format("Tức là:\n\n");
            message += String.format("%s Ngày\n\n", diff_day);
            // Whole weeks print alone, and any remainder adds a day count. For example, 42 days
            // gives 6 weeks, and 45 days gives 6 weeks 3 days.
            if (0 == diff_day%7) {
                message += String.format("%s Tuần\n\n", diff_day/7);
            }
            else {
                message += String.format("%s Tuần %s Ngày\n\n", diff_day/7, diff_day%7);
            }
            // Only at one year or more is a total-months line added. toTotalMonths is years times
            // 12 plus months, so 1 year 2 months 5 days prints 14 months 5 days.
            if (diff.getYears()!=0) {
                message += String.format("%s Tháng %s Ngày", diff.toTotalMonths(), diff.getDays());
            }
        }
        ((BaseActivity) context).alertWithCallback("Chi Tiết Ngày Tuổi", message, new PopupCallback() {
            @Override
            public void onDoing(String result) {

            }

            @Override
            public void onCancel(String result) {

            }
        });
    }

}
