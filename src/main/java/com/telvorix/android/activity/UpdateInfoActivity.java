/*
 * Lets the user create or edit a baby's profile: name, gender, birthday and an avatar photo.
 * initData decides from the intent whether to add or edit and then loads or creates the BabyInfo.
 * bindBabyToForm copies that record into the views, and the radio listener and photo picker write
 * back into the same object. submit checks the name before updateUser saves the record and sets
 * the alarms again. With more than one baby stored, the header's right button opens a picker that
 * swaps in another baby and rebinds the form.
 */
package com.telvorix.android.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.telvorix.android.R;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.dialog.SelectBabyDialog;
import com.telvorix.android.utility.BitmapUtility;
import com.telvorix.android.utility.Constant;
import com.telvorix.android.utility.ImageRotator;
import com.telvorix.android.utility.StringUtility;
import com.telvorix.android.utility.alarm.AlarmManagerHelper;
import com.yinglan.keyboard.HideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class UpdateInfoActivity extends BaseActivity {
    @BindView(R.id.main_scroll)
    ScrollView main_scroll;
    @BindView(R.id.input_name)
    EditText input_name;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.datePicker)
    DatePicker datePicker;
    @BindView(R.id.avatar)
    CircleImageView avatar;

    /**
     * Intent extra keys for the action mode and the serialized baby to edit; initData reads both.
     */
    public static final String EXTRA_MODE = "EXTRA_MODE";
    public static final String EXTRA_BABY = "EXTRA_BABY";

    /**
     * Used as the Hawk key for the tip counter, so the count is kept per class name.
     */
    public final String className = getClass().getSimpleName();

    /**
     * Working copy of the birthday that keeps its value between bindings, so a baby with no
     * birthday is shown with whatever date the calendar already held, at first the current moment.
     */
    private Calendar birthday = Calendar.getInstance();

    /**
     * The record being edited, shared by the form binding, the gender listener, the photo handler
     * and updateUser.
     */
    public BabyInfo baby;
    public Constant.ACTION mode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_info;
    }

    @Override
    public void initComponents() {
        // Nammu is set up first so that selectAvatar can request permissions later.
        Nammu.init(this);

        // initData binds the form before initControl attaches the gender listener, so the first
        // radio check does not write back into baby.
        initData();
        initUI();
        initControl();
    }

    public void bindBabyToForm()
    {
        loadAvatar();
        input_name.setText(baby.name);

        if(baby.gender != Constant.NU)
            radio.check(R.id.radio1);
        else
            radio.check(R.id.radio2);

        Date date = baby.birthday;
        if (date != null) {
            birthday.setTime(date);
        }
        // Max date is today at 00:00; the picker limits by day, so today stays selectable and
        // tomorrow does not.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        datePicker.setMaxDate(c.getTime().getTime());
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        datePicker.setCalendarViewShown(false);
        // The change listener is empty; updateUser reads the chosen date straight from the picker.
        datePicker.init(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        });
    }

    private void loadAvatar() {
        // With no baby or no avatar file name, the default image is shown.
        if(baby == null || StringUtility.isEmpty(baby.avatar_path)){
            avatar.setImageResource(R.drawable.avatar_default);
        }else{
            try {

                // avatar_path holds only the file name; the full path is rebuilt as an avatar
                // folder inside the app's private files directory.
                String fullPath = getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + "avatar" + System.getProperty("file.separator") + baby.avatar_path;
                Bitmap bitmap = BitmapFactory.decodeFile(fullPath);
                avatar.setImageBitmap(bitmap);
            } catch (Exception ex) {
                ex.printStackTrace();
                avatar.setImageResource(R.drawable.avatar_default);
            }

        }
    }

    @OnClick(R.id.avatar)
    public void selectAvatar()
    {
        int check = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Permission is requested only up to Android 9 and only while write access is missing;
        // from Android 10 the chooser opens directly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && check != PackageManager.PERMISSION_GRANTED) {
            Nammu.askForPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionCallback() {
                @Override
                public void permissionGranted() {
                    EasyImage.openChooserWithDocuments(UpdateInfoActivity.this, "Select photo", 0);
                }

                @Override
                public void permissionRefused() {
                    finish();
                }
            });
        } else {
            EasyImage.openChooserWithDocuments(UpdateInfoActivity.this, "Select photo", 0);
        }
    }

    private void onPhotosReturned(File file)
    {
        // The file name is the current time in milliseconds, so each new avatar gets a new name.
        String folder = getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + "avatar";
        String name = System.currentTimeMillis() + ".jpg";
        try {
            Bitmap image = ImageRotator.rotateImage(file.getPath());
            int width = Constant.AVATAR_SIZE;
            // The height keeps the photo's aspect ratio at a fixed width, using integer division:
            // with a width of 200, a 4000 by 3000 photo becomes 200 by 150.
            int height = image.getHeight() * width / image.getWidth();
            image = BitmapUtility.getInstance().getResizedBitmap(image, width, height);
            BitmapUtility.getInstance().saveBitmapImage(image, folder + System.getProperty("file.separator") + name);
        } catch (IOException ex) {
            showToast("Có lỗi khi xử lý lưu ảnh.");
            // The baby keeps its previous avatar when the new one could not be written.
            return;
        }
        // The new name is set only after the file is written, and only on the in-memory baby; it
        // is stored when updateUser saves.
        baby.avatar_path = name;
        loadAvatar();
    }

    private void showTip()
    {
        // The tip shows while its stored count is below SHOW_TIP_COUNT, and each showing adds one
        // to the count, so it appears at most that many times.
        if(Constant.SHOW_TIP_COUNT > Hawk.get(className, 0)) {
            new SimpleTooltip.Builder(UpdateInfoActivity.this)
                    .anchorView(findViewById(R.id.image_right))
                    .text("Chọn con yêu ở đây")
                    .gravity(Gravity.BOTTOM)
                    .animated(true)
                    .focusable(true)
                    .transparentOverlay(false)
                    .modal(true)
                    .backgroundColor(getResources().getColor(R.color.color_primary_red))
                    .arrowColor(getResources().getColor(R.color.color_primary_red))
                    .textColor(getResources().getColor(R.color.white))
                    .build().show();
            Hawk.put(className, Hawk.get(className, 0) + 1);
        }
    }

    private void updateUser() {
        String prevPath = baby.avatar_path;
        // Alarms are cancelled before the save and set again after it, so they are rebuilt once
        // the new birthday is stored.
        AlarmManagerHelper.cancelAlarms(this);

        baby.avatar_path = prevPath;
        baby.name = input_name.getText().toString();
        // The time is zeroed first, so the stored birthday is the picked day at 00:00:00.000 local
        // time.
        birthday.set(Calendar.HOUR_OF_DAY, 0);
        birthday.set(Calendar.MINUTE, 0);
        birthday.set(Calendar.SECOND, 0);
        birthday.set(Calendar.MILLISECOND, 0);
        birthday.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        birthday.set(Calendar.MONTH, datePicker.getMonth());
        birthday.set(Calendar.YEAR, datePicker.getYear());
        baby.birthday = birthday.getTime();
        baby.save();

        // reset all alarm :
        AlarmManagerHelper.setAlarms(this);

        // The popup's cancel callback leaves the screen; onDoing does nothing.
        alertWithCallback("Thành công", "Lưu thông tin của con yêu thành công", new PopupCallback() {
            @Override
            public void onDoing(String param) {
            }

            @Override
            public void onCancel(String param) {
                UpdateInfoActivity.this.onBackPressed();
            }
        });
    }

    @OnClick(R.id.submit)
    public void submit() {
        // An empty name is rejected with an alert and nothing is saved.
        if (StringUtility.isEmpty(input_name.getText().toString())) {
            alert("Lỗi", "Tên không được để trống!");
            return;
        }

        updateUser();
    }

    public void initControl() {
        HideUtil.init(this);
        radio.setOnCheckedChangeListener((group, checkedId) -> {
            // The second option means NU; any other checked id means NAM.
            baby.gender = checkedId == R.id.radio2 ? Constant.NU : Constant.NAM;
        });
    }

    public void initData() {
        if (getIntent().getExtras() != null) {
            // When extras exist but carry no mode, mode is null and the code below takes the edit
            // path.
            mode = (Constant.ACTION) getIntent().getSerializableExtra(EXTRA_MODE);
            baby = (BabyInfo) getIntent().getSerializableExtra(EXTRA_BABY);
        } else {
            mode = Constant.ACTION.ADD;
        }

        if (mode == Constant.ACTION.ADD) {
            // A new baby becomes active only when no baby is stored yet.
            baby = new BabyInfo();
            if (DatabaseManager.getAllBaby().size() == 0)
                baby.is_active = 1;
        } else {
            // Editing without a passed-in baby falls back to the active one.
            if(baby == null)
                baby = DatabaseManager.getActiveBabyInfo();
        }

        bindBabyToForm();
    }

    public void initUI() {
        int icon = 0;
        // The select-baby icon and its tip appear only when more than one baby is stored;
        // otherwise the right icon passed is 0.
        if(DatabaseManager.getAllBaby().size() > 1)
        {
            icon = R.drawable.icon_select_baby;
            showTip();
        }
        setupHeader(R.drawable.btn_back, "THÔNG TIN CON YÊU", icon);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successfully picked image is handled; picker errors and cancellation are ignored.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new EasyImage.Callbacks() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {

            }

            @Override
            public void onImagePicked(File file, EasyImage.ImageSource source, int type) {
                UpdateInfoActivity.this.onPhotosReturned(file);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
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
    public void onRightClick()
    {
        SelectBabyDialog dialog = SelectBabyDialog.newInstance(this, new PopupCallback() {
            @Override
            public void onDoing(String param) {
                // The dialog passes the chosen baby's id as a string; the form is rebound to that
                // baby, replacing any unsaved edits of the baby shown before.
                UpdateInfoActivity.this.baby = DatabaseManager.getBabyById(Integer.parseInt(param));
                UpdateInfoActivity.this.bindBabyToForm();
            }

            @Override
            public void onCancel(String param) {

            }
        });
        dialog.show(getSupportFragmentManager(), "SelectBabyDialog");
    }
}
