/*
 * Creates or edits one user's vaccination record: a name, a gender, a birthday and an avatar
 * image. initComponents runs initData first, because initData calls initPreData, which loads the
 * user and sets action, and initUI and initControl both read action. On submit, updateUser saves
 * the user. For a new user only, it also writes one UserVaccine row per dose, built from each
 * Vaccine's time_step. Vaccine alarms are cancelled before each save or delete and set again
 * afterwards. A picked photo goes from onActivityResult through handlePickedPhoto and
 * onPhotosReturned to loadAvatar.
 */
package com.telvorix.android.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.dbmanager.model.UserVaccine;
import com.telvorix.android.dbmanager.model.Users;
import com.telvorix.android.dbmanager.model.Vaccine;
import com.telvorix.android.utility.BitmapUtility;
import com.telvorix.android.utility.Constant;
import com.telvorix.android.utility.ImageRotator;
import com.telvorix.android.utility.StringUtility;
import com.telvorix.android.utility.alarm.AlarmManagerHelper;
import com.yinglan.keyboard.HideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class UserDetailActivity extends BaseActivity {

    /**
     * Key for the int user id extra. If the intent carries any extras at all, the screen opens in
     * update mode, and Bundle.getInt returns 0 when this key is missing.
     */
    public static final String EXTRA_USER_ID = "EXTRA_USER_ID";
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
    @BindView(R.id.update)
    LinearLayout update;
    @BindView(R.id.create)
    LinearLayout create;
    @BindView(R.id.note)
    TextView note;

    /**
     * Shared state: initPreData fills it, the gender listener and onPhotosReturned change it, and
     * updateUser and delete persist it.
     */
    public Users user;
    /**
     * Chooses the header and buttons, whether gender and birthday are locked, and whether
     * updateUser generates a vaccine schedule.
     */
    public Constant.ACTION action = Constant.ACTION.ADD;

    /**
     * Seeded from user.birthday in initData and used to initialise the picker. updateUser then
     * overwrites it with the picker's date. It stays today if the user has no birthday.
     */
    private Calendar birthday = Calendar.getInstance();

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_user;
    }

    @Override
    public void initComponents() {
        // Must run before selectAvatar asks for permissions through Nammu.
        Nammu.init(this);
        initData();
        initUI();
        initControl();
    }

    /**
     * The add path copies name, gender, birthday and avatar from the active BabyInfo when one
     * exists, so a new record starts prefilled.
     */
    private void initPreData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int u_id = extras.getInt(EXTRA_USER_ID);
            user = DatabaseManager.getUserById(u_id);
            action = Constant.ACTION.UPDATE;
        } else {
            user = new Users();
            BabyInfo info = DatabaseManager.getActiveBabyInfo();
            if (info != null) {
                user.name = info.name;
                user.gender = info.gender;
                user.birthday = info.birthday;
                user.avatar = info.avatar_path;
            }
            action = Constant.ACTION.ADD;
        }
    }

    /**
     * Resolves the stored file name against <filesDir>/avatar. An empty name leaves the current
     * image in place, and any exception while reading shows the default drawable instead.
     */
    private void loadAvatar() {
        if (StringUtility.isEmpty(user.avatar)) {
            return;
        }
        try {
            String avatarDir = getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + "avatar";
            String avatarPath = avatarDir + System.getProperty("file.separator") + user.avatar;
            Bitmap rotatedBitmap = ImageRotator.rotateImage(avatarPath);
            avatar.setImageBitmap(rotatedBitmap);
        } catch (Exception ex) {
            ex.printStackTrace();
            avatar.setImageResource(R.drawable.avatar_default);
        }
    }

    public static void handlePickedPhoto(UserDetailActivity activity, File avatarFile) {
        activity.onPhotosReturned(avatarFile);
    }

    /**
     * The copy is named <currentTimeMillis>.jpg. It is scaled to width AVATAR_SIZE, with the
     * height kept in proportion: if the size were 300, a 3000x4000 photo becomes 300x400. The
     * multiplication comes before the division so the integer result keeps its precision.
     */
    private void onPhotosReturned(File avatarFile) {
        String avatarDir = getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + "avatar";
        String lastPath = System.currentTimeMillis() + ".jpg";
        try {
            Bitmap rotatedBitmap = ImageRotator.rotateImage(avatarFile.getPath());
            int SIZE = Constant.AVATAR_SIZE;
            rotatedBitmap = BitmapUtility.getInstance().getResizedBitmap(rotatedBitmap, SIZE, rotatedBitmap.getHeight() * SIZE / rotatedBitmap.getWidth());
            BitmapUtility.getInstance().saveBitmapImage(rotatedBitmap, avatarDir + System.getProperty("file.separator") + lastPath);
        } catch (IOException e) {
            showToast("Có lỗi khi xử lý lưu ảnh.");
        }

        // Assigned only in memory, after the try block. The new file name reaches the database on
        // the next user.save() in updateUser.
        user.avatar = lastPath;
        loadAvatar();
    }

    private void updateUser() {
        user.name = input_name.getText().toString();

        // Clearing the time fields stores the birthday as local midnight of the picked day. That
        // midnight is also the start point for every dose date below.
        birthday.set(Calendar.HOUR_OF_DAY, 0);
        birthday.set(Calendar.MINUTE, 0);
        birthday.set(Calendar.SECOND, 0);
        birthday.set(Calendar.MILLISECOND, 0);
        birthday.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        birthday.set(Calendar.MONTH, datePicker.getMonth());
        birthday.set(Calendar.YEAR, datePicker.getYear());

        user.birthday = birthday.getTime();

        // The user is saved before the schedule is built, because each UserVaccine needs
        // user.getId().
        user.save();

        // cập nhật lịch tiêm cho người này
        AlarmManagerHelper.cancelVaccineAlarms(this);
        if (action == Constant.ACTION.ADD) {
            List<Vaccine> vaccines = DatabaseManager.getAllVaccine();
            for (Vaccine v : vaccines) {
                // These vaccine ids are never scheduled. Id 14 (HPV) is skipped unless gender is 1 (girl).
                if (v.Id == 3 || v.Id == 16 || v.Id == 15) {
                    continue;
                }
                if (v.Id == 14 && user.gender != Constant.NU) {
                    continue;
                }
                // time_step holds semicolon-separated steps of the form "N-unit", where unit is d,
                // w, m or y. Each step is added to the date of the previous dose, starting from
                // the birthday. Example: "2-m;1-m" gives dose 1 at birth plus 2 months and dose 2
                // at birth plus 3 months.
                String[] arr = v.time_step.split(";");
                Calendar v_next_date = Calendar.getInstance();
                v_next_date.setTime(user.birthday);

                for (int i = 0; i < arr.length; i++) {
                    UserVaccine uv = new UserVaccine();
                    uv.u_id = (int) user.getId().longValue();
                    uv.v_id = v.Id;
                    // Dose numbers start at 1 and follow the order of the steps.
                    uv.v_index = i + 1;
                    uv.vaccine_name = "";
                    uv.address = "";
                    uv.note = "";
                    uv.status = 0;
                    String[] span = arr[i].split("-");
                    // A non-numeric count throws NumberFormatException. An unknown unit leaves the
                    // date unchanged, so that dose gets the previous dose's date.
                    int v_span = Integer.parseInt(span[0]);
                    String v_span_type = span[1];
                    if (v_span_type.equals("d")) {
                        v_next_date.add(Calendar.DATE, v_span);
                    } else if (v_span_type.equals("w")) {
                        // Adding to WEEK_OF_MONTH moves the date by whole weeks, that is v_span
                        // times 7 days.
                        v_next_date.add(Calendar.WEEK_OF_MONTH, v_span);
                    } else if (v_span_type.equals("m")) {
                        v_next_date.add(Calendar.MONTH, v_span);
                    } else if (v_span_type.equals("y")) {
                        v_next_date.add(Calendar.YEAR, v_span);
                    }
                    uv.date_time = v_next_date.getTime();
                    uv.save();
                }
            }
        }
        AlarmManagerHelper.setVaccineAlamrs(this);

        // Closing the success popup (onCancel) leaves the screen. onDoing does nothing.
        alertWithCallback("Thành công", "Lưu thông tin sổ tiêm chủng thành công!", new PopupCallback() {

            @Override
            public void onDoing(String content) {
            }

            @Override
            public void onCancel(String content) {
                onBackPressed();
            }
        });
    }

    private void whyDisable() {
        alert("Thông báo", "Bạn chỉ có thể sửa ảnh và tên của sổ tiêm chủng, các thông tin về giới tính và ngày sinh không được phép sửa. Để thay đổi ngày sinh hoặc giới tính, bạn phải xóa và tạo mới lại sổ tiêm chủng. Xin cảm ơn!");
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successfully picked image is handled. Picker errors and cancellations are
        // ignored.
        EasyImage.handleActivityResult(requestCode, resultCode, data, UserDetailActivity.this, new EasyImage.Callbacks() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                //Handle the image
                handlePickedPhoto(UserDetailActivity.this, imageFile);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases EasyImage's stored configuration for this activity before it is destroyed.
        EasyImage.clearConfiguration(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshScreen();
    }

    /**
     * Must call initPreData first, since every following step reads user.
     */
    public void initData() {
        initPreData();

        loadAvatar();

        input_name.setText(user.name);
        // Any gender value other than NU shows radio1. These checks run before initControl
        // attaches the listener, so they do not write back to user.
        if (user.gender == Constant.NU) {
            radio.check(R.id.radio2);
        } else {
            radio.check(R.id.radio1);
        }
        {
            if (user.birthday != null) {
                birthday.setTime(user.birthday);
            }
        }

        // The max date is the start of today, so today can be picked but no later day.
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.HOUR_OF_DAY, 0);
        maxDate.set(Calendar.MINUTE, 0);
        maxDate.set(Calendar.SECOND, 0);
        maxDate.set(Calendar.MILLISECOND, 0);
        datePicker.setMaxDate(maxDate.getTime().getTime());

        // Keeps the picker's inner fields from taking focus.
        datePicker.setDescendantFocusability(
                DatePicker.FOCUS_BLOCK_DESCENDANTS);
        datePicker.setCalendarViewShown(false);
        // The change listener is empty. The chosen date is read from the picker only when
        // updateUser runs.
        datePicker.init(
                birthday.get(Calendar.YEAR),
                birthday.get(Calendar.MONTH),
                birthday.get(Calendar.DATE),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(final DatePicker view,
                                              final int year,
                                              final int monthOfYear,
                                              final int dayOfMonth) {
                    }
                }
        );
    }

    /**
     * Add mode shows the create button and hides the update panel and the note. Update mode does
     * the reverse.
     */
    public void initUI() {
        if (action == Constant.ACTION.ADD) {
            setupHeader(R.drawable.btn_back, "THÊM SỔ TIÊM CHỦNG", R.drawable.btn_go_to_top);
            update.setVisibility(View.GONE);
            create.setVisibility(View.VISIBLE);
            note.setVisibility(View.GONE);
        } else {
            setupHeader(R.drawable.btn_back, "SỬA THÔNG TIN SỔ", R.drawable.btn_go_to_top);
            update.setVisibility(View.VISIBLE);
            create.setVisibility(View.GONE);
            note.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRightClick() {
        // Animates the scroll back to the top over 400 ms.
        ObjectAnimator anim = ObjectAnimator.ofInt(main_scroll, "scrollY", main_scroll.getScrollY(), 0);
        anim.setDuration(400);
        anim.start();
    }

    public void initControl() {
        //隐藏软键盘
        HideUtil.init(this);

        // Gender and birthday are locked when editing, because the dose dates are generated from
        // them only when the record is added.
        if (action == Constant.ACTION.UPDATE) {
            // disable all
            for (int i = 0; i < radio.getChildCount(); i++) {
                RadioButton child = (RadioButton) radio.getChildAt(i);
                child.setEnabled(false);
            }
            datePicker.setEnabled(false);
        }

        // Writes the gender into user right away, and updateUser persists it.
        radio.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio2) {
                user.gender = Constant.NU;
            } else {
                user.gender = Constant.NAM;
            }
        });
    }

    @OnClick(R.id.avatar)
    public void selectAvatar() {
        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only API 28 and below asks for storage and camera permissions. Newer versions open the
        // chooser directly. Refusing the permissions closes the activity.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                Nammu.askForPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        EasyImage.openChooserWithDocuments(UserDetailActivity.this, "Select photo", 0);
                    }

                    @Override
                    public void permissionRefused() {
                        finish();
                    }
                });
            } else {
                EasyImage.openChooserWithDocuments(this, "Select photo", 0);
            }
        } else {
            EasyImage.openChooserWithDocuments(this, "Select photo", 0);
        }
    }

    /**
     * Both the create and save buttons come here. An empty name shows an error and nothing is
     * saved.
     */
    @OnClick({R.id.create, R.id.save})
    public void submit() {
        String name = input_name.getText().toString();
        if (StringUtility.isEmpty(name)) {
            alert("Lỗi", "Tên không được để trống!");
            return;
        }
        updateUser();
    }

    @OnClick(R.id.delete)
    public void delete() {
        // On confirmation, alarms are cancelled, then the user and its vaccine rows are deleted.
        // Alarms are then set again for the remaining data before the screen closes.
        confirmWithCallback("Xóa Sổ Tiêm", String.format("Bạn chắc chắn muốn xóa sổ tiêm chủng của '%s'?", user.name), "Xóa", "Không", new PopupCallback() {

            @Override
            public void onDoing(String content) {
                AlarmManagerHelper.cancelVaccineAlarms(UserDetailActivity.this);
                user.delete();
                DatabaseManager.deleteVaccineByUserId(user.Id);
                AlarmManagerHelper.setVaccineAlamrs(UserDetailActivity.this);
                onBackPressed();
            }

            @Override
            public void onCancel(String content) {
            }
        });
    }
}
