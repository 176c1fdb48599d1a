/*
 * Shows a list of Milestones for one of two categories, type 1 and type 2, loaded from
 * DatabaseManager. The buttons switch the type, retitle the header and reload the list. Each row
 * shows the item's name and an icon picked from the current type. Tapping a row opens
 * MilestonesDetailActivity with that item as EXTRA_MILESTONES.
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
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.Milestones;
import com.yinglan.keyboard.HideUtil;

import java.util.List;

public class EatDrinkActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView mListView;

    /**
     * Starts at 1, which matches the header title set in initUI and the one switchUong sets; the
     * adapter reads this field each time it draws a row.
     */
    public int boxType = 1;
    private List<Milestones> mMilestones;

    @Override
    public int getLayoutId() {
        return R.layout.activity_eat_drink;
    }

    @Override
    public void initComponents() {
        initUI();
        initData();
        initControl();
    }

    private void initControl() {
        HideUtil.init(this);

        // Index i refers into mMilestones, which is the list backing the current adapter, since
        // initListView replaces both together.
        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent(EatDrinkActivity.this, MilestonesDetailActivity.class);
            intent.putExtra("EXTRA_MILESTONES", mMilestones.get(i));
            startActivity(intent);
        });
    }

    private void initData() {
        initListView();
    }

    private void initListView() {

        // Every call runs a fresh query and creates a new adapter, so rows drawn for the old type
        // are dropped and all rows are redrawn with icons for the new boxType.
        mMilestones = DatabaseManager.getMilestones(boxType);
        MilestonesAdapter adapter = new MilestonesAdapter(this, mMilestones);
        mListView.setAdapter(adapter);
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "UỐNG SỮA", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshScreen();
    }


    @OnClick(R.id.button2)
    public void switchAn() {
        setupHeader(R.drawable.btn_back, "ĂN DẶM", 0);
        boxType = 2;
        initListView();
    }

    @OnClick(R.id.button1)
    public void switchUong() {
        setupHeader(R.drawable.btn_back, "UỐNG SỮA", 0);
        boxType = 1;
        initListView();
    }

    public class MilestonesAdapter extends ArrayAdapter<Milestones> {
        private List<Milestones> mData;

        public MilestonesAdapter(Context context, List<Milestones> data) {
            super(context, 0, data);
            mData = data;
        }

        public List<Milestones> getData() {
            return mData;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Milestones milestone = getItem(position);
            if (convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_diseases, parent, false);
            TextView lblName = convertView.findViewById(R.id.text_row_title);
            lblName.setText(milestone.name);

            ImageView lblIndex = convertView.findViewById(R.id.lbl_index);
            // Type 1 gets the drink icon; any other value, in practice 2, gets the eat icon.
            if (boxType == 1)
                lblIndex.setBackgroundResource(R.drawable.icon_drink);
            else
                lblIndex.setBackgroundResource(R.drawable.icon_eat);
            return convertView;
        }
    }
}
