/*
 * Walks one phone-book entry through add, call, edit and delete. A second test checks that the add
 * form refuses an empty name and an empty number. The list screen's controller stays alive
 * throughout, and each pause and resume is how the test comes back to it to see the reloaded list.
 * Saved data is checked both in the list rows and directly through DatabaseManager.
 */
package com.telvorix.android;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.telvorix.android.activity.AddPhoneActivity;
import com.telvorix.android.activity.PhoneActivity;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.Phones;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.telvorix.android.TestSupport.alert;
import static com.telvorix.android.MedicalTest.open;
import static com.telvorix.android.MedicalTest.row;
import static com.telvorix.android.MedicalTest.tap;
import static com.telvorix.android.TestSupport.text;
import static com.telvorix.android.MedicalTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone book: add with a type, edit, call, delete. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookTest {

    @Test
    public void addWithATypeEditCallAndDelete() throws Exception {
        ActivityController<PhoneActivity> controller = open(PhoneActivity.class);
        PhoneActivity book = controller.get();
        ListView list = book.findViewById(R.id.listView);
        // The empty-state text is shown while no entry exists.
        assertEquals(View.VISIBLE, book.findViewById(R.id.textviewEmpty).getVisibility());

        tap(book, R.id.image_right);
        AddPhoneActivity add = TestSupport.startNext(book, AddPhoneActivity.class);
        assertEquals("THÊM SĐT", text(add, R.id.header_title));
        // The add form hides the delete button.
        assertEquals(View.GONE, add.findViewById(R.id.delete).getVisibility());
        type(add, R.id.inputName, "Bác sĩ Lan");
        type(add, R.id.inputPhone, "0912345678");
        Spinner types = add.findViewById(R.id.spinner);
        // The type spinner offers six entries, and position 2 is chosen.
        assertEquals(6, types.getCount());
        types.setSelection(2);
        // Lets the main looper run so the spinner's selection callback has fired before saving.
        TestSupport.idle(20);
        tap(add, R.id.lbl_right);
        assertTrue(add.isFinishing());

        controller.pause().resume();
        // The row label is the name followed by " - " and the chosen type's name.
        assertEquals("Bác sĩ Lan - Bệnh viện", text(row(list, 0), R.id.textviewName));
        assertEquals("0912345678", text(row(list, 0), R.id.textviewPhone));
        tap(row(list, 0).findViewById(R.id.imgThumb));
        // Without CALL_PHONE, the first tap only requests the permission and starts no call.
        assertEquals("the call waits for the permission", Manifest.permission.CALL_PHONE, shadowOf(book).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(book).getNextStartedActivity().getAction());
        // Granted on the application, so the second tap on the same row starts the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(row(list, 0).findViewById(R.id.imgThumb));
        Intent call = shadowOf(book).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number goes out as a tel: URI.
        assertEquals("tel:0912345678", call.getDataString());

        // edit: the form shows the contact and its type; a new number keeps the type
        tap(row(list, 0).findViewById(R.id.item_hightlight));
        AddPhoneActivity edit = TestSupport.startNext(book, AddPhoneActivity.class);
        assertEquals("CẬP NHẬT SĐT", text(edit, R.id.header_title));
        assertEquals("Bác sĩ Lan", text(edit, R.id.inputName));
        // The spinner position is restored from the stored type.
        assertEquals(2, ((Spinner) edit.findViewById(R.id.spinner)).getSelectedItemPosition());
        type(edit, R.id.inputPhone, "0987654321");
        tap(edit, R.id.lbl_right);
        // Read from the database right after saving, before the list reloads.
        Phones saved = DatabaseManager.getAllPhones().get(0);
        assertEquals("0987654321", saved.number);
        // The stored type is the spinner position plus one: position 2 above was saved as 3, and
        // changing only the number keeps it.
        assertEquals(3, saved.type);
        controller.pause().resume();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("0987654321", text(row(list, 0), R.id.textviewPhone));

        tap(row(list, 0).findViewById(R.id.item_hightlight));
        AddPhoneActivity delete = TestSupport.startNext(book, AddPhoneActivity.class);
        tap(delete, R.id.delete);
        // Delete asks for confirmation, and the positive button confirms it.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(delete.isFinishing());
        controller.pause().resume();
        assertEquals(0, DatabaseManager.getAllPhones().size());
        // With the last entry gone, the empty-state text comes back.
        assertEquals(View.VISIBLE, book.findViewById(R.id.textviewEmpty).getVisibility());
    }

    @Test
    public void emptyNameThenEmptyNumberAreRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPhoneActivity.class);
        // The form is opened in add mode through the EXTRA_ACTION extra.
        AddPhoneActivity add = TestSupport.start(AddPhoneActivity.class, intent.putExtra("EXTRA_ACTION",
                com.telvorix.android.utility.Constant.ACTION.ADD));
        type(add, R.id.inputPhone, "115");
        // The name is checked first: with only the number filled, the name alert appears.
        tap(add, R.id.lbl_right);
        assertEquals("Tên không được để trống.", alert());
        type(add, R.id.inputName, "Cấp cứu");
        type(add, R.id.inputPhone, "");
        tap(add, R.id.lbl_right);
        // With a name given and the number emptied, the number alert appears instead.
        assertEquals("Số điện thoại không được để trống.", alert());
        assertEquals(0, DatabaseManager.getAllPhones().size());
        // Refused input saves nothing and keeps the form open.
        assertFalse(add.isFinishing());
    }
}
