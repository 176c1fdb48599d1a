/*
 * Lists the Wearing records from DatabaseManager.getWearing and opens WearingDetailActivity for
 * the tapped row. initComponents sets the header, then hands one List instance to both the
 * mWearing field and a WearingAdapter, then attaches the click listener. Because the adapter and
 * the handler share that list, a row position maps straight to the record sent as EXTRA_WEARING.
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
import com.telvorix.android.dbmanager.model.Wearing;

import java.util.List;

public class WearingActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView mListView;
    /**
     * The adapter holds this same list object, so positions from the ListView index it directly.
     */
    private List<Wearing> mWearing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_milestones;
    }

    @Override
    public void initComponents() {
        initUI();
        initData();
        initControl();
    }

    private void initControl() {
        // The record goes out under the EXTRA_WEARING key, and WearingDetailActivity reads it back
        // with getSerializableExtra.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, WearingDetailActivity.class);
            intent.putExtra(WearingDetailActivity.EXTRA_WEARING, mWearing.get(position));
            startActivity(intent);
        });
    }

    private void initData() {
        initListView();
    }

    private void initListView() {
        mWearing = DatabaseManager.getWearing();
        mListView.setAdapter(new WearingAdapter(this, mWearing));
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "QUẦN ÁO CHO CON", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshScreen();
    }

    public class WearingAdapter extends ArrayAdapter<Wearing> {
        private List<Wearing> mData;

        public WearingAdapter(Context context, List<Wearing> data) {
            // Resource id 0 is passed because getView inflates its own row layout rather than
            // using ArrayAdapter's default one.
            super(context, 0, data);
            mData = data;
        }

        public List<Wearing> getData() {
            return mData;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final Wearing datum = getItem(position);

            // Recycled rows arrive as convertView and are inflated only when it is null; the title
            // and icon are both reset below, so no stale row content remains.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_diseases, parent, false);
            }

            TextView textView = convertView.findViewById(R.id.text_row_title);
            textView.setText(datum.name);

            ImageView lblIndex = convertView.findViewById(R.id.lbl_index);
            lblIndex.setBackgroundResource(R.drawable.icon_wearing);

            return convertView;
        }
    }
}
