/*
 * Lists the active baby's recorded weights or heights and opens BabySizeDataInputActivity to add a
 * record or edit the tapped one. Whether weights or heights are shown depends on a type passed in
 * the launching intent. initComponents reads the active baby, then the type, then the matching
 * rows from the Room DAO, and builds the adapter. onResume reloads the rows, so changes saved in
 * the input screen appear on return. The adapter shares one list with the reload step, which
 * empties and refills that list in place.
 */
package com.telvorix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvorix.android.R;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.dbmanager.roomdb_size.AppDao;
import com.telvorix.android.dbmanager.roomdb_size.AppDatabase;
import com.telvorix.android.dbmanager.roomdb_size.entity.MyBabySize;
import com.telvorix.android.utility.Constant;

import java.text.SimpleDateFormat;
import java.util.List;

public class BabySizeDataActivity extends BaseActivity {
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public AppDatabase database;
    public AppDao dao;
    /**
     * Rows of MyBabySize from the DAO for the current type; replaced by a fresh query on every
     * reload.
     */
    public List babySizes;
    public ListViewAdapter adapter;
    /**
     * Read from the EXTRA_TYPE extra; it picks the DAO query, the value column shown in each row
     * and the row icon.
     */
    public BabySizeDataInputActivity.TYPE type;
    public String typeLabel;
    public BabyInfo babyInfo;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.textviewEmpty)
    TextView textviewEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listview;
    }

    @Override
    public void initComponents() {
        // initUI must run first because it loads babyInfo, whose Id the queries started from
        // initData need.
        initUI();
        initData();
        initControl();
    }

    private void initControl() {

    }

    private void initData() {
        if (getIntent().getExtras() != null) {
            type = (BabySizeDataInputActivity.TYPE) getIntent().getSerializableExtra(EXTRA_TYPE);
            if (type == BabySizeDataInputActivity.TYPE.WEIGHT) {
                // typeLabel is spliced into the empty-list message set on textviewEmpty.
                typeLabel = "cân nặng";
            } else if (type == BabySizeDataInputActivity.TYPE.HEIGHT) {
                typeLabel = "chiều cao";
            }
        }
        database = AppDatabase.getInstance(this);
        dao = database.appDao();
        initListView();
    }

    private void initListView() {
        changeDataListView(true);
    }

    /**
     * With isInit true it builds the adapter and the empty view; otherwise it replaces the
     * adapter's contents in place. ArrayAdapter keeps the very list it was built with as its own
     * storage, and mData refers to that same list. Clearing getData() therefore empties the
     * adapter before addAll refills it from the fresh query.
     */
    private void changeDataListView(boolean isInit) {
        if (type == BabySizeDataInputActivity.TYPE.WEIGHT) {
            babySizes = dao.getAllWeightData(babyInfo.Id);
        } else if (type == BabySizeDataInputActivity.TYPE.HEIGHT) {
            babySizes = dao.getAllHeightData(babyInfo.Id);
        }
        if (isInit) {
            adapter = new ListViewAdapter(this, babySizes);
            listView.setAdapter(adapter);
            textviewEmpty.setText(String.format("Không có dữ liệu về %s của con yêu. Chọn '+' để thêm mới.", typeLabel));
            // setEmptyView makes the ListView show textviewEmpty in its place whenever the adapter
            // has no rows.
            listView.setEmptyView(textviewEmpty);
        } else {
            adapter.getData().clear();
            adapter.addAll(babySizes);
            adapter.notifyDataSetChanged();
        }
    }

    private void initUI() {
        babyInfo = DatabaseManager.getActiveBabyInfo();
        setupHeader(R.drawable.btn_back, babyInfo.name, R.drawable.btn_add);
    }

    private void refreshListview() {
        changeDataListView(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so a record added, edited or deleted in the
        // input screen shows up here.
        refreshListview();
        refreshScreen();
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(BabySizeDataActivity.this, BabySizeDataInputActivity.class);
        // EXTRA_TYPE has the same key string in both activities, so the type read here reaches the
        // input screen unchanged.
        intent.putExtra(com.telvorix.android.activity.BabySizeDataInputActivity.EXTRA_ACTION, com.telvorix.android.utility.Constant.ACTION.ADD);
        intent.putExtra(EXTRA_TYPE, type);
        startActivity(intent);
    }

    public class ListViewAdapter extends ArrayAdapter<MyBabySize> {
        private List<MyBabySize> mData;

        public ListViewAdapter(Context context, List<MyBabySize> data) {
            super(context, 0, data);
            mData = data;
        }

        public List<MyBabySize> getData() {
            return mData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyBabySize item = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_baby_size, parent, false);
            }
            ImageView thumbnail = convertView.findViewById(R.id.thumbnail);
            // Each row shows the date as day/month/four-digit year, and the measurement as its
            // stored string followed by the unit.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            TextView tv_time = convertView.findViewById(R.id.tv_time);
            tv_time.setText(format.format(item.time));
            TextView tv_data = convertView.findViewById(R.id.tv_data);
            if (type == BabySizeDataInputActivity.TYPE.WEIGHT) {
                tv_data.setText(String.format("%s %s", item.weigh, "Kg"));
                thumbnail.setImageResource(R.drawable.icon_weight);
            } else if (type == BabySizeDataInputActivity.TYPE.HEIGHT) {
                tv_data.setText(String.format("%s %s", item.height, "Cm"));
                thumbnail.setImageResource(R.drawable.icon_height);
            }

            // Each row opens the input screen in UPDATE mode; the captured position picks that
            // row's record from mData.
            convertView.setOnClickListener(v -> {
                Intent intent = new Intent(BabySizeDataActivity.this, BabySizeDataInputActivity.class);
                intent.putExtra(BabySizeDataInputActivity.EXTRA_ACTION, Constant.ACTION.UPDATE);
                intent.putExtra(BabySizeDataInputActivity.EXTRA_ITEM, mData.get(position));
                intent.putExtra(EXTRA_TYPE, type);
                startActivity(intent);
            });

            return convertView;
        }
    }
}
