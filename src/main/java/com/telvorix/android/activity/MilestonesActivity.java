/*
 * Backs a list screen for the milestones that DatabaseManager returns for argument 0, showing each
 * as a name with a numbered icon, and opens MilestonesDetailActivity with the tapped milestone.
 * The click listener and the adapter both use mMilestones, so a row's position picks the same
 * object in each.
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
import com.telvorix.android.dbmanager.model.Milestones;

import java.util.List;

/**
 * Lists the milestones returned by getMilestones(0). They load once in initComponents and are not
 * reloaded on resume.
 */
public class MilestonesActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_milestones;
    }

    @BindView(R.id.listView)
    ListView mListView;

    @Override
    public void initComponents() {
        initUI();
        initData();
        initControl();
    }

    private void initControl() {
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(MilestonesActivity.this, MilestonesDetailActivity.class);
            // The whole Milestones object travels as an extra under EXTRA_MILESTONES; the detail
            // screen reads it back with getSerializableExtra.
            intent.putExtra(MilestonesDetailActivity.EXTRA_MILESTONES, mMilestones.get(position));
            startActivity(intent);
        });
    }

    private void initData() {
        initListView();
    }

    private void initListView() {
        mMilestones = DatabaseManager.getMilestones(0);
        mListView.setAdapter(new MilestonesAdapter(this, mMilestones));
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "CỘT MỐC PHÁT TRIỂN", 0);
    }

    private List<Milestones> mMilestones;

    @Override
    public void onResume() {
        super.onResume();
        refreshScreen();
    }

    public class MilestonesAdapter extends ArrayAdapter<Milestones> {
        private List<Milestones> mData;

        /**
         * Resource id 0 is passed because getView inflates its own row layout.
         */
        public MilestonesAdapter(Context context, List<Milestones> objects) {
            super(context, 0, objects);
            mData = objects;
        }

        public List<Milestones> getData() {
            return mData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Milestones item = getItem(position);
            // A recycled row already has the layout; only its text and icon are replaced below.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_diseases, parent, false);
            }
            // Lookup view for data population
            TextView txtName = convertView.findViewById(R.id.text_row_title);
            ImageView imageView = convertView.findViewById(R.id.lbl_index);
            // Populate the data into the template view using the data object
            txtName.setText(item.name);
            // The icon is chosen by position, not by the milestone: position 0 resolves the
            // drawable icon_milestone_1, and position 4 resolves icon_milestone_5. When no
            // drawable has that name, getIdentifier returns 0, and setting background 0 leaves the
            // image with no background.
            imageView.setBackgroundResource(getResources().getIdentifier(String.format("icon_milestone_%s", position + 1), "drawable", getPackageName()));
            return convertView;
        }
    }
}
