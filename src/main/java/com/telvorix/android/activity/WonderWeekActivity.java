/*
 * Shows the active baby's age in weeks and days as an icon placed on a chart, together with the
 * baby's avatar, and offers baby switching, a details page and a settings screen. initData loads
 * the active baby and calls updateWeekPosition. That method computes weeks and days from the due
 * date or the birthday, depending on ww_mode, capped at 84 weeks. It then, after layout, moves
 * icon_baby over week_view and scrolls main_scroll toward it. The weeks and days fields are shared
 * with showBabyInfo, which reports the values the last position update computed.
 */
package com.telvorix.android.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.dialog.SelectBabyDialog;
import com.telvorix.android.utility.DatetimeUtils;
import com.telvorix.android.utility.ImageRotator;
import com.telvorix.android.utility.StringUtility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;

public class WonderWeekActivity extends BaseActivity {
    @BindView(R.id.main_scroll)
    ScrollView main_scroll;
    @BindView(R.id.ww)
    ConstraintLayout week_view;
    @BindView(R.id.icon_baby)
    ConstraintLayout icon_baby;
    @BindView(R.id.avatar)
    CircleImageView avatar;

    /**
     * Null when there is no active baby; weeks and days then keep whatever values they had before.
     */
    public BabyInfo babyInfo;
    public int weeks=0;
    public int days=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wonderweek;
    }

    @Override
    public void initComponents() {
        initData();
        initUI();
    }

    public void initData(){
        babyInfo = DatabaseManager.getActiveBabyInfo();
        updateWeekPosition();
    }

    public void updateWeekPosition(){
        if (babyInfo != null){
            //calculate week
            Calendar today = Calendar.getInstance();
            Calendar birth = Calendar.getInstance();

            // Mode 1 counts from the due date; any other mode uses the birthday. Without the
            // date of its mode, birth stays at today, so weeks and days are 0.
            if(babyInfo.ww_mode == 1) {
                if (babyInfo.due_date != null) birth.setTime(babyInfo.due_date);
            } else if (babyInfo.birthday != null)
                birth.setTime(babyInfo.birthday);

            // The int cast applies to the day count before dividing, e.g. 100 days gives weeks =
            // 14 and days = 2.
            weeks = (int) DatetimeUtils.daysBetween(birth, today)/7;
            days = (int) DatetimeUtils.daysBetween(birth, today)%7;

            // Caps the age at exactly 84 weeks: 590 days gives 84 weeks and 2 days, which is
            // clamped to 84 and 0; 588 days is already 84 and 0.
            if(weeks==84 && days>0 || weeks>84) {
                weeks = 84;
                days = 0;
            }
        }

        // row of the chart (7 weeks per row) and progress within that row
        final int chartRow = weeks >= 84 ? 11 : weeks / 7;
        final double rowFraction = weeks >= 84 ? 1.0f : (float) ((weeks % 7) * 1.0 / 7.0 + days * 1.0 / 49.0);

        // Posted so it runs after main_scroll is laid out; run directly during onCreate, the
        // widths and heights read below would still be 0.
        main_scroll.post(new Runnable() {
            @Override
            public void run() {
                float week_width= week_view.getWidth();
                float week_height= week_view.getHeight();

                float week_x=week_view.getX();
                float week_y=week_view.getY();

                int icon_w=icon_baby.getWidth();
                float icon_h=icon_baby.getHeight();

                // scale the chart image coordinates to the view size
                float icon_new_x=(float)(week_x+(float)(week_width*1050.0/1168.0)*rowFraction-(icon_w/2));
                float icon_new_y=week_y+chartRow*(float)(week_height*274.0/3213.0)-((icon_h+1.0f)/2.0f);
                icon_baby.setX(icon_new_x);
                icon_baby.setY(icon_new_y);

                // Subtracting half the screen height makes the scroll target place the icon near
                // the vertical middle of the screen.
                float icon_new_scroll=icon_new_y-(float)(getResources().getDisplayMetrics().heightPixels/2.0);
                WonderWeekActivity.scrollToPosition(WonderWeekActivity.this,(int) icon_new_scroll);
            }
        });
    }

    private void autoScroll(int new_y){
        ObjectAnimator animation = ObjectAnimator.ofInt(main_scroll, "scrollY", main_scroll.getScrollY(), new_y);
        animation.setDuration(400);
        animation.start();
    }

    /**
     * Static entry point used from the posted Runnable; it only forwards to the private
     * autoScroll.
     */
    public static void scrollToPosition(WonderWeekActivity activity,int new_y){
        activity.autoScroll(new_y);
    }

    private void loadImage(){
        if(babyInfo ==null || StringUtility.isEmpty(babyInfo.avatar_path)) {
            avatar.setImageResource(R.drawable.avatar_default_thumbnail);
            return;
        }

        try {
            // The avatar file is read from an "avatar" folder under the app's files directory,
            // then rotated by ImageRotator.
            Bitmap bmOriginal = ImageRotator.rotateImage(getFilesDir().getAbsolutePath()
                    + System.getProperty("file.separator") + "avatar"
                    + System.getProperty("file.separator") + babyInfo.avatar_path);
            // Scales both sides to 20 %, e.g. 2000×1500 becomes 400×300. Any exception, including
            // a missing file, falls back to the default thumbnail.
            Bitmap bmThumbnail = Bitmap.createScaledBitmap(bmOriginal, (int) (bmOriginal.getWidth() *0.2),
                    (int) (bmOriginal.getHeight() *0.2), true);

            avatar.setImageBitmap(bmThumbnail);
        } catch (Exception e) {
            e.printStackTrace();
            avatar.setImageResource(R.drawable.avatar_default_thumbnail);
        }
    }

    public void initUI(){
        // The baby-selection icon is shown only when more than one baby is stored; otherwise 0 is
        // passed as the right icon.
        int icon_right = DatabaseManager.getAllBaby().size()>1 ? R.drawable.icon_select_baby:0;
        setupHeader(R.drawable.btn_back,"TUẦN KHỦNG HOẢNG",icon_right);

        loadImage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the active baby here picks up a mode or date saved in
        // WonderWeekSettingActivity when returning. It also replaces any baby chosen through the
        // dialog with the active one.
        initData();
        refreshScreen();
    }

    @Override
    public void onRightClick() {
        SelectBabyDialog.newInstance(WonderWeekActivity.this, new PopupCallback() {
            @Override
            public void onCancel(String msg) {
            }

            @Override
            public void onDoing(String id) {
                // The id arrives as a string and is parsed as an int; a non-numeric id throws
                // NumberFormatException. Only the position and avatar are refreshed; the header is
                // left as it was.
                babyInfo = DatabaseManager.getBabyById(Integer.parseInt(id));
                updateWeekPosition();
                loadImage();
            }
        }).show(getSupportFragmentManager(), "SelectBabyDialog");
    }

    @OnClick(R.id.btn_detail)
    public void btn_detail(){
        Intent i= new Intent(WonderWeekActivity.this, WebviewActivity.class);
        i.putExtra("EXTRA_TAG", "TAG_WONDERWEEK");
        startActivity(i);
    }
    @OnClick(R.id.btn_setting)public void btn_setting(){
        startActivity(WonderWeekSettingActivity.class);
    }

    @OnClick(R.id.icon_baby)
    public void showBabyInfo(){
        if(babyInfo == null) {
            alert("Tuần Khủng Hoảng Của Con",
                    "Bạn chọn tính tuần khủng hoảng theo ngày sinh" +
                            " nhưng thông tin ngày sinh của cọn" +
                            " chưa được thiết lập." +
                            " Bạn có thể chọn 'Cài Đặt' ở phần dưới để cài đặt về" +
                            " thông tin và cách tính Tuần Khủng Hoảng của con." +
                            " Xin cảm ơn!");
            return;
        }

        int ww_mode = babyInfo.ww_mode;
        Date birthday = babyInfo.birthday;

        // Mirrors the date choice in updateWeekPosition: when the date for the selected mode is
        // missing, weeks and days would be 0, so an explanation is shown instead of an age.
        if(ww_mode == 1){
            if(babyInfo.due_date==null) {
                alert("Tuần Khủng Hoảng Của Con",
                        "Bạn chọn tính tuần khủng hoảng theo ngày dự sinh" +
                                " nhưng thông tin ngày dự sinh của cọn" +
                                " chưa được thiết lập." +
                                " Bạn có thể chọn 'Cài Đặt' ở phần dưới để cài đặt về" +
                                " thông tin và cách tính Tuần Khủng Hoảng của con." +
                                " Xin cảm ơn!");
                return;
            }
        }else {
            if(birthday==null) {
                alert("Tuần Khủng Hoảng Của Con",
                        "Bạn chọn tính tuần khủng hoảng theo ngày sinh" +
                                " nhưng thông tin ngày sinh của cọn" +
                                " chưa được thiết lập." +
                                " Bạn có thể chọn 'Cài Đặt' ở phần dưới để cài đặt về" +
                                " thông tin và cách tính Tuần Khủng Hoảng của con." +
                                " Xin cảm ơn!");
                return;
            }
        }

        // With 14 weeks and 0 days the text is "14"; with 14 weeks and 2 days it is "14 và 2
        // ngày".
        String weekText = days == 0 ? (weeks+"") : (weeks + " và " + days + " ngày");
        String title = String.format("Bé %s",babyInfo.name);
        String mes = String.format("Đang ở tuần %s.",weekText);
        alert(title,mes);
    }
}
