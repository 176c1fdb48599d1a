/*
 * Screen that creates or edits one Medical record: the intent's action decides whether a new
 * record tied to the active baby is built or a stored one is reloaded by id, and the form, header
 * and create/update rows are filled to match. Up to three photos are kept as file names in a
 * "medical" folder under the app's files directory, held in slot order in imagePaths and shown in
 * three ImageView slots. Each slot's state decides whether a tap picks a new photo or opens the
 * existing one. Deleting a photo only drops it from imagePaths; savedImagePaths remembers every
 * name seen, so files leave the disk only when onSave succeeds.
 */
package com.telvorix.android.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.Medical;
import com.telvorix.android.dialog.ShowImageDialog;
import com.telvorix.android.utility.BitmapUtility;
import com.telvorix.android.utility.Constant;
import com.telvorix.android.utility.ImageRotator;
import com.telvorix.android.utility.StringUtility;
import com.yinglan.keyboard.HideUtil;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class ChangeMedicalActivity extends BaseActivity {

    /**
     * Intent key for a serialized Constant.ACTION; initPreData acts on ADD and UPDATE.
     */
    public static final String EXTRA_ACTION = "EXTRA_ACTION";
    /**
     * Intent key for a serialized Medical; only its Id is read, and the record is reloaded from
     * DatabaseManager so the form starts from stored values.
     */
    public static final String EXTRA_ITEM = "EXTRA_ITEM";

    /**
     * Record being edited; onSave copies the form into it before saving, and the radio listener
     * writes is_res_hospital straight into it.
     */
    public Medical medical;
    public Constant.ACTION action;
    @BindView(R.id.create)
    LinearLayout create;
    @BindView(R.id.update)
    LinearLayout update;
    @BindView(R.id.input_time_medical)
    TextView input_time_medical;
    @BindView(R.id.input_str_height)
    EditText input_str_height;
    @BindView(R.id.input_str_weight)
    EditText input_str_weight;
    @BindView(R.id.input_str_temp)
    EditText input_str_temp;
    @BindView(R.id.input_str_press)
    EditText input_str_press;
    @BindView(R.id.input_str_symp)
    EditText input_str_symp;
    @BindView(R.id.input_str_infer)
    EditText input_str_infer;
    @BindView(R.id.input_hospital_name)
    EditText input_hospital_name;
    @BindView(R.id.input_time_out_hospital)
    TextView input_time_out_hospital;
    @BindView(R.id.input_time_back)
    TextView input_time_back;
    @BindView(R.id.main_scroll)
    ScrollView main_scroll;
    @BindView(R.id.time_out_hospital)
    LinearLayout time_out_hospital;
    @BindView(R.id.delete_img1)
    Button delete_img1;
    @BindView(R.id.delete_img2)
    Button delete_img2;
    @BindView(R.id.delete_img3)
    Button delete_img3;
    /**
     * radio1 stands for not hospitalised (is_res_hospital 0) and radio2 for hospitalised (1).
     */
    @BindView(R.id.radio_is_res_hospital)
    RadioGroup radio;


    /**
     * File names, relative to the medical folder, of the photos now attached, in slot order;
     * onSave joins them with ";" into str_images.
     */
    public List imagePaths;
    /**
     * Every file name known this session, stored or newly added; on save, any name here that is no
     * longer in imagePaths has its file deleted.
     */
    public List savedImagePaths;
    /**
     * Three tables indexed 0 to 2 in parallel: view ids, a DISABLE/SELECTABLE/SHOWABLE state per
     * slot, and delete button ids. Arrays.asList gives fixed-size lists, so states are only
     * changed with set.
     */
    public List imageViewIds = Arrays.asList(R.id.img1, R.id.img2, R.id.img3);
    public List imageStates = Arrays.asList(Constant.DISABLE, Constant.DISABLE, Constant.DISABLE);
    public List deleteButtonIds = Arrays.asList(R.id.delete_img1, R.id.delete_img2, R.id.delete_img3);
    /**
     * Each calendar backs one date field: its picker opens on the calendar's date and writes the
     * chosen day back, and onSave reads dates from here, not from the text. Until a day is picked
     * or a stored date is loaded, a calendar holds the time the activity was created.
     */
    public Calendar medicalCalendar = Calendar.getInstance();
    public Calendar outHospitalCalendar = Calendar.getInstance();
    public Calendar backCalendar = Calendar.getInstance();

    /**
     * initData must run first because it sets medical and action, which initUI reads. initUI sets
     * the discharge section's visibility itself because the radio listener is only attached
     * afterwards in initControl.
     */
    @Override
    public void initComponents() {
        initData();
        initUI();
        initControl();
        refreshScreen();
    }

    /**
     * Resets all three slots to the dimmed placeholder, DISABLE state and hidden delete button, so
     * loadAllImage can lay out the current paths from a clean start.
     */
    private void initAllImage() {
        for (int i = 0; i < imageViewIds.size(); i++) {
            initImage(i);
        }
    }

    private void initControl() {
        HideUtil.init(this);
        // The picker opens on medicalCalendar's date. DatePicker's month is zero-based like
        // Calendar.MONTH, so it is stored unchanged, and only the day fields change, leaving the
        // time of day as it was. The shown text is what onSave checks for emptiness.
        input_time_medical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog
                        (ChangeMedicalActivity.this, R.style.datepicker,
                                (view, year, month, dayOfMonth) -> {

                                    medicalCalendar.set(Calendar.YEAR, year);
                                    medicalCalendar.set(Calendar.MONTH, month);
                                    medicalCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                    DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                    input_time_medical.setText(format.format(medicalCalendar.getTime()));
                                }
                                , medicalCalendar.get(Calendar.YEAR)
                                , medicalCalendar.get(Calendar.MONTH)
                                , medicalCalendar.get(Calendar.DAY_OF_MONTH)) {
                    @Override
                    public void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                    }
                };
                datePickerDialog.show();
            }
        });

        // Same pattern for the discharge date; its field sits in the time_out_hospital section,
        // which is visible only when hospitalised.
        input_time_out_hospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog
                        (ChangeMedicalActivity.this, R.style.datepicker,
                                (view, year, month, dayOfMonth) -> {

                                    outHospitalCalendar.set(Calendar.YEAR, year);
                                    outHospitalCalendar.set(Calendar.MONTH, month);
                                    outHospitalCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                    DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                    input_time_out_hospital.setText(format.format(outHospitalCalendar.getTime()));
                                }
                                , outHospitalCalendar.get(Calendar.YEAR)
                                , outHospitalCalendar.get(Calendar.MONTH)
                                , outHospitalCalendar.get(Calendar.DAY_OF_MONTH)) {
                    @Override
                    public void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                    }
                };
                datePickerDialog.show();
            }
        });

        // Same pattern for the return date, which onSave never requires.
        input_time_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog
                        (ChangeMedicalActivity.this, R.style.datepicker,
                                (view, year, month, dayOfMonth) -> {

                                    backCalendar.set(Calendar.YEAR, year);
                                    backCalendar.set(Calendar.MONTH, month);
                                    backCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                    DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                    input_time_back.setText(format.format(backCalendar.getTime()));
                                }
                                , backCalendar.get(Calendar.YEAR)
                                , backCalendar.get(Calendar.MONTH)
                                , backCalendar.get(Calendar.DAY_OF_MONTH)) {
                    @Override
                    public void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                    }
                };
                datePickerDialog.show();
            }
        });

        // Keeps medical.is_res_hospital and the discharge section in step with the radio choice;
        // onSave requires a discharge date only while the value is 1.
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio2) {
                    medical.is_res_hospital = 1;
                    time_out_hospital.setVisibility(View.VISIBLE); // đã nhập viện
                } else {
                    medical.is_res_hospital = 0;
                    time_out_hospital.setVisibility(View.GONE); // chưa nhập viện
                }
            }
        });
    }

    /**
     * Rebuilds both path lists from str_images. LinkedList copies are needed because Arrays.asList
     * is fixed-size, while deleting and adding photos remove and append entries. For example,
     * "a.jpg;b.jpg" gives the same two entries in each list; when StringUtility.isEmpty reports
     * str_images empty, both stay as empty ArrayLists.
     */
    private void initData() {
        initPreData();
        imagePaths = new ArrayList<String>();
        savedImagePaths = new ArrayList<String>();
        if (!StringUtility.isEmpty(medical.str_images)) {
            imagePaths = new LinkedList<String>(Arrays.asList(medical.str_images.split(";")));
            savedImagePaths = new LinkedList<String>(Arrays.asList(medical.str_images.split(";")));
        }
        loadAllImage();
    }

    private void initImage(int i) {
        ((ImageView) findViewById((int) imageViewIds.get(i))).setImageResource(R.drawable.medical_add_photo);
        ((ImageView) findViewById((int) imageViewIds.get(i))).setAlpha(0.5f);
        imageStates.set(i, Constant.DISABLE);
        findViewById((int) deleteButtonIds.get(i)).setVisibility(View.INVISIBLE);
    }

    private void initPreData() {
        if (getIntent().getExtras() != null) {
            action = (Constant.ACTION) getIntent().getSerializableExtra(EXTRA_ACTION);
            switch (action) {
                case ADD:
                    medical = new Medical();
                    // A new record is attached to the baby that DatabaseManager reports as active.
                    medical.baby_id = DatabaseManager.getActiveBabyInfo().Id;
                    break;

                case UPDATE:
                    Medical medical_default = (Medical) getIntent().getSerializableExtra(EXTRA_ITEM);
                    // Reloaded by Id so edits start from the stored row rather than from the
                    // serialized copy.
                    medical = DatabaseManager.getMedicalWithId(medical_default.Id);
                    // time_medical is required on a stored record; the two optional dates may be
                    // null, and then their calendars keep the creation time.
                    medicalCalendar.setTime(medical.time_medical);
                    if (medical.time_out_hospital != null) {
                        outHospitalCalendar.setTime(medical.time_out_hospital);
                    }
                    if (medical.time_back != null) {
                        backCalendar.setTime(medical.time_back);
                    }
                    break;

            }
        }
    }

    /**
     * In ADD mode the text fields stay blank, so onSave's checks force the required ones to be
     * filled.
     */
    private void initUI() {
        if (medical.is_res_hospital == 1) { // đã nhập viện
            radio.check(R.id.radio2);
            time_out_hospital.setVisibility(View.VISIBLE);
        } else { // chưa nhập viện
            radio.check(R.id.radio1);
            time_out_hospital.setVisibility(View.GONE);
        }
        switch (action) {

            case ADD:
                setupHeader(R.drawable.btn_back, "THÊM THÔNG TIN", R.drawable.btn_go_to_top);
                create.setVisibility(View.VISIBLE);
                update.setVisibility(View.GONE);
                break;
            case UPDATE:
                setupHeader(R.drawable.btn_back, "SỬA THÔNG TIN", R.drawable.btn_go_to_top);
                create.setVisibility(View.GONE);
                update.setVisibility(View.VISIBLE);

                // Same dd/MM/yyyy pattern that the pickers write, so the text looks the same
                // however it was set.
                DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                input_time_medical.setText(format.format(medical.time_medical));

                input_str_height.setText(medical.str_height);
                input_str_weight.setText(medical.str_weight);
                input_str_temp.setText(medical.str_temp);
                input_str_press.setText(medical.str_press);
                input_str_symp.setText(medical.str_symp);
                input_str_infer.setText(medical.str_infer);
                input_hospital_name.setText(medical.hospital_name);

                if (medical.time_out_hospital != null) {
                    input_time_out_hospital.setText(format.format(medical.time_out_hospital));
                }
                if (medical.time_back != null) {
                    input_time_back.setText(format.format(medical.time_back));
                }
                break;
        }
    }

    /**
     * Redraws every slot from imagePaths. With no photos, slot 0 becomes the one selectable slot.
     * Otherwise loadImage marks each loaded slot SHOWABLE and opens the slot after the last photo.
     * For example, with two paths slots 0 and 1 show photos, only slot 1 shows a delete button,
     * and slot 2 becomes SELECTABLE.
     */
    private void loadAllImage() {
        initAllImage();

        if (imagePaths.size() == 0) {
            ((ImageView) findViewById((int) imageViewIds.get(0))).setAlpha(1f);
            imageStates.set(0, Constant.SELECTABLE);
        }

        for (int i = 0; i < imagePaths.size(); i++) {
            loadImage(i, (String) imagePaths.get(i));
        }
    }

    /**
     * An empty name leaves slot i as reset. Otherwise the file is read from the medical folder and
     * passed through ImageRotator before display.
     */
    private void loadImage(int i, String path) {
        if (StringUtility.isEmpty(path)) {
            return;
        }

        try {
            Bitmap bitmap = ImageRotator.rotateImage(getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + "medical" + System.getProperty("file.separator") + path);
            ((ImageView) findViewById((int) imageViewIds.get(i))).setImageBitmap(bitmap);
            ((ImageView) findViewById((int) imageViewIds.get(i))).setAlpha(1f);
            imageStates.set(i, Constant.SHOWABLE);

            // Only the last photo gets a delete button, so photos come off the end of the list.
            // When the third slot is filled, no slot opens for picking; otherwise the next slot is
            // made SELECTABLE and fully opaque.
            if (i == imageViewIds.size() - 1) {
                findViewById((int) deleteButtonIds.get(i)).setVisibility(View.VISIBLE);
                findViewById((int) imageViewIds.get(i)).setAlpha(1f);
            } else if (i == imagePaths.size() - 1) {
                findViewById((int) deleteButtonIds.get(i)).setVisibility(View.VISIBLE);
                imageStates.set(i + 1, Constant.SELECTABLE);
                findViewById((int) imageViewIds.get(i + 1)).setAlpha(1f);
            }

        } catch (Exception e) {
            // Any failure, such as an unreadable file, drops that path from both lists and redraws
            // every slot from the start.
            e.printStackTrace();
            // Removed by name: after an on-screen delete the two lists no longer share indexes.
            savedImagePaths.remove(imagePaths.remove(i));
            loadAllImage();
        }
    }


    /**
     * Stores a downscaled copy of the picked file under a millisecond-timestamp name and appends
     * it, so it fills the next free slot; id is not used. Width is fixed at 300, and height keeps
     * the aspect ratio using integer division: a 4000x3000 photo becomes 300x225.
     */
    private void onPhotosReturned(File imageFile, int id) {

        String folderPath = getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + "medical";
        String fileName = System.currentTimeMillis() + ".jpg";


        try {
            Bitmap bitmapOrg = ImageRotator.rotateImage(imageFile.getPath());
            int w = 300;
            int h = bitmapOrg.getHeight() * w / bitmapOrg.getWidth();
            Bitmap bitmap = BitmapUtility.getInstance().getResizedBitmap(bitmapOrg, w, h);

            BitmapUtility.getInstance().saveBitmapImage(bitmap, folderPath + System.getProperty("file.separator") + fileName);
        } catch (IOException e) {
            showToast("Có lỗi khi xử lý lưu ảnh.");
        }


        // Adding the name to savedImagePaths as well means that a photo added and then deleted
        // before saving has its file removed by onSave.
        imagePaths.add(fileName);
        savedImagePaths.add(fileName);
        loadAllImage();

    }

    /**
     * Passes the name as stored in imagePaths, which is relative to the medical folder.
     */
    private void showImage(String imagePath) {
        ShowImageDialog.newInstance(this, imagePath).show(getSupportFragmentManager(), "AlertDialog");
    }

    /**
     * Removes the entry only from imagePaths; the file stays on disk until onSave finds it
     * missing. The button is shown only on the slot of the last loaded photo.
     */
    @OnClick(R.id.delete_img1)
    public void deleteImg1() {
        imagePaths.remove(0);
        loadAllImage();
    }

    /**
     * Same as deleteImg1 for the second slot.
     */
    @OnClick(R.id.delete_img2)
    public void deleteImg2() {
        imagePaths.remove(1);
        loadAllImage();
    }

    /**
     * Same as deleteImg1 for the third slot.
     */
    @OnClick(R.id.delete_img3)
    public void deleteImg3() {
        imagePaths.remove(2);
        loadAllImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // EasyImage reads the picker's result. Only a picked file is handled; errors and cancels
        // are ignored, and the slots stay as they were.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new EasyImage.Callbacks() {
                    @Override
                    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {

                    }

                    @Override
                    public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {

                        onPhotosReturned(imageFile, type);
                    }

                    @Override
                    public void onCanceled(EasyImage.ImageSource source, int type) {

                    }
                }
        );
    }


    /**
     * medical.delete() runs only from the dialog's confirm button, and the screen then closes;
     * cancelling leaves everything as it is.
     */
    @OnClick(R.id.delete)
    public void onDelete() {
        confirmWithCallback("Xác nhận?", "Bạn có muốn xóa sổ khám bệnh này?", "Xóa", "Không", new PopupCallback() {
            @Override
            public void onDoing(String description) {
                medical.delete();
                onBackPressed();
            }

            @Override
            public void onCancel(String description) {

            }
        });
    }

    public void onLeftClick() {
        onBackPressed();
    }

    /**
     * The header's right button scrolls the form back to the top over 400 ms.
     */
    @Override
    public void onRightClick() {
        ObjectAnimator anim = ObjectAnimator.ofInt(main_scroll, "scrollY", main_scroll.getScrollY(), 0);
        anim.setDuration(400);
        anim.start();
    }

    /**
     * Checks run in order, and the first empty required field stops the save with an alert,
     * leaving the record untouched. The required fields are exam date, symptoms, conclusion and
     * place, plus the discharge date only when is_res_hospital is 1.
     */
    @OnClick({R.id.create, R.id.save})
    public void onSave() {

        if (StringUtility.isEmpty(input_time_medical.getText().toString())) {
            alert("Lỗi!", "Ngày khám bênh không được để trống.");
        } else if (StringUtility.isEmpty(input_str_symp.getText().toString())) {
            alert("Lỗi!", "Triệu chứng kèm theo không được để trống.");
        } else if (StringUtility.isEmpty(input_str_infer.getText().toString())) {
            alert("Lỗi!", "Kết luận không được để trống.");
        } else if (StringUtility.isEmpty(input_hospital_name.getText().toString())) {
            alert("Lỗi!", "Nơi khám bệnh không được để trống.");
        } else if (medical.is_res_hospital == 1 && StringUtility.isEmpty(input_time_out_hospital.getText().toString())) {
            alert("Lỗi!", "Ngày xuất viện không được để trống.");
        } else {

            // Dates come from the calendars, not the text. Both optional dates are written even if
            // never picked, holding the stored value or the creation time.
            medical.time_medical = medicalCalendar.getTime();
            medical.str_height = input_str_height.getText().toString();
            medical.str_weight = input_str_weight.getText().toString();
            medical.str_temp = input_str_temp.getText().toString();
            medical.str_press = input_str_press.getText().toString();
            medical.str_symp = input_str_symp.getText().toString();
            medical.str_infer = input_str_infer.getText().toString();
            medical.hospital_name = input_hospital_name.getText().toString();
            // Joined with ";" so that initData's split restores the same list next time.
            medical.str_images = StringUtility.join(";", imagePaths);
            medical.time_out_hospital = outHospitalCalendar.getTime();
            medical.time_back = backCalendar.getTime();

            medical.save();

            // Runs after save, so the record no longer names a file by the time that file is
            // deleted. This clears stored photos removed on screen as well as photos added and
            // then removed; leaving without saving deletes nothing here.
            for (String path : (List<String>) savedImagePaths) {
                if (!imagePaths.contains(path)) {
                    File imageFile = new File(getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + "medical" + System.getProperty("file.separator") + path);
                    imageFile.delete();
                }
            }

            onBackPressed();
        }
    }

    /**
     * A SELECTABLE slot opens the chooser, a SHOWABLE one shows its photo, and DISABLE does
     * nothing. On API 28 and below without storage write permission, storage and camera
     * permissions are asked for first, and refusing closes the screen, losing unsaved input. Type
     * 1 is passed to the chooser, but onPhotosReturned ignores it.
     */
    @OnClick(R.id.img1)
    public void selectImg1() {
        if (Constant.SELECTABLE == (int) imageStates.get(0)) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && permissionCheck != PackageManager.PERMISSION_GRANTED) {
                Nammu.askForPermission(ChangeMedicalActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        EasyImage.openChooserWithDocuments(ChangeMedicalActivity.this, "Select photo", 1);
                    }

                    @Override
                    public void permissionRefused() {
                        finish();
                    }
                });
            } else {
                EasyImage.openChooserWithDocuments(ChangeMedicalActivity.this, "Select photo", 1);
            }
        } else if (Constant.SHOWABLE == (int) imageStates.get(0)) {
            showImage((String) imagePaths.get(0));
        }
    }

    /**
     * Same flow as selectImg1 for the second slot, with type 2.
     */
    @OnClick(R.id.img2)
    public void selectImg2() {
        if (Constant.SELECTABLE == (int) imageStates.get(1)) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && permissionCheck != PackageManager.PERMISSION_GRANTED) {
                Nammu.askForPermission(ChangeMedicalActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        EasyImage.openChooserWithDocuments(ChangeMedicalActivity.this, "Select photo", 2);
                    }

                    @Override
                    public void permissionRefused() {
                        finish();
                    }
                });
            } else {
                EasyImage.openChooserWithDocuments(ChangeMedicalActivity.this, "Select photo", 2);
            }
        } else if (Constant.SHOWABLE == (int) imageStates.get(1)) {
            showImage((String) imagePaths.get(1));
        }
    }

    /**
     * Same flow as selectImg1 for the third slot, with type 3.
     */
    @OnClick(R.id.img3)
    public void selectImg3() {
        if (Constant.SELECTABLE == (int) imageStates.get(2)) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && permissionCheck != PackageManager.PERMISSION_GRANTED) {
                Nammu.askForPermission(ChangeMedicalActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        EasyImage.openChooserWithDocuments(ChangeMedicalActivity.this, "Select photo", 3);
                    }

                    @Override
                    public void permissionRefused() {
                        finish();
                    }
                });
            } else {
                EasyImage.openChooserWithDocuments(ChangeMedicalActivity.this, "Select photo", 3);
            }
        } else if (Constant.SHOWABLE == (int) imageStates.get(2)) {
            showImage((String) imagePaths.get(2));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_medical;
    }
}
