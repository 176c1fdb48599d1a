package com.telvorix.android.dbmanager;

import com.activeandroid.query.Delete;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.dbmanager.model.BabyTeeth;
import com.telvorix.android.dbmanager.model.Diseases;
import com.telvorix.android.dbmanager.model.Education;
import com.telvorix.android.dbmanager.model.Phones;
import com.telvorix.android.dbmanager.model.Stories;
import com.telvorix.android.dbmanager.model.Teeth;
import com.telvorix.android.dbmanager.model.UserVaccine;
import com.telvorix.android.dbmanager.model.Users;
import com.telvorix.android.dbmanager.model.Vaccine;
import com.telvorix.android.dbmanager.model.VaccineHTML;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static com.telvorix.android.TestSupport.baby;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules of the ActiveAndroid data layer as the screens rely on them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void settingTheActiveBabyLeavesExactlyOneActive() {
        assertNull(DatabaseManager.getActiveBabyInfo());
        BabyInfo a = baby("A", 0, 10, 0, true);
        BabyInfo b = baby("B", 1, 5, 0, false);
        baby("C", 0, 2, 0, false);

        DatabaseManager.setActiveBabyInfoById(b.Id); // BabyList checkbox
        assertEquals(b.Id, DatabaseManager.getActiveBabyInfo().Id);
        int active = 0;
        for (BabyInfo x : DatabaseManager.getAllBaby()) active += x.is_active;
        assertEquals(1, active);
        assertEquals(0, DatabaseManager.getBabyById(a.Id).is_active);
    }

    @Test
    public void deletingTheActiveBabyHandsOverToTheYoungest() {
        assertNull(DatabaseManager.getYoungestBaby());
        BabyInfo youngest = baby("Út", 1, 1, 0, false);
        BabyInfo active = baby("Cả", 0, 30, 0, true);
        baby("Giữa", 0, 12, 0, false);
        assertEquals(youngest.Id, DatabaseManager.getYoungestBaby().Id);

        // as BabyListActivity deletes a baby
        new Delete().from(BabyInfo.class).where("Id = " + youngest.Id).execute();
        new Delete().from(BabyInfo.class).where("Id = " + active.Id).execute();
        BabyInfo next = DatabaseManager.getYoungestBaby();
        assertEquals("Giữa", next.name);
        DatabaseManager.setActiveBabyInfoById(next.Id);
        assertEquals("Giữa", DatabaseManager.getActiveBabyInfo().name);
        assertEquals(1, DatabaseManager.getAllBaby().size());

        new Delete().from(BabyInfo.class).where("Id = " + next.Id).execute();
        assertNull(DatabaseManager.getYoungestBaby());
    }

    @Test
    public void searchesMatchTheKeywordAndEmptyListsAll() {
        List<Diseases> all = DatabaseManager.searchDiseases("");
        List<Diseases> sot = DatabaseManager.searchDiseases("sot"); // unaccented name_1
        assertTrue(all.size() > sot.size() && sot.size() >= 2);
        for (Diseases d : sot) assertTrue(d.name_1.contains("sot"));
        assertEquals(sot.size(), DatabaseManager.searchDiseases("Sốt").size()); // accented name
        assertTrue(DatabaseManager.searchDiseases("khong co benh nay").isEmpty());
        all.clear(); // screens clear and refill the lists

        List<Education> games = DatabaseManager.searchEducation(1, "");
        assertTrue(games.size() >= 2);
        for (Education e : games) assertEquals(1, e.type);
        List<Education> con = DatabaseManager.searchEducation(3, "con");
        assertTrue(!con.isEmpty() && con.size() < DatabaseManager.searchEducation(3, "").size());
        for (Education e : con) assertEquals(3, e.type); // "Con mèo" of type 1 stays out

        List<Stories> cate2 = DatabaseManager.searchStories(2, "");
        assertTrue(cate2.size() >= 2);
        for (Stories s : cate2) assertEquals(2, s.cate_id);
        assertEquals(2, DatabaseManager.searchStories(1, "su tich").size());
        assertTrue(DatabaseManager.searchStories(2, "su tich").isEmpty());

        List<VaccineHTML> html = DatabaseManager.searchVaccineHTML("cúm");
        assertTrue(!html.isEmpty() && html.size() < DatabaseManager.searchVaccineHTML("").size());
        for (VaccineHTML h : html) assertTrue(h.title.toLowerCase().contains("cúm"));
    }

    @Test
    public void vaccineListsAreSplitAtTodayAndDateOrdered() {
        Users me = new Users();
        me.name = "Bé";
        me.birthday = new Date();
        me.save();
        assertNotNull(me.getId()); // UserDetail reads it right after the insert
        int uId = (int) me.getId().longValue();
        Users other = new Users();
        other.save();

        dose(uId, 5, 2, 30);
        dose(uId, 5, 1, -40);
        dose(uId, 6, 1, 0);     // today counts as upcoming
        dose(uId, 2, 1, -1);
        dose(uId, 6, 2, 7);
        dose(uId, 7, 1, null);  // no date: no reminder
        dose((int) other.getId().longValue(), 8, 1, 3);

        List<UserVaccine> next = DatabaseManager.getNextVaccineByUser(me);
        List<UserVaccine> past = DatabaseManager.getPastVaccineByUser(me);
        assertEquals("[6.1, 6.2, 5.2]", names(next));
        assertEquals("[5.1, 2.1]", names(past));
        List<UserVaccine> all = DatabaseManager.getVaccineByUser(me);
        all.removeIf(uv -> uv.date_time == null);
        List<UserVaccine> joined = new ArrayList<>(past);
        joined.addAll(next);
        assertEquals(names(joined), names(all));
        // reminders: upcoming doses of every book, by date
        assertEquals("[6.1, 8.1, 6.2, 5.2]", names(DatabaseManager.getNextVaccine()));

        assertEquals(2, DatabaseManager.getVaccineByUserIdAndVaccineId(uId, 5).size());
        assertEquals(4, DatabaseManager.getAllVaccineByUser(me).size());
        DatabaseManager.deleteVaccineByUserIdAndVaccineId(uId, 5);
        assertTrue(DatabaseManager.getVaccineByUserIdAndVaccineId(uId, 5).isEmpty());
        DatabaseManager.deleteVaccineByUserId(me.Id);
        assertEquals("[8.1]", names(DatabaseManager.getNextVaccine()));
    }

    private static void dose(int uId, int vId, int index, Integer days) {
        UserVaccine uv = new UserVaccine();
        uv.u_id = uId;
        uv.v_id = vId;
        uv.v_index = index;
        if (days != null) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 1);
            c.add(Calendar.DATE, days);
            uv.date_time = c.getTime();
        }
        uv.save();
    }

    private static String names(List<UserVaccine> list) {
        List<String> out = new ArrayList<>();
        for (UserVaccine uv : list) out.add(uv.v_id + "." + uv.v_index);
        return out.toString();
    }

    @Test
    public void teethByMonthAndGrownTeethOfTheActiveBaby() {
        assertTrue(DatabaseManager.getTeethDaMocTheoQT(0).isEmpty());
        List<Teeth> by8 = DatabaseManager.getTeethDaMocTheoQT(8);
        assertTrue(!by8.isEmpty() && by8.size() < DatabaseManager.getTeethDaMocTheoQT(12).size());
        for (Teeth t : by8) assertTrue(t.start_time <= 8);
        assertEquals(20, DatabaseManager.getTeethDaMocTheoQT(35).size());

        BabyInfo mine = baby("A", 0, 9, 0, true);
        BabyInfo other = baby("B", 0, 20, 0, false);
        grow(mine, 3, 1);
        grow(mine, 4, 0);
        grow(other, 5, 1);
        List<Teeth> grown = DatabaseManager.getTeethDaMoc();
        assertEquals(1, grown.size());
        assertEquals(3, grown.get(0).getId().intValue()); // TeethActivity matches on getId()
        assertEquals(0, DatabaseManager.getTeethStatusById(4).status);
        assertNull(DatabaseManager.getTeethStatusById(5));

        DatabaseManager.setActiveBabyInfoById(other.Id);
        assertEquals(5, DatabaseManager.getTeethDaMoc().get(0).Id.intValue());
    }

    private static void grow(BabyInfo baby, int teethId, int status) {
        BabyTeeth bt = new BabyTeeth();
        bt.baby_id = baby.Id;
        bt.teeth_id = teethId;
        bt.status = status;
        bt.baby_time = new Date();
        bt.save();
    }

    @Test
    public void saveUpdatesTheRowOfItsIdEvenAfterAnIntentExtraAndDeleteRemovesIt() throws Exception {
        Phones p = new Phones();
        p.name = "Bác sĩ Lan";
        p.number = "0901";
        p.type = 2;
        p.save();
        assertEquals(p.Id.longValue(), p.getId().longValue());

        Phones copy = roundTrip(p); // as AddPhoneActivity reads it from the extra
        copy.number = "0902";
        copy.save();
        assertEquals(1, DatabaseManager.getAllPhones().size());
        assertEquals("0902", DatabaseManager.getPhoneWithId(p.Id).number);

        BabyInfo baby = roundTrip(baby("A", 0, 3, 0, true)); // BabyList -> UpdateInfo
        baby.name = "B";
        baby.save();
        assertEquals(1, DatabaseManager.getAllBaby().size());
        assertEquals("B", DatabaseManager.getActiveBabyInfo().name);

        copy.delete();
        assertNull(DatabaseManager.getPhoneWithId(p.Id));
    }

    @SuppressWarnings("unchecked")
    static <T> T roundTrip(T value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (T) in.readObject();
        }
    }

    @Test
    public void shippedContentHasTheRowsTheScreensAskFor() {
        for (int i = 0; i <= 32; i++) {
            String title = DatabaseManager.getKidsSizeById(i).title;
            if (i >= 13) assertTrue(title, title.split(" → ")[1].trim().split(" ").length >= 2);
        }
        for (int i = 1; i <= 48; i++) assertNotNull(DatabaseManager.getSuPhatTrienById(i));
        for (int i = 1; i <= 20; i++) assertNotNull(DatabaseManager.getTeethById(i));
        for (int i = 1; i <= 19; i++) if (i != 7) assertNotNull(DatabaseManager.getHTMLById(i).content);
        assertEquals(16, DatabaseManager.getAllVaccine().size());
        for (Vaccine v : DatabaseManager.getAllVaccine()) {
            for (String step : v.time_step.split(";")) { // as UserDetailActivity schedules them
                assertTrue(v.time_step, step.matches("\\d+-[dwmy]"));
            }
        }
        List<Vaccine> listed = DatabaseManager.getAllVaccineWithListId("3, 9, -1");
        assertEquals(2, listed.size());
        assertEquals(9, listed.get(1).Id);
        assertTrue(DatabaseManager.getStoryCates().size() >= 2);
        assertTrue(DatabaseManager.getAllPhoneTypes().size() >= 2);
        assertEquals(12, DatabaseManager.getAllChomsao().size());
        assertEquals(12, DatabaseManager.getAllCongiap().size());
        assertTrue(DatabaseManager.getAllPushWithType(1).size() >= 2);
    }
}
