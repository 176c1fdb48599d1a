/*
 * Shows one child's vaccination schedule in three tabs that share one layout and a Users object
 * read from the launching Intent. Tab 1 is a month-grouped list with pinned headers, filtered by a
 * spinner. Tab 2 is a grid of numbered dose slots per vaccine. Tab 3 holds radio pairs that choose
 * between alternative vaccine ids. The tab buttons swap which content container is visible and
 * rebuild that tab from the database, and onResume rebuilds tab 1 or 2 again. save() rewrites the
 * stored dose rows to match the tab 3 choices, dating each dose from the birthday, then sets the
 * alarms again and moves to tab 2.
 */
package com.telvorix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.UserVaccine;
import com.telvorix.android.dbmanager.model.Users;
import com.telvorix.android.dbmanager.model.Vaccine;
import com.telvorix.android.dialog.UserVaccineDialog;
import com.telvorix.android.utility.Constant;
import com.telvorix.android.utility.alarm.AlarmManagerHelper;
import com.telvorix.android.view.PinnedSectionListView;
import com.telvorix.android.view.custom.SquareButton;
import com.telvorix.android.view.spinner.OxSpinner;
import com.telvorix.android.view.spinner.OxSpinnerListener;
import com.yinglan.keyboard.HideUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UserVaccineActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller passes the Users this screen shows.
     */
    public static final String EXTRA = "EXTRA";

    /**
     * Set once in initPreData and read by every query and by save(); it stays null when the Intent
     * carries no extras.
     */
    public Users user;

    //TAB1
    @BindView(R.id.spinner_type)
    OxSpinner spinner_type;
    @BindView(R.id.listView)
    PinnedSectionListView mListView;
    public SimpleAdapter adapter;

    //TAB2
    @BindView(R.id.listview_tab2)
    ListView listview_tab2;
    /**
     * Seven dose slot views per tab 2 row; a vaccine with more dose rows than this shows only its
     * first seven.
     */
    public int[] vaccineViewIds = new int[]{R.id.v_1, R.id.v_2, R.id.v_3, R.id.v_4, R.id.v_5, R.id.v_6, R.id.v_7};

    //TAB3
    @BindView(R.id.radio11)
    RadioButton radio11;
    @BindView(R.id.radio12)
    RadioButton radio12;
    @BindView(R.id.radio21)
    RadioButton radio21;
    @BindView(R.id.radio22)
    RadioButton radio22;
    @BindView(R.id.radio31)
    RadioButton radio31;
    @BindView(R.id.radio32)
    RadioButton radio32;

    //DATA
    @BindView(R.id.content_tab1)
    LinearLayout content_tab1;
    @BindView(R.id.content_tab2)
    RelativeLayout content_tab2;
    @BindView(R.id.content_tab3)
    ScrollView content_tab3;
    @BindView(R.id.ungthucotucung)
    LinearLayout ungthucotucung;
    //Vars
    public int currentTab = 1; // 1 - 2 - 3
    /**
     * Spinner position, kept across onResume and passed as SimpleAdapter.filterType.
     */
    public int selectedType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_vaccine;
    }

    @Override
    public void initComponents() {
        // initPreData must run first, because initUI reads user.name and every later step queries
        // by user.Id.
        initPreData();
        initUI();
        initData();
        initControl();
    }

    /**
     * Each tab method leaves exactly one of the three containers VISIBLE. The spinner is
     * re-initialised on every switch to tab 1.
     */
    private void initContentTab1(){
        content_tab1.setVisibility(View.VISIBLE);
        content_tab2.setVisibility(View.GONE);
        content_tab3.setVisibility(View.GONE);

        initSpinner();
    }

    private void initContentTab2(){
        content_tab1.setVisibility(View.GONE);
        content_tab2.setVisibility(View.VISIBLE);
        content_tab3.setVisibility(View.GONE);

        initListTab2();
    }

    private void initContentTab3(){
        content_tab1.setVisibility(View.GONE);
        content_tab2.setVisibility(View.GONE);
        content_tab3.setVisibility(View.VISIBLE);

        // Each radio pair is preset from stored rows: which button is checked depends on whether
        // the user already has any dose rows for one id of the pair. Only Constant.NU users get
        // the third pair shown and preset.
        if (user.gender == Constant.NU){
            ungthucotucung.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.title)).setText("Vắc xin phòng bệnh 'Rota', 'Viêm não Nhật Bản', 'Ung thư cổ tử cung' có nhiều loại với lịch tiêm và số mũi tiêm khác nhau. Do vậy, bạn hãy lựa chọn loại Vắc xin cho con yêu theo danh sách dưới đây:");

            // Any stored row for id 14 checks radio31, otherwise radio32; under radio31, save()
            // keeps id 14 and deletes id 15.
            if (DatabaseManager.getVaccineByUserIdAndVaccineId(user.Id.intValue(), 14).size() > 0) {
                radio31.setChecked(true);
            } else
                radio32.setChecked(true);
        } else{
            ungthucotucung.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.title)).setText("Vắc xin phòng bệnh 'Rota', 'Viêm não Nhật Bản' có nhiều loại với lịch tiêm và số mũi tiêm khác nhau. Do vậy, bạn hãy lựa chọn loại Vắc xin cho con yêu theo danh sách dưới đây:");
        }


        // Rows for id 3 check radio11; under radio11, save() keeps id 3 and deletes id 4.
        if (DatabaseManager.getVaccineByUserIdAndVaccineId(user.Id.intValue(), 3).size() > 0) {
            radio11.setChecked(true);
        } else
            radio12.setChecked(true);

        // The order is flipped here: rows for id 16 check the second button, radio22, because
        // save() keeps id 16 only when radio21 is not checked.
        if (DatabaseManager.getVaccineByUserIdAndVaccineId(user.Id.intValue(), 16).size() > 0) {
            radio22.setChecked(true);
        } else
            radio21.setChecked(true);

    }

    private void initControl(){
        HideUtil.init(this);
    }

    private void initData() {
        initContentTab1();
    }

    /**
     * Static entry point for rebuilding tab 1 with a given filter type; it replaces the adapter,
     * which queries the database again.
     */
    public static void refreshListTab1(UserVaccineActivity mActivity, int type){
        mActivity.initListTab1(type);
    }

    private void initListTab1(int type) {
        mListView.setFastScrollAlwaysVisible(false);
        mListView.setShadowVisible(false);

        // A new adapter is built on each call, and its constructor fills the dataset, so a reload
        // never reuses old rows.
        adapter = new SimpleAdapter(this, android.R.layout.simple_list_item_1, type);
        mListView.setAdapter(adapter);
    }

    public static void showContentTab2(UserVaccineActivity mActivity){
        mActivity.initContentTab2();
    }

    private void initListTab2() {
        // Builds two parallel lists: entry k of userVaccines holds the dose rows of vaccineList
        // entry k. Adapter.getView relies on this when it indexes both lists by the same position.
        // One query runs per vaccine.
        List<Vaccine> vaccineList = DatabaseManager.getAllVaccineByUser(user);
        List<List<UserVaccine>> userVaccines = new ArrayList<>();
        for(Vaccine v : vaccineList){
            userVaccines.add(DatabaseManager.getVaccineByUserIdAndVaccineId(user.Id.intValue(), v.Id));
        }

        listview_tab2.setAdapter(new Adapter(this, vaccineList, userVaccines));
    }

    private void initPreData() {
        if (getIntent().getExtras() != null) {
            user = (Users) getIntent().getSerializableExtra(EXTRA);
        }
    }

    private void initSpinner() {
        ArrayList<String> actionList = new ArrayList<>();
        actionList.add("Sắp Tiêm");
        actionList.add("Đã Qua");
        actionList.add("Tất Cả");

        spinner_type.init(actionList, "", this);
        spinner_type.setOnSelected(new OxSpinnerListener() {
            @Override
            public void onItemSelected(int position, String value) {
                // position is the index in actionList and becomes filterType, so reordering
                // actionList changes which query each entry runs.
                UserVaccineActivity.this.selectedType = position;
                refreshListTab1(UserVaccineActivity.this, selectedType);
                spinner_type.adapter.setSelection(position);
            }
        });
    }

    /**
     * The header title is the user's name upper-cased, so user must already be set.
     */
    private void initUI() {
        //set TOP BAR
        setupHeader(R.drawable.btn_back, user.name.toUpperCase(), 0);
    }

    @Override
    public void onResume(){
        // Only tabs 1 and 2 are rebuilt, so their rows are read fresh whenever the screen returns,
        // for example after UvDetailActivity closes. Tab 3 keeps its radio state until switchTo3
        // runs again.
        super.onResume();

        //RELOAD TOP BAR
        refreshScreen();

        //RELOAD CONTENT

        if(currentTab == 1){
            initListTab1(selectedType);
        } else if(currentTab == 2){
            initListTab2();
        }
    }

    /**
     * Each tab button sets currentTab before rebuilding, so onResume later reloads the tab the
     * user is on.
     */
    @OnClick(R.id.button1)
    public void switchTo1(){
        currentTab = 1;
        initContentTab1();
    }

    @OnClick(R.id.button2)
    public void switchTo2(){
        currentTab = 2;
        initContentTab2();
    }

    @OnClick(R.id.button3)
    public void switchTo3(){
        currentTab = 3;
        initContentTab3();
    }

    /**
     * Makes the stored dose rows match the radio choices. For each pair it deletes every row of
     * the unchosen id and adds the chosen id to an id list only if that id has no rows yet.
     * Existing rows of the chosen id, with their status, are kept. Alarms are cancelled before any
     * row changes and set again only after all new rows are saved.
     */
    @OnClick(R.id.save)
    public void save(){
        //UPDATE PREVENTABLE VACCINE
        AlarmManagerHelper.cancelVaccineAlarms(this);
        //Xoa tat ca ROTA
        String listVId = "";

        if(radio11.isChecked()){
            DatabaseManager.deleteVaccineByUserIdAndVaccineId(user.Id, 4);
            if (DatabaseManager.getVaccineByUserIdAndVaccineId(user.Id.intValue(), 3).size() == 0)
                listVId += "3, ";
        }else{
            DatabaseManager.deleteVaccineByUserIdAndVaccineId(user.Id, 3);
            if (DatabaseManager.getVaccineByUserIdAndVaccineId(user.Id.intValue(), 4).size() == 0)
                listVId += "4, ";
        }
        //Xoa tat ca VNNB
        if(radio21.isChecked()){
            DatabaseManager.deleteVaccineByUserIdAndVaccineId(user.Id, 16);
            if (DatabaseManager.getVaccineByUserIdAndVaccineId(user.Id.intValue(), 9).size() == 0)
                listVId += "9, ";
        }else{
            DatabaseManager.deleteVaccineByUserIdAndVaccineId(user.Id, 9);
            if (DatabaseManager.getVaccineByUserIdAndVaccineId(user.Id.intValue(), 16).size() == 0)
                listVId += "16, ";
        }
        //Xoa tat ca UCCTC
        if(radio31.isChecked() && user.gender == Constant.NU){
            // This branch and the else-if below run only for Constant.NU users; for other users,
            // rows of ids 14 and 15 stay as they are.
            DatabaseManager.deleteVaccineByUserIdAndVaccineId(user.Id, 15);
            if (DatabaseManager.getVaccineByUserIdAndVaccineId(user.Id.intValue(), 14).size() == 0)
                listVId += "14, ";
        }else if(radio32.isChecked() && user.gender == Constant.NU){
            DatabaseManager.deleteVaccineByUserIdAndVaccineId(user.Id, 14);
            if (DatabaseManager.getVaccineByUserIdAndVaccineId(user.Id.intValue(), 15).size() == 0)
                listVId += "15, ";
        }

        // Ends the list so it has no trailing comma and is never empty: with nothing added it is
        // "-1", and with ids 3 and 9 it is "3, 9, -1".
        listVId += "-1";

        // Only vaccines whose id was added above come back, so a choice that did not change adds
        // no duplicate dose rows.
        List<Vaccine> vaccines = DatabaseManager.getAllVaccineWithListId(listVId);
        for (Vaccine v: vaccines){
            //Generate Vaccine
            String[] time_steps = v.time_step.split(";");
            // One calendar per vaccine starts at the birthday and is never reset, so the steps add
            // up: "2-m;1-m;6-m" dates the doses at 2, 3 and 9 months of age.
            Calendar cal = Calendar.getInstance();
            cal.setTime(user.birthday);
            for(int i = 0; i < time_steps.length; i++){
                UserVaccine uv = new UserVaccine();
                uv.u_id = user.Id;
                uv.v_id = v.Id;
                uv.v_index = i + 1;
                uv.vaccine_name = "";
                uv.address = "";
                uv.note = "";
                uv.status = 0;

                // each step is "<number>-<unit>", added on top of the previous date
                String[] parts = time_steps[i].split("-");
                // A step that is not a number throws NumberFormatException, and one without '-'
                // throws ArrayIndexOutOfBoundsException. Either happens mid-loop, after earlier
                // rows were already saved.
                int number = Integer.parseInt(parts[0]);
                String unit = parts[1];
                // A unit other than d, w, m or y adds nothing, so that dose gets the same date as
                // the previous one.
                if(unit.equals("d")){
                    cal.add(Calendar.DATE, number);
                } else if(unit.equals("w")){
                    // Adding to WEEK_OF_MONTH moves the date forward by whole weeks of seven days.
                    cal.add(Calendar.WEEK_OF_MONTH, number);
                } else if(unit.equals("m")){
                    cal.add(Calendar.MONTH, number);
                } else if(unit.equals("y")){
                    cal.add(Calendar.YEAR, number);
                }

                // The date is read after the step is added, so even the first dose is offset from
                // the birthday.
                uv.date_time = cal.getTime();
                uv.save();
            }
        }

        AlarmManagerHelper.setVaccineAlamrs(this);
        // When the dialog is closed, clicking button2 runs switchTo2 through the bound listener.
        // That sets currentTab to 2 and builds tab 2 from the new rows; showContentTab2 then
        // builds it once more.
        alertWithCallback("Thành công", "Lưu thông tin thành công", new PopupCallback() {
            @Override
            public void onCancel(String message) {
                UserVaccineActivity.this.findViewById(R.id.button2).performClick();
                UserVaccineActivity.showContentTab2(UserVaccineActivity.this);
            }

            @Override
            public void onDoing(String message) {

            }
        });
    }

    /**
     * Row model for tab 1. A SECTION row carries only header text, and an ITEM row carries one
     * UserVaccine. The type values 0 and 1 also serve as the ListView view type, so they must stay
     * below getViewTypeCount().
     */
    public static class Item {
        public final static int SECTION = 1;
        public final static int ITEM = 0;

        public final int type;
        public String text;

        /**
         * generateDataset passes true for every ITEM row.
         */
        public boolean isDivider;

        //ITEMS
        public UserVaccine userVaccine;

        public Item(int type, UserVaccine userVaccine, boolean isDivider) {
            this.type = type;
            this.userVaccine = userVaccine;
            this.isDivider = isDivider;
        }

        public Item(int type, String text) {
            this.type = type;
            this.text = text;
        }

    }

    /**
     * Tab 2 adapter: one row per vaccine, showing its short name and its dose rows as numbered
     * slots coloured by status. Tapping a slot opens UserVaccineDialog for that vaccine and dose.
     */
    public class Adapter extends ArrayAdapter<Vaccine> {
        private List<List<UserVaccine>> mUserVaccines;
        private List<Vaccine> mData;

        public List<Vaccine> getData(){
            return mData;
        }

        public Adapter(Context context, List<Vaccine> data, List<List<UserVaccine>> userVaccines) {
            super(context, 0, data);
            this.mData = data;
            this.mUserVaccines = userVaccines;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final Vaccine item = getItem(position);

            // Recycled rows are reused safely because every slot below is set either VISIBLE or
            // INVISIBLE, overwriting what the previous vaccine left.
            if (view == null) {
                final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                view = layoutInflater.inflate(R.layout.layout_row_vaccine_tab2, parent, false);
            }

            TextView vaccine_name = view.findViewById(R.id.vaccine_name);
            vaccine_name.setText(item.short_name);

            for (int i = 0; i < vaccineViewIds.length; i++) {
                // mUserVaccines is parallel to mData: each entry holds the dose rows of the vaccine at
                // that position. Slots past the last row are INVISIBLE rather than GONE, so they
                // keep their space in the row.
                if (i < mUserVaccines.get(position).size()) {
                    final UserVaccine uv = mUserVaccines.get(position).get(i);
                    TextView textView = view.findViewById(vaccineViewIds[i]);
                    textView.setVisibility(View.VISIBLE);
                    // The slot shows the dose's stored v_index, not its loop position.
                    textView.setText(uv.v_index + "");
                    if (uv.getStatus() == 1) {
                        textView.setBackgroundResource(R.drawable.bg_datiem);
                    }else if(uv.getStatus() == -1){
                        textView.setBackgroundResource(R.drawable.bg_bolo);
                    }else if(uv.getStatus() == 0){
                        textView.setBackgroundResource(R.drawable.bg_chuatiem);
                    }

                    textView.setOnClickListener(v-> UserVaccineDialog.newInstance(UserVaccineActivity.this, item, uv).show(getSupportFragmentManager(), "UserVaccineDialog"));
                } else {
                    view.findViewById(vaccineViewIds[i]).setVisibility(View.INVISIBLE);
                }
            }


            return view;
        }
    }

    /**
     * Tab 1 adapter. It runs one of three queries chosen by filterType and interleaves month
     * header rows with dose rows. It also tells PinnedSectionListView which view type to pin.
     */
    public class SimpleAdapter extends ArrayAdapter<Item> implements PinnedSectionListView.PinnedSectionListAdapter {

        public Context context;
        public int filterType;

        public SimpleAdapter(Context context, int textViewResourceId, int type) {
            super(context, textViewResourceId);
            this.context = context;
            this.filterType = type;

            generateDataset(false);
        }

        public void generateDataset(boolean clear) {
            // The constructor passes false because a new adapter starts empty; true empties it
            // before refilling.
            if (clear) clear();

            List<UserVaccine> listV;
            // filterType 0 runs getNextVaccineByUser, 1 runs getPastVaccineByUser, and any other
            // value runs getVaccineByUser.
            if(filterType == 0){
                listV = DatabaseManager.getNextVaccineByUser(user);// sap tiem
            } else if(filterType == 1){
                listV = DatabaseManager.getPastVaccineByUser(user);// da tiem
            } else {
                listV = DatabaseManager.getVaccineByUser(user);//tat ca
            }

            // A SECTION row is added whenever the formatted month differs from the previous row's,
            // so the query's order decides the grouping. Rows in months A, A, B give SECTION A,
            // ITEM, ITEM, SECTION B, ITEM. A month that reappears after a different one gets a
            // second header.
            SimpleDateFormat sdf = new SimpleDateFormat("'THÁNG' M 'NĂM' yyyy");
            String preStr = "";
            for (UserVaccine uv : listV) {
                String curStr = sdf.format(uv.date_time);
                if (preStr.equals(curStr)) {
                    add(new Item(Item.ITEM, uv, true));
                } else {
                    preStr = curStr;
                    add(new Item(Item.SECTION, curStr));
                    add(new Item(Item.ITEM, uv, true));
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).type;
        }

        @Override
        public int getViewTypeCount() {
            // ITEM is 0 and SECTION is 1, matching getItemViewType, so a recycled convertView
            // always comes from the same layout as the row it is reused for.
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Item item = getItem(position);

            if (item.type == Item.ITEM) {

                if (convertView == null) {
                    final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                    convertView = layoutInflater.inflate(R.layout.layout_row_user_vaccine, parent, false);
                }

                convertView.findViewById(R.id.llItemMore).setVisibility(View.VISIBLE);

                // The Vaccine is looked up on every bind. Its name and count_v fill the row:
                // v_index 2 with count_v 3 shows "MŨI" above "2/3".
                final Vaccine v = DatabaseManager.getVaccineById(item.userVaccine.v_id);
                ((TextView) convertView.findViewById(R.id.vaccine_name)).setText(v.name);
                ((SquareButton) convertView.findViewById(R.id.index)).setText(String.format("MŨI\n%s/%s", item.userVaccine.v_index, v.count_v));
                ((TextView) convertView.findViewById(R.id.date_time)).setText(item.userVaccine.getDate());

                ImageView image = convertView.findViewById(R.id.status);
                if (item.userVaccine.getStatus() == 1){
                    ((TextView) convertView.findViewById(R.id.note)).setText("Đã tiêm: " + item.userVaccine.getDiffTime());
                    image.setBackgroundResource(R.drawable.bg_datiem);
                }else if (item.userVaccine.getStatus() == -1){
                    ((TextView) convertView.findViewById(R.id.note)).setText("Đã lỡ: " + item.userVaccine.getDiffTime());
                    image.setBackgroundResource(R.drawable.bg_bolo);
                }else if (item.userVaccine.getStatus() == 0){
                    ((TextView) convertView.findViewById(R.id.note)).setText("Còn lại: " + item.userVaccine.getDiffTime());
                    image.setBackgroundResource(R.drawable.bg_chuatiem);
                }

                // A tap opens UvDetailActivity with the dose row as EXTRA_UV and its vaccine as
                // EXTRA_V.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(UserVaccineActivity.this, UvDetailActivity.class);
                        intent.putExtra("EXTRA_UV", item.userVaccine);
                        intent.putExtra("EXTRA_V", v);
                        UserVaccineActivity.this.startActivity(intent);
                    }
                });
            } else {
                if (convertView == null) {
                    final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                    convertView = layoutInflater.inflate(R.layout.layout_item_more_header, parent, false);
                }
                final TextView textView = convertView.findViewById(R.id.txtName);
                textView.setText(item.text);
            }

            return convertView;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // Only SECTION rows stay pinned at the top while the list scrolls.
            return viewType == Item.SECTION;
        }
    }
}
