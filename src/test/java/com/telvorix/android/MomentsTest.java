/*
 * Drives one moment through its whole life in a Robolectric run. The add form is opened from the
 * photo grid, filled and saved, and the grid is reloaded and checked. The saved moment is then
 * reopened for zoom, share and an edited note, and finally deleted along with its photo file. The
 * grid screen stays alive for the whole test through its controller, and each pause and resume is
 * how the test returns to it, so every check on the grid follows one.
 */
package com.telvorix.android;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;

import com.telvorix.android.activity.*;
import com.telvorix.android.dbmanager.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.telvorix.android.BabyProfileTest.pick;
import static com.telvorix.android.BabyProfileTest.width;
import static com.telvorix.android.StartAndHomeTest.*;
import static com.telvorix.android.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Moments: add with a photo, note and date; edit; zoom; share; delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MomentsTest {

    @Test
    public void addEditZoomShareAndDeleteAMoment() throws Exception {
        baby("Bông", 1, 4, 0, true);
        // An item id passed without an action extra still opens the form in add mode, as its
        // header shows.
        assertEquals("extras without the action: the add form", "THÊM KHOẢNH KHẮC",
                text(start(ChangeBabyPhotosActivity.class, new Intent().putExtra("EXTRA_ITEM_ID", 1)), R.id.header_title));
        ActivityController<BabyPhotosActivity> gridScreen = Robolectric.buildActivity(BabyPhotosActivity.class).setup();
        BabyPhotosActivity photos = gridScreen.get();
        GridView grid = photos.findViewById(R.id.gridView);
        // Before any moment exists, the grid screen shows its empty-state text.
        assertTrue(shown(photos, R.id.textviewEmpty));

        click(photos, R.id.image_right);
        ChangeBabyPhotosActivity moment = startNext(photos, ChangeBabyPhotosActivity.class);
        click(moment, R.id.image);
        pick(moment);
        // After pick, the form's photo view is 60 wide; the same photo is later drawn 300 wide as
        // a grid thumbnail.
        assertEquals(60, width(moment.findViewById(R.id.image)));
        type(moment, R.id.input_info, "Lần đầu lẫy");
        ((DatePicker) moment.findViewById(R.id.datePicker)).updateDate(2020, 10, 20);
        click(moment, R.id.save);
        assertTrue(moment.isFinishing());

        // Pausing and resuming the grid screen is what makes it load the saved moment, so the
        // count of 1 is read only after this.
        gridScreen.pause().resume();
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Lần đầu lẫy", text(cell, R.id.txtName));
        // DatePicker months count from zero, so updateDate(2020, 10, 20) above is shown as
        // 20/11/2020.
        assertEquals("20/11/2020", text(cell, R.id.txtTime));
        assertEquals("thumbnail", 300, width(cell.findViewById(R.id.imgThumb)));

        // Clicking the cell opens the same form in edit mode, filled from the stored moment.
        grid.performItemClick(cell, 0, 0);
        moment = startNext(photos, ChangeBabyPhotosActivity.class);
        assertEquals("Lần đầu lẫy", text(moment, R.id.input_info));
        assertEquals(20, ((DatePicker) moment.findViewById(R.id.datePicker)).getDayOfMonth());
        click(moment, R.id.btn_zoom);
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertEquals(60, width(zoom.findViewById(R.id.img)));
        zoom.findViewById(R.id.dialogBtnClose).performClick();
        assertFalse(zoom.isShowing());

        click(moment, R.id.image_right);
        // The started intent wraps the real ACTION_SEND intent in its EXTRA_INTENT extra, as a
        // chooser intent does, so the send intent is unwrapped before it is checked.
        Intent send = shadowOf(moment).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // The photo goes out as a content URI, and opening it through the screen's resolver must
        // give a stream.
        assertNotNull(moment.getContentResolver().openInputStream(shared));

        type(moment, R.id.input_info, "Lần đầu lẫy, 4 tháng");
        click(moment, R.id.update);
        assertTrue(moment.isFinishing());
        gridScreen.pause().resume();
        cell = grid.getAdapter().getView(0, null, grid);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Lần đầu lẫy, 4 tháng", text(cell, R.id.txtName));

        // Photos are stored in BabyPhotos under the app's files directory, named by the record's
        // img_path; the path is captured before deletion so that its removal can be checked.
        File file = new File(photos.getFilesDir(), "BabyPhotos/" + DatabaseManager.getBabyPhotos().get(0).img_path);
        assertTrue(file.isFile());
        grid.performItemClick(cell, 0, 0);
        moment = startNext(photos, ChangeBabyPhotosActivity.class);
        click(moment, R.id.delete);
        press();
        assertTrue(moment.isFinishing());
        // Deleting the moment removes its photo file as well as its record.
        assertFalse(file.exists());
        gridScreen.pause().resume();
        assertEquals(0, grid.getAdapter().getCount());
    }
}
