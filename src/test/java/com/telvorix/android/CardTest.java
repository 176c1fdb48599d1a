/*
 * Robolectric tests of the greeting card screen and its edit form. The first test picks a design,
 * then edits the card on the form: name, age, a message template, a photo and a radio choice. It
 * checks the CardInfo that submit stores in Hawk, then checks that the card shows the saved values
 * after it resumes. It then saves the card as a JPEG in public Pictures and shares it through a
 * content URI. The second test starts with no baby data and checks the placeholder texts, then
 * checks that the form refuses each missing field in turn. MedicalTest and TestSupport helpers
 * open screens, tap, type and read view text.
 */
package com.telvorix.android;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.orhanobut.hawk.Hawk;
import com.telvorix.android.activity.CardActivity;
import com.telvorix.android.activity.CardInfoActivity;
import com.telvorix.android.dbmanager.model.CardInfo;
import com.telvorix.android.dialog.TemplateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import static com.telvorix.android.TestSupport.alert;
import static com.telvorix.android.MedicalTest.jpeg;
import static com.telvorix.android.MedicalTest.open;
import static com.telvorix.android.MedicalTest.pickPhoto;
import static com.telvorix.android.MedicalTest.tap;
import static com.telvorix.android.TestSupport.text;
import static com.telvorix.android.MedicalTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Greeting card: designs, card text, template, photo, save as JPEG, share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardTest {

    @Test
    public void designTextTemplatePhotoThenSaveAndShare() throws Exception {
        // Seeds a baby before the card opens, so the card shows that baby's name and age instead
        // of the placeholders in the second test.
        TestSupport.baby("Bi", 1, 14, 0, true);
        ActivityController<CardActivity> controller = open(CardActivity.class);
        CardActivity card = controller.get();
        assertEquals("Bi", text(card, R.id.name));
        assertEquals("14\nTháng Tuối", text(card, R.id.greeting));
        // Before any design is tapped, the card uses design 1's background.
        assertEquals(R.drawable.card_bg_1_1, shadowOf(card.findViewById(R.id.card).getBackground()).getCreatedFromResId());

        // Tapping design 5 swaps both the card and name backgrounds. It also moves the red
        // highlight from thumbnail 1, now with no background, to thumbnail 5.
        tap(card, R.id.img5);
        assertEquals(R.drawable.card_bg_5_1, shadowOf(card.findViewById(R.id.card).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.card_name_5, shadowOf(card.findViewById(R.id.card_name).getBackground()).getCreatedFromResId());
        assertNull(card.findViewById(R.id.img1).getBackground());
        assertEquals(R.drawable.bg_input_red, shadowOf(card.findViewById(R.id.img5).getBackground()).getCreatedFromResId());

        tap(card, R.id.edit_info);
        // The card only fires an intent, so startNext launches the form from the intent the card
        // started.
        CardInfoActivity info = TestSupport.startNext(card, CardInfoActivity.class);
        assertEquals("Bi", text(info, R.id.input_name));
        type(info, R.id.input_name, "Bé Na");
        type(info, R.id.input_years, "1");
        type(info, R.id.input_days, "3");
        tap(info, R.id.goto_template);
        // The dialog is found by its fragment tag. Clicking position 2 should copy entry 2 of
        // msg_arrays into the message field, and idle lets that click's work run on the main
        // looper first.
        TemplateDialog templates = (TemplateDialog) info.getSupportFragmentManager().findFragmentByTag("TemplateDialog");
        ListView messages = templates.getDialog().findViewById(R.id.listview);
        messages.performItemClick(null, 2, 2);
        TestSupport.idle(20);
        String message = info.getResources().getStringArray(R.array.msg_arrays)[2];
        assertEquals(message, text(info, R.id.input_msg));
        // A generated magenta JPEG is handed to the avatar picker; the form shows it decoded as a
        // BitmapDrawable.
        pickPhoto(info, R.id.avatar, jpeg(info.getCacheDir(), "picked.jpg", Color.MAGENTA));
        assertTrue(((ImageView) info.findViewById(R.id.avatar)).getDrawable() instanceof BitmapDrawable);
        // The later check on the cake view shows that this choice hides the cake on the card.
        tap(info, R.id.radio2);
        tap(info, R.id.submit);
        assertTrue(info.isFinishing());
        // The saved CardInfo keeps the photo only as a file name, which must exist under
        // filesDir/card.
        CardInfo saved = Hawk.get("KEY_BABY_CARD_INFO");
        assertTrue(new File(info.getFilesDir(), "card/" + saved.image).isFile());

        // Pausing and resuming makes the card read the saved info again: years 1 and days 3 with
        // no months give the greeting "1 Tuổi 3 Ngày".
        controller.pause().resume();
        assertEquals("Bé Na", text(card, R.id.name));
        assertEquals("1 Tuổi 3 Ngày", text(card, R.id.greeting));
        assertEquals(message, text(card, R.id.congratulate));
        assertEquals(View.INVISIBLE, card.findViewById(R.id.cake).getVisibility());
        assertTrue(((ImageView) card.findViewById(R.id.avatar)).getDrawable() instanceof BitmapDrawable);

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // as on a device, public Pictures lies in the external storage root (FileProvider's external-path)
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        // Saving must write exactly one file, named app name, underscore, digits, ".jpg". Its
        // first two bytes FF D8 are the JPEG start-of-image marker.
        tap(card, R.id.save);
        assertEquals("Lưu thiêp thành công!", ShadowToast.getTextOfLatestToast());
        File[] files = pictures.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches(card.getString(R.string.app_name) + "_\\d+\\.jpg"));
        try (InputStream in = new FileInputStream(files[0])) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }

        // Sharing starts ACTION_SEND with an image type and an EXTRA_STREAM content URI from the
        // app's FileProvider, not a file path.
        tap(card, R.id.share);
        Intent share = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.example.conyeu.fileprovider", stream.getAuthority());
        assertTrue(stream.getLastPathSegment().endsWith(".jpg"));
    }

    @Test
    public void withoutBabyOrCardPlaceholdersAndTheFormRefusesMissingValues() throws Exception {
        // No baby is seeded here, so the card falls back to placeholder name and age.
        CardActivity card = open(CardActivity.class).get();
        assertEquals("Con Yêu", text(card, R.id.name));
        assertEquals("0 Ngày Tuổi", text(card, R.id.greeting));
        tap(card, R.id.edit_info);
        CardInfoActivity info = TestSupport.startNext(card, CardInfoActivity.class);
        assertEquals("Chúc Mừng", text(info, R.id.input_msg));
        type(info, R.id.input_name, "");
        type(info, R.id.input_msg, "");
        String[] refused = {"Tên không được để trống!", "Lời chúc không được để trống!",
                "Số tuổi, số tháng tuổi, số ngày tuổi, phải có ít nhất mội giá trị lớn hơn 0!"};
        int[] fill = {R.id.input_name, R.id.input_msg, R.id.input_months};
        // Each round submits, expects the alert for the first field still missing, checks that
        // nothing was saved, then fills that field. Trace: round 0 fails on the empty name and
        // fills it with "x". Round 1 fails on the empty message and fills it with "x". Round 2
        // fails because every age field is 0 or empty, and fills months with "3", since the age
        // rule needs a value above 0.
        for (int i = 0; i < refused.length; i++) {
            tap(info, R.id.submit);
            assertEquals(refused[i], alert());
            assertNull(Hawk.get("KEY_BABY_CARD_INFO"));
            type(info, fill[i], i == 2 ? "3" : "x");
        }
        // With all three filled the submit passes, stores months 3 and closes the form.
        tap(info, R.id.submit);
        assertEquals(3, ((CardInfo) Hawk.get("KEY_BABY_CARD_INFO")).months);
        assertTrue(info.isFinishing());
    }
}
