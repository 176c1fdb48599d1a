/*
 * Lists VaccineHTML articles from the database under a search box. initListView loads the list for
 * an empty keyword, and changeKeyword reloads it on each text change. Tapping a row opens
 * VaccineHtmlActivity with that row's item. The adapter and mVaccineHTMLs hold the same items in
 * the same order, which lets the click handler index mVaccineHTMLs by row position.
 */
package com.telvorix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.telvorix.android.R;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.VaccineHTML;
import com.yinglan.keyboard.HideUtil;

import java.util.List;

public class VaccineActivity extends BaseActivity {
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.input_search)
    EditText inputSearch;
    @BindView(R.id.top_control)
    LinearLayout top_control;

    public VaccineHTMLAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_education;
    }

    @Override
    public void initComponents() {
        initData();
        initUI();
        initListView();
        initControl();
    }

    private void initControl(){
        HideUtil.init(this);

        // The position indexes mVaccineHTMLs, not the adapter. This works because changeKeyword
        // copies that same list into the adapter, so both have equal contents.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, VaccineHtmlActivity.class);
            intent.putExtra(VaccineHtmlActivity.EXTRA_VACCINE, mVaccineHTMLs.get(position));
            startActivity(intent);
        });
    }

    private void initData() {

    }

    private List<VaccineHTML> mVaccineHTMLs;
    private void initListView() {
        mVaccineHTMLs = DatabaseManager.searchVaccineHTML("");
        // ArrayAdapter keeps the given list as its backing store, so getData() returns the very
        // list the rows are drawn from.
        adapter = new VaccineHTMLAdapter(this, mVaccineHTMLs);
        mListView.setAdapter(adapter);
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "CÂU HỎI THƯỜNG GẶP", 0);
        top_control.setVisibility(View.VISIBLE);
    }

    @OnTextChanged(R.id.input_search)
    public void changeKeyword(CharSequence mText){
        // The adapter's list object is kept and refilled rather than replaced; after the first
        // search, mVaccineHTMLs is a separate list with equal contents.
        mVaccineHTMLs = DatabaseManager.searchVaccineHTML(mText.toString());
        adapter.getData().clear();
        adapter.getData().addAll(mVaccineHTMLs);
        // Without this call the list view keeps drawing the old rows.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_clear)
    public void clearSerch(){
        // Clearing the text fires the search watcher with an empty keyword, the same query the
        // list starts with.
        inputSearch.getText().clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshScreen();
    }

    @Override
    public void onRightClick() {

    }

    public class VaccineHTMLAdapter extends ArrayAdapter<VaccineHTML> {
        private List<VaccineHTML> mData;

        public VaccineHTMLAdapter(Context context, List<VaccineHTML> data) {
            // The layout id 0 is never used, because getView inflates its own row layout.
            super(context, 0, data);
            mData = data;
        }

        public List<VaccineHTML> getData() {
            return mData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            VaccineHTML item = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                // A row is inflated only when no recycled view is offered; a reused row gets its
                // title and icon overwritten below.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_diseases, parent, false);
            }
            ((TextView)convertView.findViewById(R.id.text_row_title)).setText(item.title);
            convertView.findViewById(R.id.lbl_index).setBackgroundResource(R.drawable.icon_edu);
            return convertView;
        }
    }
}
