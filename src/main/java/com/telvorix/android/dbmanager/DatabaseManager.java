/*
 * Static ActiveAndroid queries over the app's tables. Each method builds a Select or Delete, adds
 * a where clause with bound ? arguments and an ordering, and returns a list or a single row. The
 * photo and teeth queries scope themselves to the active baby through the shared ACTIVE_BABY_ID
 * subquery, so setActiveBabyInfoById changes whose rows they return. Vaccine schedule queries
 * split UserVaccine rows at the start of today. Single-row lookups return null when nothing
 * matches.
 */
package com.telvorix.android.dbmanager;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.telvorix.android.dbmanager.model.Articles;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.dbmanager.model.BabyPhotos;
import com.telvorix.android.dbmanager.model.BabySize;
import com.telvorix.android.dbmanager.model.BabyTeeth;
import com.telvorix.android.dbmanager.model.Diseases;
import com.telvorix.android.dbmanager.model.DrugBox;
import com.telvorix.android.dbmanager.model.Education;
import com.telvorix.android.dbmanager.model.GrowTime;
import com.telvorix.android.dbmanager.model.HTML;
import com.telvorix.android.dbmanager.model.LocalPush;
import com.telvorix.android.dbmanager.model.Medical;
import com.telvorix.android.dbmanager.model.Milestones;
import com.telvorix.android.dbmanager.model.PhoneTypes;
import com.telvorix.android.dbmanager.model.Phones;
import com.telvorix.android.dbmanager.model.Stories;
import com.telvorix.android.dbmanager.model.StoryCates;
import com.telvorix.android.dbmanager.model.Teeth;
import com.telvorix.android.dbmanager.model.TimeLine;
import com.telvorix.android.dbmanager.model.TuVi12ChomSao;
import com.telvorix.android.dbmanager.model.TuVi12ConGiap;
import com.telvorix.android.dbmanager.model.UserVaccine;
import com.telvorix.android.dbmanager.model.Users;
import com.telvorix.android.dbmanager.model.Vaccine;
import com.telvorix.android.dbmanager.model.VaccineHTML;
import com.telvorix.android.dbmanager.model.VaccineTime;
import com.telvorix.android.dbmanager.model.Wearing;

import java.util.Calendar;
import java.util.List;

/**
 * Every query of the ActiveAndroid database. Lists are mutable (callers clear and refill them).
 */
public class DatabaseManager {

    /**
     * Subquery text concatenated into the photo and teeth where clauses. With no active baby the
     * IN set is empty and those queries return nothing; with several active babies, rows of each
     * of them match.
     */
    private static final String ACTIVE_BABY_ID = "(SELECT Id FROM BabyInfo WHERE is_active = 1)";

    /**
     * Ordering by Id makes the lowest Id win if more than one row is flagged active; the result is
     * null when none is.
     */
    public static BabyInfo getActiveBabyInfo() {
        return new Select().from(BabyInfo.class).where("is_active = ?", 1).orderBy("Id").executeSingle();
    }

    public static List<BabyInfo> getAllBaby() {
        return new Select().from(BabyInfo.class).orderBy("Id").execute();
    }

    public static BabyInfo getBabyById(int id) {
        return new Select().from(BabyInfo.class).where("Id = ?", id).executeSingle();
    }

    //con nho nhat: ngay sinh gan nhat
    public static BabyInfo getYoungestBaby() {
        // Latest birthday comes first, and among babies born the same day the highest Id wins.
        // SQLite sorts NULL below every value, so babies without a birthday come last in this DESC
        // order.
        return new Select().from(BabyInfo.class).orderBy("birthday DESC, Id DESC").executeSingle();
    }

    /**
     * Walks every baby, setting is_active to 1 only where Id equals id and 0 elsewhere, and saves
     * only rows whose flag changes. An Id that matches no baby leaves no baby active.
     */
    public static void setActiveBabyInfoById(Integer id) {
        for (BabyInfo baby : getAllBaby()) {
            // Uses equals rather than ==, since both sides are Integer objects and == would
            // compare references outside the small cached range.
            int isActive = baby.Id.equals(id) ? 1 : 0;
            if (baby.is_active != isActive) {
                baby.is_active = isActive;
                baby.save();
            }
        }
    }

    //anh cua con dang active
    public static List<BabyPhotos> getBabyPhotos() {
        // Newest img_time first; Id DESC puts the later insert first when times tie.
        return new Select().from(BabyPhotos.class).where("baby_id IN " + ACTIVE_BABY_ID).orderBy("img_time DESC, Id DESC").execute();
    }

    public static BabyPhotos getBabyPhotosWithId(int id) {
        return new Select().from(BabyPhotos.class).where("Id = ?", id).executeSingle();
    }

    public static List<Medical> getAllMedical() {
        return new Select().from(Medical.class).orderBy("time_medical DESC, Id DESC").execute();
    }

    public static Medical getMedicalWithId(Integer id) {
        return new Select().from(Medical.class).where("Id = ?", id).executeSingle();
    }

    public static List<Phones> getAllPhones() {
        return new Select().from(Phones.class).orderBy("Id").execute();
    }

    public static Phones getPhoneWithId(Integer id) {
        return new Select().from(Phones.class).where("Id = ?", id).executeSingle();
    }

    public static List<PhoneTypes> getAllPhoneTypes() {
        return new Select().from(PhoneTypes.class).orderBy("Id").execute();
    }

    public static PhoneTypes getPhoneTypeWithId(int id) {
        return new Select().from(PhoneTypes.class).where("Id = ?", id).executeSingle();
    }

    public static List<Users> getAllUsers() {
        return new Select().from(Users.class).orderBy("Id").execute();
    }

    public static Users getUserById(int id) {
        return new Select().from(Users.class).where("Id = ?", id).executeSingle();
    }

    public static List<Vaccine> getAllVaccine() {
        return new Select().from(Vaccine.class).orderBy("Id").execute();
    }

    public static Vaccine getVaccineById(int id) {
        return new Select().from(Vaccine.class).where("Id = ?", id).executeSingle();
    }

    //listId dang "3, 9, -1"
    public static List<Vaccine> getAllVaccineWithListId(String listId) {
        // Builds one ? placeholder per entry and binds each parsed Integer, e.g. "3, 9, -1" gives
        // "Id IN (?, ?, ?)" bound to 3, 9 and -1. Entries are trimmed first; an empty or
        // non-numeric entry throws NumberFormatException.
        String[] ids = listId.split(",");
        Object[] args = new Object[ids.length];
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            args[i] = Integer.parseInt(ids[i].trim());
            marks.append(i == 0 ? "?" : ", ?");
        }
        return new Select().from(Vaccine.class).where("Id IN (" + marks + ")", args).orderBy("Id").execute();
    }

    //cac vaccine ma user co lich tiem
    public static List<Vaccine> getAllVaccineByUser(Users user) {
        // Vaccines with at least one UserVaccine row for this user, each listed once because IN
        // ignores duplicate v_id values.
        return new Select().from(Vaccine.class).where("Id IN (SELECT v_id FROM UserVaccine WHERE u_id = ?)", user.Id).orderBy("Id").execute();
    }

    public static List<UserVaccine> getVaccineByUserIdAndVaccineId(int uId, int vId) {
        return new Select().from(UserVaccine.class).where("u_id = ? AND v_id = ?", uId, vId).orderBy("v_index, Id").execute();
    }

    public static void deleteVaccineByUserIdAndVaccineId(Integer uId, int vId) {
        // Removes every dose row of that vaccine for that user. A null uId matches nothing, since
        // u_id = NULL is never true in SQL.
        new Delete().from(UserVaccine.class).where("u_id = ? AND v_id = ?", uId, vId).execute();
    }

    public static void deleteVaccineByUserId(Integer uId) {
        new Delete().from(UserVaccine.class).where("u_id = ?", uId).execute();
    }

    //sap tiem: tu dau ngay hom nay
    public static List<UserVaccine> getNextVaccineByUser(Users user) {
        // date_time is compared as epoch milliseconds against local midnight, so a dose from
        // earlier today still counts as upcoming. The past query takes the rest, and rows with a
        // null date_time appear in neither list.
        return new Select().from(UserVaccine.class).where("u_id = ? AND date_time >= ?", user.Id, startOfToday()).orderBy("date_time, v_id, v_index").execute();
    }

    //da qua: truoc ngay hom nay
    public static List<UserVaccine> getPastVaccineByUser(Users user) {
        return new Select().from(UserVaccine.class).where("u_id = ? AND date_time < ?", user.Id, startOfToday()).orderBy("date_time, v_id, v_index").execute();
    }

    public static List<UserVaccine> getVaccineByUser(Users user) {
        return new Select().from(UserVaccine.class).where("u_id = ?", user.Id).orderBy("date_time, v_id, v_index").execute();
    }

    //cac mui sap tiem cua tat ca cac so, de dat nhac nho
    public static List<UserVaccine> getNextVaccine() {
        // Covers all users, earliest dose first, with Id breaking ties between doses on the same
        // date.
        return new Select().from(UserVaccine.class).where("date_time IS NOT NULL AND date_time >= ?", startOfToday()).orderBy("date_time, Id").execute();
    }

    public static UserVaccine getUvById(Integer id) {
        return new Select().from(UserVaccine.class).where("Id = ?", id).executeSingle();
    }

    /**
     * Local midnight at the start of the current day in the default time zone, as epoch
     * milliseconds; e.g. at 15:40 it returns the value for 00:00:00.000 of the same day.
     */
    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static List<TimeLine> getAllTimeLines() {
        // Timeline entries in t_no order, with Id breaking ties.
        return new Select().from(TimeLine.class).orderBy("t_no, Id").execute();
    }

    public static TimeLine getTimeLineById(int id) {
        return new Select().from(TimeLine.class).where("Id = ?", id).executeSingle();
    }

    public static List<VaccineTime> getVaccineByTimeline(int timelineId) {
        // Doses due at one timeline point, grouped by vaccine and then by dose index.
        return new Select().from(VaccineTime.class).where("t_id = ?", timelineId).orderBy("v_id, v_index").execute();
    }

    public static List<VaccineTime> getVaccineByVaccineId(int vId) {
        return new Select().from(VaccineTime.class).where("v_id = ?", vId).orderBy("v_index").execute();
    }

    public static VaccineHTML getVaccineHTMLWithId(int id) {
        return new Select().from(VaccineHTML.class).where("Id = ?", id).executeSingle();
    }

    public static List<VaccineHTML> searchVaccineHTML(String keyword) {
        // keyword is wrapped in % and bound as a parameter, so an empty keyword gives "%%" and
        // matches every non-null title, and % or _ typed by the user act as wildcards. SQLite LIKE
        // ignores case only for ASCII letters.
        String like = "%" + keyword + "%";
        return new Select().from(VaccineHTML.class).where("title LIKE ? OR title_1 LIKE ?", like, like).orderBy("Id").execute();
    }

    public static List<LocalPush> getAllPushWithType(int type) {
        return new Select().from(LocalPush.class).where("push_type = ?", type).orderBy("Id").execute();
    }

    public static List<Articles> getArticlesWithCategoryId(int categoryId) {
        return new Select().from(Articles.class).where("cate_id = ?", categoryId).orderBy("Id").execute();
    }

    public static Articles getArticlesWithId(int id) {
        return new Select().from(Articles.class).where("Id = ?", id).executeSingle();
    }

    public static HTML getHTMLById(int id) {
        return new Select().from(HTML.class).where("Id = ?", id).executeSingle();
    }

    public static BabySize getKidsSizeById(int id) {
        return new Select().from(BabySize.class).where("Id = ?", id).executeSingle();
    }

    public static GrowTime getSuPhatTrienById(int id) {
        return new Select().from(GrowTime.class).where("Id = ?", id).executeSingle();
    }

    public static List<Milestones> getMilestones(int type) {
        return new Select().from(Milestones.class).where("type = ?", type).orderBy("Id").execute();
    }

    public static List<DrugBox> getDrugBox(int type) {
        return new Select().from(DrugBox.class).where("type = ?", type).orderBy("Id").execute();
    }

    public static DrugBox getDrugBoxById(int id) {
        return new Select().from(DrugBox.class).where("Id = ?", id).executeSingle();
    }

    public static List<Wearing> getWearing() {
        return new Select().from(Wearing.class).orderBy("Id").execute();
    }

    public static List<Diseases> searchDiseases(String keyword) {
        String like = "%" + keyword + "%";
        return new Select().from(Diseases.class).where("name LIKE ? OR name_1 LIKE ?", like, like).orderBy("Id").execute();
    }

    public static List<Education> searchEducation(int type, String keyword) {
        String like = "%" + keyword + "%";
        // The parentheses keep the OR inside the type filter; without them, rows of any type whose
        // name_1 matched would be returned.
        return new Select().from(Education.class).where("type = ? AND (name LIKE ? OR name_1 LIKE ?)", type, like, like).orderBy("Id").execute();
    }

    public static List<Stories> searchStories(int cateId, String keyword) {
        String like = "%" + keyword + "%";
        return new Select().from(Stories.class).where("cate_id = ? AND (name LIKE ? OR name_1 LIKE ?)", cateId, like, like).orderBy("Id").execute();
    }

    public static List<StoryCates> getStoryCates() {
        return new Select().from(StoryCates.class).orderBy("Id").execute();
    }

    public static List<TuVi12ChomSao> getAllChomsao() {
        return new Select().from(TuVi12ChomSao.class).orderBy("Id").execute();
    }

    public static List<TuVi12ConGiap> getAllCongiap() {
        return new Select().from(TuVi12ConGiap.class).orderBy("Id").execute();
    }

    public static Teeth getTeethById(int id) {
        return new Select().from(Teeth.class).where("Id = ?", id).executeSingle();
    }

    //rang con dang active da moc
    public static List<Teeth> getTeethDaMoc() {
        // Teeth that have a BabyTeeth row with status 1 for the active baby. The status value is
        // bound, while the active-baby subquery is spliced in as text.
        return new Select().from(Teeth.class).where("Id IN (SELECT teeth_id FROM BabyTeeth WHERE status = ? AND baby_id IN " + ACTIVE_BABY_ID + ")", 1).orderBy("Id").execute();
    }

    //rang co the moc den thang month (theo qua trinh)
    public static List<Teeth> getTeethDaMocTheoQT(int month) {
        // Every tooth whose start_time is at most month, e.g. month 8 takes teeth starting at 6 or
        // 8 but not at 10. The result does not depend on any baby.
        return new Select().from(Teeth.class).where("start_time <= ?", month).orderBy("Id").execute();
    }

    public static BabyTeeth getTeethStatusById(Integer teethId) {
        // Takes the highest-Id BabyTeeth row of this tooth for the active baby, so earlier rows
        // for the same tooth are ignored. Returns null when no row exists.
        return new Select().from(BabyTeeth.class).where("teeth_id = ? AND baby_id IN " + ACTIVE_BABY_ID, teethId).orderBy("Id DESC").executeSingle();
    }
}
