/*
 * Robolectric tests of the drug box screen, which shows one of two checklists chosen by button1
 * and button2. Ticking a row writes that drug's status to DatabaseManager and shows a toast. The
 * first test checks that a tick survives a redraw, does not show in the other list, and is read
 * back when the screen opens anew; it then unticks and opens the disclaimer dialog. The second
 * test checks that touching a medicine name starts no screen and changes no status.
 */
package com.telvorix.android;

import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import com.telvorix.android.activity.DrugBoxActivity;
import com.telvorix.android.dbmanager.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.telvorix.android.TestSupport.alert;
import static com.telvorix.android.MedicalTest.open;
import static com.telvorix.android.MedicalTest.row;
import static com.telvorix.android.MedicalTest.tap;
import static com.telvorix.android.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drug box: two checklists, a tick that is saved, the disclaimer. */
@RunWith(RobolectricTestRunner.class)
public class DrugBoxTest {

    /**
     * Builds the row through MedicalTest.row and returns its checkbox, so each call reads a
     * freshly bound row.
     */
    private static CheckBox tick(ListView list, int position) {
        return row(list, position).findViewById(R.id.chkEnable);
    }

    @Test
    public void bothListsTickIsSavedAndShownOnReturnDisclaimer() throws Exception {
        DrugBoxActivity screen = open(DrugBoxActivity.class).get();
        ListView list = screen.findViewById(R.id.listView);
        assertEquals("TỦ THUỐC", text(screen, R.id.header_title));
        // The first list has 7 rows and the second, after button2, has 6.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("Oresol bù nước và điện giải", text(row(list, 1), R.id.text_row_title));

        tap(screen, R.id.button2);
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("Bông, gạc vô trùng, băng cuộn", text(row(list, 1), R.id.text_row_title));
        assertFalse(tick(list, 1).isChecked());
        // Row 1 of the second list is the drug box entry with id 9, so the tick must set that
        // entry's status to 1.
        tick(list, 1).performClick();
        assertEquals("Đã có trong tủ thuốc", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DatabaseManager.getDrugBoxById(9).status);
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        assertTrue("a redrawn row keeps the tick", tick(list, 1).isChecked());

        // the other list is untouched, and the tick is there again when the screen is opened anew
        tap(screen, R.id.button1);
        assertFalse(tick(list, 1).isChecked());
        // Finishing and reopening leaves only the database to carry the tick over.
        screen.finish();
        DrugBoxActivity again = open(DrugBoxActivity.class).get();
        list = again.findViewById(R.id.listView);
        tap(again, R.id.button2);
        assertTrue(tick(list, 1).isChecked());
        assertFalse(tick(list, 0).isChecked());
        // Unticking writes status 0 back and shows the opposite toast.
        tick(list, 1).performClick();
        assertEquals("Chưa có trong tủ thuốc", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DatabaseManager.getDrugBoxById(9).status);

        // The header's right image opens the disclaimer dialog.
        tap(again, R.id.image_right);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(alert().contains("chỉ mang tính chất tham khảo"));
    }

    @Test
    public void tappingAMedicineNameOpensNothing() throws Exception {
        DrugBoxActivity screen = open(DrugBoxActivity.class).get();
        TestSupport.touch(row(screen.findViewById(R.id.listView), 0).findViewById(R.id.text_row_title));
        // a row tap sent a DrugBox where MilestonesDetailActivity reads a Milestones
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Drug 1, under row 0, keeps status 0, so the touch on the title did not toggle the tick.
        assertEquals(0, DatabaseManager.getDrugBoxById(1).status);
    }
}
