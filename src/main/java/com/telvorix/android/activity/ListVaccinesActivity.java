/*
 * Shows a sectioned vaccine schedule: one pinned header row per timeline, followed by a row for
 * each VaccineTime in that timeline, and opens VaccineDetailActivity for a tapped vaccine row.
 * initData loads the timelines into the outer field before creating SimpleAdapter, whose
 * constructor builds the whole flat list at once by querying DatabaseManager per timeline. Each
 * row's Item.type serves as both its view type and its pin flag for PinnedSectionListView.
 */
package com.telvorix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.telvorix.android.R;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.TimeLine;
import com.telvorix.android.dbmanager.model.Vaccine;
import com.telvorix.android.dbmanager.model.VaccineTime;
import com.telvorix.android.view.PinnedSectionListView;
import com.telvorix.android.view.custom.SquareButton;

import java.util.List;

public class ListVaccinesActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_pinner_listview;
    }

    @BindView(R.id.listView)
    PinnedSectionListView mListView;

    @Override
    public void initComponents() {
        initUI();
        initData();
        initControl();
    }

    private void initControl() {
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            ListVaccinesActivity.Item item = adapter.getItem(position);
            // Header rows are ignored; for a vaccine row the full Vaccine is fetched by the row's
            // v_id and passed as the EXTRA_TAG extra.
            if (item.type == ListVaccinesActivity.Item.ITEM) {
                Intent intent = new Intent(ListVaccinesActivity.this, VaccineDetailActivity.class);
                intent.putExtra("EXTRA_TAG", DatabaseManager.getVaccineById(item.vaccineTime.v_id));
                startActivity(intent);
            }

        });
    }

    /**
     * Raw lists filled from DatabaseManager; timelines must be set before SimpleAdapter is
     * created. vaccineTimes is overwritten for each timeline while the rows are built, so
     * afterwards it holds only the last timeline's entries.
     */
    public List timelines;
    public List vaccineTimes;

    private void initData() {
        timelines = DatabaseManager.getAllTimeLines();
        mListView.setFastScrollAlwaysVisible(false);
        mListView.setShadowVisible(false);
        // Constructing the adapter is what loads the rows, so it must follow the assignment of
        // timelines above.
        adapter = new ListVaccinesActivity.SimpleAdapter(this, android.R.layout.simple_list_item_1);
        mListView.setAdapter(adapter);
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "DANH MỤC VẮC XIN", 0);
    }

    /**
     * One row of the flat list. A SECTION item carries only text and an ITEM carries only a
     * VaccineTime; the other field stays null. The type values 0 and 1 are also the adapter's view
     * type indices.
     */
    public static class Item {
        public static final int ITEM = 0;
        public static final int SECTION = 1;

        public final int type;
        public VaccineTime vaccineTime;
        public String text;
        public boolean isDivider;

        public Item(int type, VaccineTime vaccineTime, boolean isDivider) {
            this.type = type;
            this.vaccineTime = vaccineTime;
            this.isDivider = isDivider;
        }

        public Item(int type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    public class SimpleAdapter extends ArrayAdapter<ListVaccinesActivity.Item> implements PinnedSectionListView.PinnedSectionListAdapter {
        public Context context;

        // Empty hooks called while the dataset is built
        public void onSectionAdded(int sectionIndex) {
        }

        public void onDatasetStart() {
        }

        /**
         * generateDataset runs inside the constructor, before the context field is assigned, and
         * reads the activity's timelines field.
         */
        public SimpleAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
            generateDataset(false);
            this.context = context;
        }

        /**
         * Flattens the timelines into rows: for two timelines with 2 and 1 entries the positions
         * are 0 header, 1 and 2 items, 3 header, 4 item. Passing true empties the adapter first so
         * rows are not appended a second time.
         */
        public void generateDataset(boolean clear) {
            if (clear) {
                clear();
            }

            final int sectionsNumber = timelines.size();
            onDatasetStart();
            for (int i = 0; i < sectionsNumber; i++) {
                ListVaccinesActivity.Item section = new ListVaccinesActivity.Item(ListVaccinesActivity.Item.SECTION, ((TimeLine) timelines.get(i)).name.toUpperCase());
                onSectionAdded(i);
                add(section);
                ListVaccinesActivity.this.vaccineTimes = DatabaseManager.getVaccineByTimeline(((TimeLine) timelines.get(i)).Id);
                int vaccineTimesNumber = ListVaccinesActivity.this.vaccineTimes.size();
                for (int j = 0; j < vaccineTimesNumber; j++) {
                    add(new ListVaccinesActivity.Item(ListVaccinesActivity.Item.ITEM, (VaccineTime) ListVaccinesActivity.this.vaccineTimes.get(j), true));
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Returns 0 or 1, within the count of 2 reported below, so a recycled convertView
            // always comes from a row with the same layout.
            return getItem(position).type;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ListVaccinesActivity.Item item = this.getItem(position);
            if (item.type == ListVaccinesActivity.Item.ITEM) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_vaccine, parent, false);
                }
                convertView.findViewById(R.id.llItemMore).setVisibility(View.VISIBLE);
                // The Vaccine is looked up again on every bind; the row's v_index and the
                // vaccine's count_v form the dose label, so v_index 2 with count_v 3 shows 2/3 on
                // the second line.
                Vaccine vaccine = DatabaseManager.getVaccineById(item.vaccineTime.v_id);
                TextView textView = convertView.findViewById(R.id.txtName);
                textView.setText(vaccine.name);
                SquareButton squareButton = convertView.findViewById(R.id.index);
                squareButton.setText(String.format("MŨI\n%s/%s", item.vaccineTime.v_index, vaccine.count_v));
            } else {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_more_header, parent, false);
                }
                TextView textView = convertView.findViewById(R.id.txtName);
                textView.setText(item.text);
            }

            // Return the completed view to render on screen
            return convertView;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // Only header rows stay pinned at the top while scrolling.
            return viewType == ListVaccinesActivity.Item.SECTION;
        }
    }

    public ListVaccinesActivity.SimpleAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();
        // The dataset is built once in initComponents and is not reloaded on resume.
        refreshScreen();
    }

}
