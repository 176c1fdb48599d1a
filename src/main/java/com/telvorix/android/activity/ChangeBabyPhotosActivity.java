/*
 * Lets the user add or edit one BabyPhotos record: a photo, a note and a date. initComponents
 * reads the intent to choose ADD or UPDATE, loads or creates the record, and fills the header,
 * buttons, note field, image and date picker. A picked image comes back through onActivityResult,
 * is rotated and downscaled, and is written with a thumbnail under the app's files directory in
 * BabyPhotos; the record keeps only the file name. save copies the picker date and the note into
 * the same record and persists it. delete removes the record and its two files. Both then go back.
 */
package com.telvorix.android.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ortiz.touchview.TouchImageView;
import com.telvorix.android.R;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyPhotos;
import com.telvorix.android.utility.BitmapUtility;
import com.telvorix.android.utility.Constant;
import com.telvorix.android.utility.ImageRotator;
import com.telvorix.android.utility.ShareUtility;
import com.telvorix.android.utility.StringUtility;
import com.yinglan.keyboard.HideUtil;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class ChangeBabyPhotosActivity extends BaseActivity {
    /**
     * Set once in initPreData and read by initUI and onRightClick; it stays ADD unless the intent
     * says otherwise.
     */
    public Constant.ACTION action = Constant.ACTION.ADD;
    /**
     * The record that every handler reads and changes. img_path holds only a file name inside the
     * BabyPhotos folder, not a full path.
     */
    public BabyPhotos babyPhotos;

    public static final String EXTRA_ACTION = "EXTRA_ACTION";
    public static final String EXTRA_ITEM_ID = "EXTRA_ITEM_ID";
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.update_control)
    LinearLayout update_control;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.input_info)
    EditText input_info;
    @BindView(R.id.datePicker)
    DatePicker datePicker;
    /**
     * Folder inside getFilesDir() that holds full images and their thumb_ copies; loadImage,
     * onPhotosReturned, delete, onRightClick and zoomImage all build their paths from it.
     */
    public static final String BABY_PHOTOS_SUB_FOLDER = "BabyPhotos";

    /**
     * Static bridge so the EasyImage callback in onActivityResult can reach the private
     * onPhotosReturned.
     */
    public static void handlePhotosReturned(ChangeBabyPhotosActivity activity, File file) {
        activity.onPhotosReturned(file);
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_change_baby_photo;
    }

    @Override
    public void initComponents() {
        // Order matters here: Nammu is initialized before selectImage can ask for permissions, and
        // initPreData runs before initUI because initUI reads action and babyPhotos.
        Nammu.init(this);
        initPreData();
        initUI();
        initData();
        initControl();
        HideUtil.init(this);
        refreshScreen();
    }

    private void initControl() {
    }

    private void initData() {

    }

    /**
     * Without the action extra, `action` stays ADD. UPDATE expects EXTRA_ITEM_ID in the same
     * bundle. A new record starts with a null Id and is tied to the currently active baby.
     */
    private void initPreData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(EXTRA_ACTION)) {
            action = (Constant.ACTION) bundle.getSerializable(EXTRA_ACTION);
        }
        if (action == Constant.ACTION.UPDATE) {
            babyPhotos = DatabaseManager.getBabyPhotosWithId(bundle.getInt(EXTRA_ITEM_ID));

        } else {

            babyPhotos = new BabyPhotos();
            babyPhotos.Id = null;
            babyPhotos.baby_id = DatabaseManager.getActiveBabyInfo().Id;
        }
    }

    private void initUI() {
        // ADD shows the single save button. UPDATE swaps it for the update controls, adds a right
        // header icon that shares the photo, and fills in the saved note.
        switch (action) {
            case ADD:
                setupHeader(R.drawable.btn_back,"THÊM KHOẢNH KHẮC",0);
                update_control.setVisibility(View.GONE);
                save.setVisibility(View.VISIBLE);
                break;
            case UPDATE:

                setupHeader(R.drawable.btn_back,"CẬP NHẬT",R.drawable.btn_actions);
                save.setVisibility(View.GONE);
                update_control.setVisibility(View.VISIBLE);
                input_info.setText(babyPhotos.img_note);
                break;
        }
        loadImage();
        // Midnight at the start of today becomes the latest date the picker allows, so a moment
        // cannot be dated in the future.
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        long max_day = now.getTime().getTime();
        datePicker.setMaxDate(max_day);
        // Blocks focus on the picker's child views, so tapping them does not start text input.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        datePicker.setCalendarViewShown(false);
        Calendar cal = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);

        // The picker opens on today for a new record and on the stored date when the record has
        // one.
        if (babyPhotos.img_time != null) {
            cal.setTime(babyPhotos.img_time);
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
        }

        // The change listener does nothing; save reads the picker's current values directly.
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        });//no op

    }

    private void loadImage() {
        // With no image recorded yet, the layout's default image stays.
        if (StringUtility.isEmpty(babyPhotos.img_path)) return;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + BABY_PHOTOS_SUB_FOLDER + System.getProperty("file.separator") + babyPhotos.img_path);
            image.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            image.setImageResource(R.drawable.icon_camera);
        }

    }

    private void onPhotosReturned(File photoFile) {

        // Each picked image gets a new name from the current time in milliseconds, so a
        // replacement never overwrites the previous file.
        String folder = getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + BABY_PHOTOS_SUB_FOLDER;

        String fileName = (System.currentTimeMillis()) + ".jpg";


        try {
            // The bitmap is rotated from the file before any resizing.
            Bitmap main = ImageRotator.rotateImage(photoFile.getPath());

            // Only images wider than the limit shrink, and they keep their aspect ratio: a
            // 4000x3000 photo becomes IMAGE_MAX_SIZE wide and three quarters of that tall.
            // Narrower images keep their size.
            if (main.getWidth() > Constant.IMAGE_MAX_SIZE) {
                int newHeight = Constant.IMAGE_MAX_SIZE * main.getHeight() / main.getWidth();
                main = BitmapUtility.getInstance().getResizedBitmap(main, Constant.IMAGE_MAX_SIZE, newHeight);
            }

            BitmapUtility.getInstance().saveBitmapImage(main, folder + System.getProperty("file.separator") + fileName);

            // thumbnail, 300px wide
            int newHeight = 300 * main.getHeight() / main.getWidth();
            // Height follows the saved image's ratio, using integer division: 4000x3000 gives
            // 300x225, and 1000x1500 gives 300x450.
            Bitmap thumb = BitmapUtility.getInstance().getResizedBitmap(main, 300, newHeight);

            // delete relies on the thumb_ prefix on the same file name to find the thumbnail.
            BitmapUtility.getInstance().saveBitmapImage(thumb, folder + System.getProperty("file.separator") + "thumb_" + fileName);

        } catch (IOException e) {
            showToast("Có lỗi khi xử lý lưu ảnh.");
            // The record keeps its previous image when the new one could not be written.
            return;
        }
        // Only the in-memory record changes here; the new name reaches the database when save
        // runs.
        babyPhotos.img_path = fileName;
        loadImage();


    }

    @OnClick(R.id.delete)
    public void delete() {
        // onCancel does nothing, so the record and its files stay as they were.
        confirmWithCallback("Xóa Khoảnh Khắc", "Bạn chắc chắn muốn xóa khoảnh khắc này của con yêu?", "Xóa", "Hủy", new PopupCallback() {
            @Override
            public void onCancel(String s) {

            }

            @Override
            public void onDoing(String s) {
                // Removes the database record first, then the image file and its thumbnail if
                // they exist.
                babyPhotos.delete();
                // Paths use the same folder and the same thumb_ naming as onPhotosReturned.
                String path = getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + BABY_PHOTOS_SUB_FOLDER + System.getProperty("file.separator") + babyPhotos.img_path;
                File file = new File(path);
                if (file.exists()) file.delete();
                File thumb = new File(file.getParentFile(), "thumb_" + babyPhotos.img_path);
                if (thumb.exists()) thumb.delete();


                onBackPressed();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage decides whether this result belongs to it. Only a picked image is handled; a
        // cancel or a picker error leaves the current image untouched.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new EasyImage.Callbacks() {

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                handlePhotosReturned(ChangeBabyPhotosActivity.this,imageFile);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }


        });
    }


    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        // Sharing applies only to an existing record being edited, and it sends the full-size
        // image rather than the thumbnail.
        if(action == Constant.ACTION.UPDATE){
            String path = getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + BABY_PHOTOS_SUB_FOLDER + System.getProperty("file.separator") + babyPhotos.img_path;
            ShareUtility.getInstance(this).shareScreenshot(new File(path));
        }
    }

    /**
     * Bound to both the save and update buttons, so the same call persists a new record and an
     * existing one.
     */
    @OnClick({R.id.save, R.id.update})
    public void save() {

        int year = datePicker.getYear();
        int month = datePicker.getMonth();
        int day = datePicker.getDayOfMonth();
        // The Calendar starts at the current moment, and set changes only year, month and day, so
        // the stored time keeps the current hour, minute and second. DatePicker months are
        // zero-based like Calendar's, so they pass through unchanged.
        Calendar newDate = Calendar.getInstance();
        newDate.set(year, month, day);

        babyPhotos.img_time = newDate.getTime();

        babyPhotos.img_note = input_info.getText().toString();

        babyPhotos.save();

        onBackPressed();
    }

    @OnClick(R.id.image)
    public void selectImage() {

        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int currentapiVersion = Build.VERSION.SDK_INT;
        // The storage permission check applies only up to API 28. On newer versions, or once the
        // permission is granted, the chooser opens at once.
        if ((currentapiVersion <= Build.VERSION_CODES.P) && (permissionCheck != PackageManager.PERMISSION_GRANTED)) {

            String[] listPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

            Nammu.askForPermission(this, listPermission, new PermissionCallback() {
                @Override
                public void permissionGranted() {
                    EasyImage.openChooserWithDocuments(ChangeBabyPhotosActivity.this, "Select photo", 0);
                }

                @Override
                public void permissionRefused() {
                    // A refusal closes the screen without saving.
                    finish();
                }
            });

        } else {

            EasyImage.openChooserWithDocuments(this, "Select photo", 0);
        }
    }

    @OnClick(R.id.btn_zoom)
    public void zoomImage() {

        // With no image there is nothing to enlarge, so the tap is ignored.
        if (StringUtility.isEmpty(babyPhotos.img_path)) return;
        final Dialog dialog = new Dialog(ChangeBabyPhotosActivity.this, R.style.FullHeightDialog);
        // The dialog ignores back presses and outside taps; only the close button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_show_image);


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final TouchImageView img = dialog.findViewById(R.id.img);

        // Decodes the full-size file rather than the thumbnail, so zooming shows full detail.
        Bitmap bitmap = BitmapFactory.decodeFile(getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + BABY_PHOTOS_SUB_FOLDER + System.getProperty("file.separator") + babyPhotos.img_path);
        img.setImageBitmap(bitmap);

        // Starts slightly zoomed in; TouchImageView then lets the user pinch and pan.
        img.setZoom(1.2f);
        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
}
