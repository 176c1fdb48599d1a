/*
 * Lets the user edit what a card shows: a name, an age given as years, months and days, a message,
 * a cake choice and a photo. initComponents runs initUI, initData and initControl in that order.
 * initData fills the form from the CardInfo stored in Hawk under KEY_BABY_CARD_INFO, or from
 * defaults. A picked photo goes from onActivityResult through deliverPhoto to onPhotosReturned.
 * submit validates the form, and updateCard writes the card back to Hawk.
 */
package com.telvorix.android.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.telvorix.android.R;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.dbmanager.model.CardInfo;
import com.telvorix.android.dialog.TemplateDialog;
import com.telvorix.android.utility.BitmapUtility;
import com.telvorix.android.utility.ImageRotator;
import com.telvorix.android.utility.StringUtility;
import com.yinglan.keyboard.HideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class CardInfoActivity extends BaseActivity {

    @BindView(R.id.main_scroll)
    ScrollView main_scroll;
    @BindView(R.id.input_name)
    EditText input_name;
    @BindView(R.id.input_years)
    EditText input_years;
    @BindView(R.id.input_months)
    EditText input_months;
    @BindView(R.id.input_days)
    EditText input_days;
    @BindView(R.id.input_msg)
    EditText input_msg;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.goto_template)
    TextView goto_template;

    /**
     * Shared by the radio listener, the photo handler and updateCard, and null until initData
     * runs. showCake and image are set on it directly, not read from views at save time.
     */
    public CardInfo cardInfo;
    public BabyInfo babyInfo;

    /**
     * Static entry point called from the EasyImage callback with the activity passed explicitly;
     * it only forwards to the private handler.
     */
    public static void deliverPhoto(CardInfoActivity activity, File photoFile) {
        activity.onPhotosReturned(photoFile);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_info;
    }

    @Override
    public void initComponents() {
        Nammu.init(this);
        initUI();
        initData();
        initControl();
    }

    private void loadAvatar() {
        // With no stored file name, the avatar keeps whatever image it already shows.
        if (StringUtility.isEmpty(cardInfo.image)) return;

        try {
            // Files live in a card folder under the app's files dir, the same folder
            // onPhotosReturned writes to, so only the bare file name is stored in the card.
            String imagePath = getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + "card"
                    + System.getProperty("file.separator") + cardInfo.image;
            Bitmap myBitmap = ImageRotator.rotateImage(imagePath);
            avatar.setImageBitmap(myBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure to read or rotate the file falls back to the default avatar.
            avatar.setImageResource(R.drawable.avatar_default);
        }
    }

    private void onPhotosReturned(File photoFile) {

        String folderPath = getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + "card";
        String fileName = System.currentTimeMillis() + ".jpg";

        try {
            Bitmap myBitmap = ImageRotator.rotateImage(photoFile.getPath());
            int resize_w = 300;
            // Height keeps the photo's aspect ratio at a fixed width of 300: a 1200x1600 photo
            // gives 300*1600/1200 = 400. Multiplying before dividing keeps the integer rounding to
            // a single step.
            int resize_h = resize_w * myBitmap.getHeight() / myBitmap.getWidth();
            myBitmap = BitmapUtility.getInstance().getResizedBitmap(myBitmap, resize_w, resize_h);
            String full_path = folderPath + System.getProperty("file.separator") + fileName;
            BitmapUtility.getInstance().saveBitmapImage(myBitmap, full_path);
        } catch (IOException e) {
            showToast("Có lỗi khi xử lý lưu ảnh.");
            // The card keeps its previous photo when the new one could not be written.
            return;
        }

        cardInfo.image = fileName;
        loadAvatar();
    }

    private void updateCard(){
        // Reads every text field at save time; each age field is parsed with 0 as the fallback
        // passed to StringUtility.parseInt.
        cardInfo.name = input_name.getText().toString();
        cardInfo.years = StringUtility.parseInt(input_years.getText().toString(), 0);
        cardInfo.months = StringUtility.parseInt(input_months.getText().toString(), 0);
        cardInfo.days = StringUtility.parseInt(input_days.getText().toString(), 0);
        cardInfo.msg = input_msg.getText().toString();
        // Stores the whole object, including showCake and image set earlier, under the same key
        // initData reads back.
        Hawk.put("KEY_BABY_CARD_INFO", cardInfo);
        onBackPressed();
    }

    @OnClick(R.id.goto_template)
    public void gotoTemplate() {
        PopupCallback popupCallback = new PopupCallback() {
            @Override
            public void onCancel(String tag) {

            }

            @Override
            public void onDoing(String tag) {
                // The string the template dialog passes to onDoing replaces the whole message;
                // cancelling leaves the field as it was.
                input_msg.setText(tag);
            }
        };
        TemplateDialog.newInstance(this, popupCallback).show(getSupportFragmentManager(), "TemplateDialog");
    }

    public void initControl() {
        HideUtil.init(this);
        // Only radio2 sets showCake to 1, and any other checked id stores 0. The listener is
        // attached after initData, so its radio.check call does not fire it, and cardInfo already
        // exists.
        radio.setOnCheckedChangeListener((group, checkedId) -> {
            cardInfo.showCake = checkedId == R.id.radio2 ? 1 : 0;
        });

    }

    public void initData() {
        cardInfo = Hawk.get("KEY_BABY_CARD_INFO");
        babyInfo = DatabaseManager.getActiveBabyInfo();

        // Nothing saved yet: start a fresh CardInfo and prefill the name from the active baby if
        // there is one, otherwise use fixed default name and message texts. It then returns
        // without touching the age fields, avatar or radio.
        if (cardInfo == null) {
            cardInfo = new CardInfo();
            if (babyInfo != null) input_name.setText(babyInfo.name);
            else {
                input_name.setText("Con Yêu");
                input_msg.setText("Chúc Mừng");
            }
            return;
        }

        loadAvatar();

        input_name.setText(cardInfo.name);
        // A stored 0 is shown as an empty field; submit treats an empty field the same as 0.
        input_years.setText(0 == cardInfo.years ? "" : "" + cardInfo.years);
        input_months.setText(0 == cardInfo.months ? "" : "" + cardInfo.months);
        input_days.setText(0 == cardInfo.days ? "" : "" + cardInfo.days);
        input_msg.setText(StringUtility.isEmpty(cardInfo.msg) ? "Chúc mừng" : cardInfo.msg);
        radio.check(1 == cardInfo.showCake ? R.id.radio2 : R.id.radio1);
    }

    public void initUI() {
        // The right header icon is handled by onRightClick, which scrolls the form back to the
        // top.
        setupHeader(R.drawable.btn_back, "THÔNG TIN TRÊN THIỆP", R.drawable.btn_go_to_top);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a picked image is acted on; picker errors and cancellations are ignored, so the
        // current photo stays.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new EasyImage.Callbacks() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // choose avatar
                deliverPhoto(CardInfoActivity.this, imageFile);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
            }
        });
    }

    @Override
    public void onDestroy() {
        EasyImage.clearConfiguration(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshScreen();
    }

    @Override
    public void onRightClick() {
        // Animates scrollY from the current offset to 0 over 400 ms instead of jumping.
        ObjectAnimator anim = ObjectAnimator.ofInt(main_scroll, "scrollY", main_scroll.getScrollY(), 0);
        anim.setDuration(400);
        anim.start();
    }

    @OnClick(R.id.avatar)
    public void selectAvatar() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");

        // On API 28 and lower, if storage write access is not granted, permissions are requested
        // first and the chooser opens only once they are granted. On newer versions the chooser
        // opens directly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && permissionCheck != PackageManager.PERMISSION_GRANTED) {
            Nammu.askForPermission(this, new String[]{
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.CAMERA",
                    },
                    new PermissionCallback() {
                        @Override
                        public void permissionGranted() {
                            EasyImage.openChooserWithDocuments(CardInfoActivity.this, "Select photo", 0);
                        }

                        @Override
                        public void permissionRefused() {
                            // Refusing the permissions closes this screen without saving the form.
                            finish();
                        }
                    });
        } else {
            EasyImage.openChooserWithDocuments(this, "Select photo", 0);
        }
    }


    /**
     * The checks run in order and the first failure is shown. The loop body runs once; a valid
     * form saves and returns before the alert. The age rule needs at least one field above 0.
     */
    @OnClick(R.id.submit)
    public void submit() {
        String message = "";
        do {
            if (StringUtility.isEmpty(input_name.getText().toString())) {
                message = "Tên không được để trống!";
            } else if (StringUtility.isEmpty(input_msg.getText().toString())) {
                message = "Lời chúc không được để trống!";
            } else if (StringUtility.parseInt(input_years.getText().toString(), 0) <= 0
                && StringUtility.parseInt(input_months.getText().toString(), 0) <= 0
                    && StringUtility.parseInt(input_days.getText().toString(), 0) <= 0
            ){
                message = "Số tuổi, số tháng tuổi, số ngày tuổi, phải có ít nhất mội giá trị lớn hơn 0!";
            } else {
                updateCard();
                return;
            }
        } while (false);
        alert("Lỗi", message);
    }

}
