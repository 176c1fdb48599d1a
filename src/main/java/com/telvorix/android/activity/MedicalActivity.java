/*
 * Lists every medical record from DatabaseManager.getAllMedical with date, conclusion, symptoms,
 * hospital name and a bed marker, and shows an empty-state message when there are none. Tapping a
 * row opens ChangeMedicalActivity to update that record, and the header's right button opens it to
 * add one. initComponents creates the adapter once; each onResume reloads the records into that
 * same adapter, so changes made in ChangeMedicalActivity show up on return.
 */
package com.telvorix.android.activity;

import android.annotation.SuppressLint;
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
import com.telvorix.android.dbmanager.model.Medical;
import com.telvorix.android.utility.Constant;

import java.text.SimpleDateFormat;
import java.util.List;

public class MedicalActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_listview;
    }

    @BindView(R.id.textviewEmpty)
    TextView textviewEmpty;

    @BindView(R.id.listView)
    ListView listView;

    public List medicalRecords;

    @Override
    public void initComponents() {
        initUI();
        initData();
        initControl();
    }

    /**
     * With createNew true, the adapter is built over the freshly loaded list; with false, the
     * adapter must already exist. In that case it keeps its original backing list, which is
     * emptied and refilled with the new records, so medicalRecords and getData() afterwards refer
     * to different lists with equal contents.
     */
    private void changeDataListView(boolean createNew) {
        this.medicalRecords = DatabaseManager.getAllMedical();
        if (createNew) {
            listAdapter = new ListViewAdapter(MedicalActivity.this, medicalRecords);

            listView.setAdapter(listAdapter);
            textviewEmpty.setText("Không có dữ liệu. Chọn '+' để thêm mới số khám bệnh.");
            // The ListView shows this view in place of the rows whenever the adapter has no items.
            listView.setEmptyView(textviewEmpty);
        } else {
            listAdapter.getData().clear();
            listAdapter.addAll(medicalRecords);
            listAdapter.notifyDataSetChanged();
        }
    }

    private void initControl() {
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(MedicalActivity.this, ChangeMedicalActivity.class);
            // Position indexes the adapter's list, so the tapped row's record is what gets sent.
            intent.putExtra("EXTRA_ITEM", listAdapter.getData().get(position));
            // The action extra distinguishes this request from the ADD request sent by
            // onRightClick.
            intent.putExtra("EXTRA_ACTION", Constant.ACTION.UPDATE);
            startActivity(intent);
        });

    }

    private void initData() {
        initListView();
    }

    private void initListView() {
        changeDataListView(true);
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "SỐ KHÁM BỆNH", R.drawable.btn_add);
    }

    public ListViewAdapter listAdapter;

    private void refreshListview() {
        changeDataListView(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs the listAdapter created in initComponents; reloading here makes records added or
        // changed elsewhere appear.
        refreshListview();
        refreshScreen();
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(MedicalActivity.this, ChangeMedicalActivity.class);
        intent.putExtra("EXTRA_ACTION", Constant.ACTION.ADD);
        startActivity(intent);
    }

    public class ListViewAdapter extends ArrayAdapter<Medical> {
        private List<Medical> mData;

        private Context mContext;

        public List<Medical> getData() {
            return mData;
        }

        /**
         * mData is the same list object that the base ArrayAdapter stores, so clearing getData()
         * empties the adapter itself.
         */
        public ListViewAdapter(Context context, List<Medical> objects) {
            super(context, 0, objects);
            mData = objects;
            mContext = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            final Medical item = getItem(position);

            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_medical, parent, false);
            }

            // Lookup view for data population
            TextView day = convertView.findViewById(R.id.day);
            TextView year = convertView.findViewById(R.id.year);
            TextView ketluan = convertView.findViewById(R.id.ketluan);
            TextView trieuchung = convertView.findViewById(R.id.trieuchung);
            TextView hospital_name = convertView.findViewById(R.id.hospital_name);
            ImageView hospital_bed = convertView.findViewById(R.id.hospital_bed);
            // Populate the data into the template view using the data object

            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd - MM");

            // Day and month print as two-digit numbers joined by ' - ', and the year goes into its
            // own view with four digits.
            day.setText(simpleDateFormat.format(item.time_medical));
            year.setText(new SimpleDateFormat("yyyy").format(item.time_medical));
            ketluan.setText(item.str_infer);
            trieuchung.setText(item.str_symp);
            hospital_name.setText(item.hospital_name);

            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not it
            // is shown; any value other than 0 shows it.
            if (item.is_res_hospital == 0) {
                hospital_bed.setVisibility(View.INVISIBLE);
            } else {
                hospital_bed.setVisibility(View.VISIBLE);
            }
            // Return the completed view to render on screen
            return convertView;
        }

    }
}
