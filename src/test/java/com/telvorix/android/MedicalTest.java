/*
 * Robolectric tests walk a medical visit through MedicalActivity, the list, and
 * ChangeMedicalActivity, the add/edit/delete form. The saved Medical rows are checked through
 * DatabaseManager, and photo files under filesDir/medical. jpeg() writes real image files.
 * pickPhoto() answers the photo chooser with one of them, which the form then copies into the
 * medical folder and names in str_images. GraphicsMode NATIVE gives Bitmap real pixel encoding and
 * decoding, so compressed and loaded images are genuine. The static helpers open, tap, row and
 * tapRow are shared with other test classes.
 */
package com.telvorix.android;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.telvorix.android.activity.ChangeMedicalActivity;
import com.telvorix.android.activity.HomeActivity;
import com.telvorix.android.activity.MedicalActivity;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.dbmanager.model.Medical;
import com.telvorix.android.dialog.ShowImageDialog;
import com.telvorix.android.fragment.Tab4Fragment;
import com.telvorix.android.utility.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import static com.telvorix.android.TestSupport.text;
import static com.telvorix.android.TestSupport.alert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Medical records: add, edit, view a photo, delete; the checks and photo rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MedicalTest {

    /**
     * Starts a screen with the tile's intent (BaseActivity.startActivity(Class)) like TestSupport.start, but
     * keeps the controller, so that a return to the screen (pause, resume) can be played.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
    }

    /** A small real JPEG at dir/name. */
    static File jpeg(File dir, String name, int color) throws IOException {
        // The folder may not exist yet; the file stream below would fail without it.
        dir.mkdirs();
        File file = new File(dir, name);
        // A small solid-colour bitmap is enough for the form to decode and show.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps the slot, then answers the EasyImage chooser with a picture, as the picker would. */
    static void pickPhoto(Activity screen, int slot, File picked) {
        tap(screen, slot);
        // Tapping an empty slot starts a chooser for a result. receiveResult hands back the file's
        // Uri as RESULT_OK, as a gallery pick would.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    /** Taps a control and lets the main looper run (dialog buttons and ButterKnife's debounce post to it). */
    static void tap(View view) {
        view.performClick();
        TestSupport.idle(20);
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    static View row(ListView list, int position) {
        TestSupport.idle(20);
        // getChildAt counts only visible children, so the first visible position is subtracted.
        // The idle lets the list lay out rows after a reload, and a row off screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static void tapRow(ListView list, int position) {
        // The row view, position and id are passed as a real click would pass them.
        list.performItemClick(row(list, position), position, position);
    }

    /**
     * The month is zero-based, as with Calendar constants: MARCH shows as 03.
     */
    private static void pickDate(Activity screen, int field, int year, int month, int day) {
        tap(screen, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static File medicalDir() {
        // Saved photo copies live here, as the file checks after saving show.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "medical");
    }

    private static ChangeMedicalActivity add(MedicalActivity list) {
        // The header's right button opens a blank form for a new visit.
        tap(list, R.id.image_right);
        return TestSupport.startNext(list, ChangeMedicalActivity.class);
    }

    @Test
    public void addEditViewPhotoAndDeleteAVisit() throws Exception {
        BabyInfo baby = TestSupport.baby("Bi", 0, 10, 0, true);
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        ActivityController<MedicalActivity> controller = open(MedicalActivity.class);
        MedicalActivity medical = controller.get();
        ListView rows = medical.findViewById(R.id.listView);
        // With no visits, the list shows its empty view.
        assertEquals(View.VISIBLE, medical.findViewById(R.id.textviewEmpty).getVisibility());

        ChangeMedicalActivity add = add(medical);
        assertEquals("THÊM THÔNG TIN", text(add, R.id.header_title));
        pickDate(add, R.id.input_time_medical, 2024, Calendar.MARCH, 5);
        assertEquals("05/03/2024", text(add, R.id.input_time_medical));
        type(add, R.id.input_str_height, "75");
        type(add, R.id.input_str_weight, "9.5");
        type(add, R.id.input_str_temp, "38.5");
        type(add, R.id.input_str_press, "90/60");
        type(add, R.id.input_str_symp, "Sốt cao");
        type(add, R.id.input_str_infer, "Viêm họng");
        type(add, R.id.input_hospital_name, "Bệnh viện Nhi");
        // radio2 marks a hospital stay and reveals the discharge date row.
        tap(add, R.id.radio2);
        assertEquals(View.VISIBLE, add.findViewById(R.id.time_out_hospital).getVisibility());
        pickDate(add, R.id.input_time_out_hospital, 2024, Calendar.MARCH, 8);
        pickDate(add, R.id.input_time_back, 2024, Calendar.MARCH, 15);
        pickPhoto(add, R.id.img1, jpeg(cache, "one.jpg", Color.RED));
        pickPhoto(add, R.id.img2, jpeg(cache, "two.jpg", Color.BLUE));
        assertTrue(((ImageView) add.findViewById(R.id.img2)).getDrawable() instanceof BitmapDrawable);
        // Only the last filled slot offers removal: with two photos, slot 1's delete is hidden and
        // slot 2's is shown.
        assertEquals(View.INVISIBLE, add.findViewById(R.id.delete_img1).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.delete_img2).getVisibility());
        tap(add, R.id.create);
        assertTrue(add.isFinishing());

        Medical saved = DatabaseManager.getAllMedical().get(0);
        assertEquals((long) baby.Id, (long) saved.baby_id);
        // A 1 in is_res_hospital records the radio2 choice, and every typed field is stored as
        // typed.
        assertEquals("75|9.5|38.5|90/60|Sốt cao|Viêm họng|Bệnh viện Nhi|1", saved.str_height + "|" + saved.str_weight + "|"
                + saved.str_temp + "|" + saved.str_press + "|" + saved.str_symp + "|" + saved.str_infer + "|"
                + saved.hospital_name + "|" + saved.is_res_hospital);
        Calendar out = Calendar.getInstance();
        out.setTime(saved.time_out_hospital);
        assertEquals(8, out.get(Calendar.DAY_OF_MONTH));
        // str_images joins the stored file names with semicolons. Each name is a file in the
        // medical folder, not the picked original.
        String[] photos = saved.str_images.split(";");
        assertEquals(2, photos.length);
        assertTrue(new File(medicalDir(), photos[1]).isFile());

        controller.pause().resume();
        View first = row(rows, 0);
        // Rows show the visit date as day - month with a separate year, and the hospital bed icon
        // for a stay.
        assertEquals("05 - 03", text(first, R.id.day));
        assertEquals("2024", text(first, R.id.year));
        assertEquals("Viêm họng", text(first, R.id.ketluan));
        assertEquals("Bệnh viện Nhi", text(first, R.id.hospital_name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.hospital_bed).getVisibility());

        // edit: the form is filled, a photo opens enlarged, the second photo is removed
        tapRow(rows, 0);
        ChangeMedicalActivity edit = TestSupport.startNext(medical, ChangeMedicalActivity.class);
        assertEquals("SỬA THÔNG TIN", text(edit, R.id.header_title));
        assertEquals("Sốt cao", text(edit, R.id.input_str_symp));
        assertEquals("08/03/2024", text(edit, R.id.input_time_out_hospital));
        assertEquals("15/03/2024", text(edit, R.id.input_time_back));
        tap(edit, R.id.img1);
        // The enlarged view is a ShowImageDialog fragment added under the tag AlertDialog.
        Dialog enlarged = ((ShowImageDialog) edit.getSupportFragmentManager().findFragmentByTag("AlertDialog")).getDialog();
        assertTrue(enlarged.isShowing());
        assertTrue(((ImageView) enlarged.findViewById(R.id.img)).getDrawable() instanceof BitmapDrawable);
        tap(enlarged.findViewById(R.id.dialogBtnClose));
        // Removing photo 2 makes photo 1 the last one, so its delete button appears.
        tap(edit, R.id.delete_img2);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.delete_img1).getVisibility());
        type(edit, R.id.input_str_infer, "Viêm amidan");
        // radio1 clears the stay and hides the discharge date.
        tap(edit, R.id.radio1);
        assertEquals(View.GONE, edit.findViewById(R.id.time_out_hospital).getVisibility());
        tap(edit, R.id.save);
        assertTrue(edit.isFinishing());
        saved = DatabaseManager.getMedicalWithId(saved.Id);
        // On save, only the first name is kept, and the removed photo's file is deleted from disk.
        assertEquals(photos[0], saved.str_images);
        assertEquals("Viêm amidan", saved.str_infer);
        assertFalse(new File(medicalDir(), photos[1]).exists());
        controller.pause().resume();
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("Viêm amidan", text(row(rows, 0), R.id.ketluan));
        // Without a stay, the bed icon is hidden but keeps its space.
        assertEquals(View.INVISIBLE, row(rows, 0).findViewById(R.id.hospital_bed).getVisibility());

        tapRow(rows, 0);
        ChangeMedicalActivity delete = TestSupport.startNext(medical, ChangeMedicalActivity.class);
        tap(delete, R.id.delete);
        // The delete asks for confirmation, and the positive button removes the row.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(delete.isFinishing());
        assertNull(DatabaseManager.getMedicalWithId(saved.Id));
        controller.pause().resume();
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals(View.VISIBLE, medical.findViewById(R.id.textviewEmpty).getVisibility());
    }

    @Test
    public void emptyRequiredFieldsAreRefusedOneByOne() throws Exception {
        TestSupport.baby("Bi", 0, 10, 0, true);
        ChangeMedicalActivity add = add(open(MedicalActivity.class).get());
        tap(add, R.id.radio2);
        // fill[i] supplies exactly the field refused at step i. Each create therefore reports the
        // next missing field, in order: date, symptoms, conclusion, place, and discharge date
        // (required because radio2 is set).
        Runnable[] fill = {
                () -> pickDate(add, R.id.input_time_medical, 2024, Calendar.MAY, 2),
                () -> type(add, R.id.input_str_symp, "Ho"),
                () -> type(add, R.id.input_str_infer, "Cảm"),
                () -> type(add, R.id.input_hospital_name, "Trạm y tế"),
                () -> pickDate(add, R.id.input_time_out_hospital, 2024, Calendar.MAY, 4)};
        String[] refused = {"Ngày khám bênh không được để trống.", "Triệu chứng kèm theo không được để trống.",
                "Kết luận không được để trống.", "Nơi khám bệnh không được để trống.", "Ngày xuất viện không được để trống."};
        for (int i = 0; i < refused.length; i++) {
            tap(add, R.id.create);
            assertEquals(refused[i], alert());
            // A refused create writes nothing.
            assertEquals(0, DatabaseManager.getAllMedical().size());
            fill[i].run();
        }
        tap(add, R.id.create);
        assertEquals(1, DatabaseManager.getAllMedical().size());
        // A visit without photos stores an empty string, not null.
        assertEquals("", DatabaseManager.getAllMedical().get(0).str_images);
    }

    @Test
    public void aFilledThirdSlotShowsItsPhotoAndRemovingAPhotoWaitsForSave() throws IOException {
        BabyInfo baby = TestSupport.baby("Bi", 0, 10, 0, true);
        // The files exist under the names the record lists, so all three slots load.
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) jpeg(medicalDir(), name, Color.GREEN);
        Medical record = new Medical();
        record.baby_id = baby.Id;
        record.time_medical = new java.util.Date();
        record.str_symp = "Sốt";
        record.str_infer = "Sốt virus";
        record.hospital_name = "Phòng khám";
        record.str_images = "a.jpg;b.jpg;c.jpg";
        record.save();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeMedicalActivity.class);
        intent.putExtra("EXTRA_ITEM", record);
        intent.putExtra("EXTRA_ACTION", Constant.ACTION.UPDATE);
        ChangeMedicalActivity edit = TestSupport.start(ChangeMedicalActivity.class, intent);

        // A filled slot opens the enlarged view instead of the chooser, as the null check below
        // shows.
        tap(edit, R.id.img3);
        assertTrue(edit.getSupportFragmentManager().findFragmentByTag("AlertDialog") instanceof ShowImageDialog);
        assertNull(shadowOf(edit).getNextStartedActivityForResult());

        // a photo removed on screen stays on disk and in the record until the visit is saved
        ((ShowImageDialog) edit.getSupportFragmentManager().findFragmentByTag("AlertDialog")).dismiss();
        // Removing photo 3 shifts the delete button to photo 2.
        tap(edit, R.id.delete_img3);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.delete_img2).getVisibility());
        // Leaving by the back header does not save, so the file and the stored list stay
        // unchanged.
        tap(edit, R.id.header_left);
        assertTrue(edit.isFinishing());
        assertTrue(new File(medicalDir(), "c.jpg").isFile());
        assertEquals("a.jpg;b.jpg;c.jpg", DatabaseManager.getMedicalWithId(record.Id).str_images);
    }

    @Test
    public void theMedicalTileNeedsABaby() {
        // No baby is saved in this test.
        HomeActivity home = TestSupport.start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        tap(home, R.id.tab_4);
        TestSupport.idle(500);
        Tab4Fragment tab4 = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab4Fragment) tab4 = (Tab4Fragment) f;
        }
        while (shadowOf(home).getNextStartedActivity() != null) ; // the start's notification permission request
        ((AdapterView<?>) tab4.getView().findViewById(R.id.gridView)).performItemClick(null, 1, 1);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(alert().contains("'Sổ Theo Dõi Khám Bệnh'"));
    }
}
