package com.telvorix.android.dbmanager;

import android.content.Context;

import com.telvorix.android.dbmanager.roomdb.entity.Products;
import com.telvorix.android.dbmanager.roomdb.entity.Types;
import com.telvorix.android.dbmanager.roomdb_size.AppDao;
import com.telvorix.android.dbmanager.roomdb_size.AppDatabase;
import com.telvorix.android.dbmanager.roomdb_size.entity.MyBabySize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Room databases: the baby's size records and the shop catalogue, queried on the main thread as the screens do. */
@RunWith(RobolectricTestRunner.class)
public class RoomTest {
    private static final long DAY = 24L * 3600 * 1000;
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sizeRecordsAreNewestFirstPerKindAndBabyAndEditsReplaceTheRecord() throws Exception {
        AppDao dao = AppDatabase.getInstance(context).appDao();
        long now = System.currentTimeMillis();
        dao.insertOrUpdate(size(1, "4.5", null, now - 30 * DAY));
        dao.insertOrUpdate(size(1, "6.1", null, now - 2 * DAY));
        dao.insertOrUpdate(size(1, null, "55", now - DAY));
        dao.insertOrUpdate(size(1, "5.2", null, now - 10 * DAY));
        dao.insertOrUpdate(size(2, "9.9", null, now));

        assertEquals("[6.1, 5.2, 4.5]", weights(dao.getAllWeightData(1)));
        assertEquals("6.1", dao.getLatestWeightData(1).weigh);
        assertEquals(1, dao.getAllHeightData(1).size());
        assertEquals("55", dao.getLatestHeightData(1).height);
        assertNull(dao.getLatestHeightData(2));

        // BabySizeData -> BabySizeDataInput passes the record as a Serializable extra
        MyBabySize edited = DatabaseManagerTest.roundTrip(dao.getAllWeightData(1).get(2));
        edited.weigh = "4.7";
        edited.time = new Date(now);
        dao.insertOrUpdate(edited);
        assertEquals("[4.7, 6.1, 5.2]", weights(dao.getAllWeightData(1)));
        assertEquals("4.7", dao.getDataById(edited.id).weigh);

        dao.delete(dao.getDataById(edited.id));
        assertEquals("[6.1, 5.2]", weights(dao.getAllWeightData(1)));
    }

    private static MyBabySize size(int babyId, String weigh, String height, long time) {
        MyBabySize s = new MyBabySize();
        s.baby_id = babyId;
        s.weigh = weigh;
        s.height = height;
        s.time = new Date(time);
        return s;
    }

    private static String weights(List<MyBabySize> list) {
        List<String> out = new ArrayList<>();
        for (MyBabySize s : list) out.add(s.weigh);
        return out.toString();
    }

    @Test
    public void shopListsProductsOfATypeMatchingTheKeyword() {
        com.telvorix.android.dbmanager.roomdb.AppDao dao =
                com.telvorix.android.dbmanager.roomdb.AppDatabase.getInstance(context).appDao();
        List<Types> types = dao.loadAllTypes();
        assertTrue(types.size() >= 5); // ShopProductions opens on type 5, then spinner position + 1
        for (int i = 0; i < types.size(); i++) assertEquals(i + 1, types.get(i).t_id);

        Set<Integer> typesWithProducts = new HashSet<>();
        for (Types t : types) {
            for (Products p : dao.searchProductionsOfTypeIdAndKeyword(t.t_id, "")) {
                assertEquals(t.t_id, p.t_id);
                typesWithProducts.add(p.t_id);
            }
        }
        assertTrue(typesWithProducts.size() > 1);

        List<Products> all5 = dao.searchProductionsOfTypeIdAndKeyword(5, "");
        List<Products> found = dao.searchProductionsOfTypeIdAndKeyword(5, "sơ sinh");
        assertTrue(!found.isEmpty() && found.size() < all5.size());
        for (Products p : found) assertTrue(p.p_name.contains("sơ sinh"));
        assertTrue(dao.searchProductionsOfTypeIdAndKeyword(1, "sơ sinh").isEmpty());
    }
}
