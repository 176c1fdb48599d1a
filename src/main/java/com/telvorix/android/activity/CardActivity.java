/*
 * Shows a greeting card for the baby that the user can restyle by picking one of 18 thumbnails,
 * then save or share as a JPEG. Each onResume reloads the content: a CardInfo stored in Hawk comes
 * first, then the database's active baby, then fixed placeholder text. Picking a thumbnail indexes
 * the colour, background and thumbnail lists by one shared position, so those lists must keep the
 * same length and order. On Android 9 and lower, save and share first ask for storage permission.
 * They then render the card view to the public Pictures folder, and share passes that file to
 * other apps through a FileProvider.
 */
package com.telvorix.android.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.telvorix.android.R;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.dbmanager.model.CardInfo;
import com.telvorix.android.utility.ImageRotator;
import com.telvorix.android.utility.StringUtility;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;
import org.threeten.bp.ZoneId;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class CardActivity extends BaseActivity {

    // ui variable
    @BindView(R.id.scrollViewMain) ScrollView scrollViewMain;
    @BindView(R.id.card) ConstraintLayout card;
    @BindView(R.id.card_name) ConstraintLayout card_name;
    @BindView(R.id.avatar) CircleImageView avatar;
    @BindView(R.id.congratulate) TextView congratulate;
    @BindView(R.id.greeting) TextView greeting;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.cake) ImageView cake;

    // variable
    public CardInfo cardInfo;
    public BabyInfo babyInfo;

    /**
     * Message text colour for each thumbnail position, 0 to 17; entry i goes with thumbnailIds
     * entry i.
     */
    public List<Integer> textColors = Arrays.asList(
            Color.rgb(255, 255, 255),
            Color.rgb(128, 127, 184),
            Color.rgb(231, 174, 112),
            Color.rgb(255, 255, 255),
            Color.rgb(241, 237, 196),
            Color.rgb(255, 255, 255),
            Color.rgb(98, 87, 136),
            Color.rgb(204, 0, 102),
            Color.rgb(255, 255, 255),
            Color.rgb(56, 174, 178),
            Color.rgb(191, 31, 84),
            Color.rgb(255, 252, 252),
            Color.rgb(0, 89, 73),
            Color.rgb(255, 255, 255),
            Color.rgb(255, 255, 255),
            Color.rgb(255, 255, 255),
            Color.rgb(255, 255, 255),
            Color.rgb(125, 168, 255)
    );

    /**
     * Colour of the name for each thumbnail position, indexed the same way as textColors.
     */
    public List<Integer> nameColors = Arrays.asList(
            Color.rgb(255, 193, 7),
            Color.rgb(255, 193, 7),
            Color.rgb(129, 170, 208),
            Color.rgb(242, 61, 121),
            Color.rgb(200, 70, 41),
            Color.rgb(84, 170, 177),
            Color.rgb(255, 255, 255),
            Color.rgb(255, 255, 255),
            Color.rgb(207, 56, 132),
            Color.rgb(230, 105, 156),
            Color.rgb(52, 191, 198),
            Color.rgb(251, 204, 34),
            Color.rgb(236, 102, 142),
            Color.rgb(113, 60, 141),
            Color.rgb(238, 205, 77),
            Color.rgb(220, 83, 113),
            Color.rgb(44, 94, 99),
            Color.rgb(239, 124, 145)
    );

    public List<Integer> cardBackgrounds = Arrays.asList(
            R.drawable.card_bg_1_0,
            R.drawable.card_bg_2_0,
            R.drawable.card_bg_3_0,
            R.drawable.card_bg_4_0,
            R.drawable.card_bg_5_0,
            R.drawable.card_bg_6_0,
            R.drawable.card_bg_7_0,
            R.drawable.card_bg_8_0,
            R.drawable.card_bg_9_0,
            R.drawable.card_bg_10_0,
            R.drawable.card_bg_11_0,
            R.drawable.card_bg_12_0,
            R.drawable.card_bg_13_0,
            R.drawable.card_bg_14_0,
            R.drawable.card_bg_15_0,
            R.drawable.card_bg_16_0,
            R.drawable.card_bg_17_0,
            R.drawable.card_bg_18_0
    );

    /**
     * Card backgrounds that setSelecting applies, one per thumbnail position.
     */
    public List<Integer> cardBackgroundAlts = Arrays.asList(
            R.drawable.card_bg_1_1,
            R.drawable.card_bg_2_1,
            R.drawable.card_bg_3_1,
            R.drawable.card_bg_4_1,
            R.drawable.card_bg_5_1,
            R.drawable.card_bg_6_1,
            R.drawable.card_bg_7_1,
            R.drawable.card_bg_8_1,
            R.drawable.card_bg_9_1,
            R.drawable.card_bg_10_1,
            R.drawable.card_bg_11_1,
            R.drawable.card_bg_12_1,
            R.drawable.card_bg_13_1,
            R.drawable.card_bg_14_1,
            R.drawable.card_bg_15_1,
            R.drawable.card_bg_16_1,
            R.drawable.card_bg_17_1,
            R.drawable.card_bg_18_1
    );

    /**
     * Background of the name area, one per thumbnail position.
     */
    public List<Integer> cardNameBackgrounds = Arrays.asList(
            R.drawable.card_name_1,
            R.drawable.card_name_2,
            R.drawable.card_name_3,
            R.drawable.card_name_4,
            R.drawable.card_name_5,
            R.drawable.card_name_6,
            R.drawable.card_name_7,
            R.drawable.card_name_8,
            R.drawable.card_name_9,
            R.drawable.card_name_10,
            R.drawable.card_name_11,
            R.drawable.card_name_12,
            R.drawable.card_name_13,
            R.drawable.card_name_14,
            R.drawable.card_name_15,
            R.drawable.card_name_16,
            R.drawable.card_name_17,
            R.drawable.card_name_18
    );

    /**
     * setColor outlines one of these ids and clearBorderAll walks all of them. clickThumbnail
     * finds its position from the view's tag rather than from this list.
     */
    public List<Integer> thumbnailIds = Arrays.asList(
            R.id.img1,
            R.id.img2,
            R.id.img3,
            R.id.img4,
            R.id.img5,
            R.id.img6,
            R.id.img7,
            R.id.img8,
            R.id.img9,
            R.id.img10,
            R.id.img11,
            R.id.img12,
            R.id.img13,
            R.id.img14,
            R.id.img15,
            R.id.img16,
            R.id.img17,
            R.id.img18
    );

    /*
    *
    * LIFECYCLE METHODS
    *
    * */

    @Override
    public int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    public void initComponents() {
        // initUI calls findViewById on the thumbnails through setSelecting, so the layout must
        // already be inflated here.
        initUI();
        initControl();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume, not once in initComponents, picks up card data that was
        // stored while another screen was on top.
        refreshScreen();
        initData();
    }

    /*
    *
    * METHODS
    *
    * */

    /**
     * Khởi tạo các UI element
     */
    private void initUI() {
        setupHeader(R.drawable.btn_back, "THIỆP KỶ NIỆM", 0);
        // Starts with the first style: background 1 with img1 outlined.
        setSelecting(0);
    }

    private void initControl() {

    }

    /**
     * Khởi tạo dữ liệu cho màn hình
     */
    private void initData() {
        // Hawk returns null when nothing is stored under this key, which selects the database
        // branch below.
        cardInfo = Hawk.get("KEY_BABY_CARD_INFO");
        babyInfo = DatabaseManager.getActiveBabyInfo();

        String image = "";
        if(cardInfo != null) {
            congratulate.setText(cardInfo.msg);

            // Only the non-zero parts are joined. Years 1, months 0, days 5 gives "1 Tuổi 5 Ngày".
            // If years is 0, the text keeps a leading space, and all zeros leaves the greeting
            // empty.
            String greeting_text = "";
            if(cardInfo.years > 0) {
                greeting_text += String.format("%s Tuổi", cardInfo.years);
            }
            if(cardInfo.months > 0) {
                greeting_text += String.format(" %s Tháng", cardInfo.months);
            }
            if(cardInfo.days > 0) {
                greeting_text += String.format(" %s Ngày", cardInfo.days);
            }
            // 0 shows the cake and 1 hides it but keeps its space. Any other value leaves the
            // visibility set on an earlier resume.
            if(cardInfo.showCake == 0) {
                cake.setVisibility(View.VISIBLE);
            } else if(cardInfo.showCake == 1) {
                cake.setVisibility(View.INVISIBLE);
            }
            greeting.setText(greeting_text);
            name.setText(cardInfo.name);
            image = cardInfo.image;
        } else {
            if(babyInfo == null) {
                greeting.setText("0 Ngày Tuổi");
                name.setText("Con Yêu");
                // Returns before loadAvatar, so the avatar keeps whatever image it already shows.
                return;
            } else {
                LocalDate birthDate = Instant.ofEpochMilli(babyInfo.birthday.getTime())
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate();
                LocalDate now = LocalDate.now();
                // Period.between splits the age into years, months and days, and toTotalMonths
                // folds the years into months. 1 year 3 months 10 days gives 15.
                Period p = Period.between(birthDate, now);
                greeting.setText(p.toTotalMonths() + "\nTháng Tuối");
                name.setText(babyInfo.name);
                image = babyInfo.avatar_path;
            }
        }

        // The folder read depends on cardInfo, so this must run after cardInfo is assigned above.
        loadAvatar(image);
    }

    /**
     * Cuộn lên dòng đầu tiên của màn hình
     */
    public void gotoTop() {
        // Animates scrollY from the current offset down to 0 over 400 ms rather than jumping.
        ObjectAnimator anim = ObjectAnimator.ofInt(scrollViewMain, "scrollY",  scrollViewMain.getScrollY(), 0);
        anim.setDuration(400);
        anim.start();
    }

    /**
     * Đổi màu chữ theo vị trí hình thu nhỏ
     */
    private void setColor(int position) {
        // position must be 0 to 17, or get throws IndexOutOfBoundsException.
        congratulate.setTextColor(textColors.get(position));
        name.setTextColor(nameColors.get(position));
        // Every border is cleared before the red one is added, so only the selected thumbnail
        // stays outlined.
        clearBorderAll();
        findViewById(thumbnailIds.get(position)).setBackgroundResource(R.drawable.bg_input_red);
    }

    /**
     * Đặt background cho thiệp khi chọn 1 thumbnail
     */
    private void setSelecting(int position) {
        card.setBackgroundResource(cardBackgroundAlts.get(position));
        card_name.setBackgroundResource(cardNameBackgrounds.get(position));
        setColor(position);
    }

    /**
     * Xóa border của ảnh thumbnail
     */
    private void clearBorderAll() {
        for(Integer thumbnailId : thumbnailIds) {
            findViewById(thumbnailId).setBackgroundResource(0);
        }
    }

    /**
     * Cuộn lên đầu tiên của màn hình và xử lý các thumbnail khi lựa chọn
     */
    @OnClick({ R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7, R.id.img8, R.id.img9, R.id.img10, R.id.img11, R.id.img12, R.id.img13, R.id.img14, R.id.img15, R.id.img16, R.id.img17, R.id.img18 })
    public void clickThumbnail(View v) {
        gotoTop();
        // Tags are 1-based, so tag "3" selects index 2. A missing or non-numeric tag throws.
        setSelecting(Integer.parseInt(v.getTag().toString()) - 1);
    }

    @OnClick(R.id.edit_info)
    public void gotoEdit() {
        startActivity(CardInfoActivity.class);
    }

    /**
     * Chia sẻ hình ảnh trên thiệp
     */
    @OnClick(R.id.share)
    public void shareImage() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Asks at runtime only on API 28 and lower, and only when write access is not yet granted.
        // Otherwise sharing starts at once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && permissionCheck != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            Nammu.askForPermission(this, permissions, new PermissionCallback() {
                @Override
                public void permissionGranted() {
                    // Granting leads to the same doShare path as the direct branch.
                    shareCard(CardActivity.this);
                }

                @Override
                public void permissionRefused() {
                    // Refusing closes the whole card screen, not just the share action.
                    finish();
                }
            });
        } else {
            doShare();
        }
    }

    /**
     * Lưu hình ảnh trên thiệp
     */
    @OnClick(R.id.save)
    public void saveImage() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Same version and permission rule as shareImage, leading to save().
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && permissionCheck != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            Nammu.askForPermission(this, permissions, new PermissionCallback() {
                @Override
                public void permissionGranted() {
                    saveCardFile(CardActivity.this);
                }

                @Override
                public void permissionRefused() {
                    // As with sharing, a refusal closes the screen.
                    finish();
                }
            });
        } else {
            save();
        }
    }

    /**
     * Tải ảnh đại diện lên thiệp
     */
    private void loadAvatar(String img_name) {
        // An empty name skips loading and leaves the current avatar in place.
        if(StringUtility.isEmpty(img_name)) return;
        try {
            // Read from "card" under app-private files, or from "avatar" (the baby's) with no saved card.
            Bitmap thePic = ImageRotator.rotateImage(getFilesDir().getAbsolutePath()  + System.getProperty("file.separator") + (cardInfo != null ? "card" : "avatar") + System.getProperty("file.separator") + img_name);
            avatar.setImageBitmap(thePic);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading or rotating the file falls back to the default avatar.
            avatar.setImageResource(R.drawable.avatar_default);
        }
    }

    /**
     * Lưu file hình ảnh chia sẻ
     */
    private File save() {
        // The drawing cache captures the card view as it is drawn now, with the chosen background,
        // colours and avatar.
        card.setDrawingCacheEnabled(true);
        Bitmap bitmap = card.getDrawingCache();
        String filename = "";
        FileOutputStream outputStream = null;
        try {
            // The millisecond timestamp gives each save its own file name.
            filename = getResources().getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".jpg";
            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            File f = new File(filePath + System.getProperty("file.separator") + filename);
            outputStream = new FileOutputStream(f);
            // JPEG at quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.close();
            showToast("Lưu thiêp thành công!");
            // doShare uses the returned file, and the null below tells it the save failed.
            return f;
        } catch (IOException e) {
            e.printStackTrace();
            showToast("Lưu thiêp không thành công!");
        }
        return null;
    }

    /**
     * Thự hiện lưu trạng thái file hình ảnh
     */
    public static File saveCardFile(CardActivity activity) {
        // Lets the permission callback in saveImage reach the activity. The returned file is not
        // used there.
        return activity.save();
    }

    /**
     * Thực hiện chức năng chia sẻ trên màn hình
     */
    private void doShare() {
        // Every share writes a new copy to Pictures first, so it also leaves a saved image and
        // shows the save toast.
        File file = save();
        if(file == null) {
            showToast("Chia sẻ không thành công!");
            return;
        }
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        // FileProvider turns the path into a content URI that the receiving app can read. The
        // authority must match a provider declared for this app, or getUriForFile throws.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.example.conyeu.fileprovider", file));
        startActivity(share);
    }

    /**
     * Thực hiện chức năng chia sẻ trên màn hình
     */
    public static void shareCard(CardActivity activity) {
        // Lets the permission callback in shareImage reach the activity's doShare.
        activity.doShare();
    }
}
