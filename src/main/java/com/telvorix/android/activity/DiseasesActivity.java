/*
 * Shows a searchable list of diseases read through DatabaseManager and opens
 * DiseasesDetailActivity for the tapped row. initComponents sets the header, loads the results for
 * an empty keyword into a DiseasesAdapter, and then installs the item click handler, which reads
 * mListDiseases by position. Each change in the search box reruns the query and copies the results
 * into the adapter's own list, so mListDiseases and the displayed rows stay in the same order.
 * Clearing the box goes through the same path with an empty keyword.
 */
package com.telvorix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.telvorix.android.R;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.Diseases;
import com.yinglan.keyboard.HideUtil;

import java.util.List;

public class DiseasesActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.input_search)
    EditText inputSearch;
    public DiseasesAdapter adapter;
    /**
     * Latest search result; the click handler indexes it by row position, so its order must match
     * the adapter's contents.
     */
    private List<Diseases> mListDiseases;

    @Override
    public int getLayoutId() {
        return R.layout.activity_diseases;
    }

    @Override
    public void initComponents() {
        initUI();
        initData();
        initControl();
    }

    private void initControl() {
        HideUtil.init(this);
        // -- Khởi tạo sự kiện click item --
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(DiseasesActivity.this, DiseasesDetailActivity.class);
            // The Diseases object travels as a Serializable extra under the key that
            // DiseasesDetailActivity reads back in initData.
            intent.putExtra(DiseasesDetailActivity.EXTRA_DISEASES, mListDiseases.get(position));
            startActivity(intent);
        });
    }

    private void initData() {
        initListView();
    }

    private void initListView() {
        // Khởi tạo danh sách các bệnh
        mListDiseases = DatabaseManager.searchDiseases("");

        // Khởi tạo Adapter cho View List
        adapter = new DiseasesAdapter(DiseasesActivity.this, mListDiseases);
        mListView.setAdapter(adapter);
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "BỆNH TRẺ EM", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshScreen();
    }

    @OnClick(R.id.btn_clear)
    public void clearSerch() {
        // Clearing the text fires the bound text watcher, which calls changeKeyword with an empty
        // string and reloads the list.
        inputSearch.getText().clear();
    }

    // -- Sự kiện khi thay đổi nội dung ô tìm kiếm --
    @OnTextChanged(R.id.input_search)
    public void changeKeyword(CharSequence str) {
        mListDiseases = DatabaseManager.searchDiseases(str.toString());
        // The adapter keeps the list object it was built with, so results are copied into that
        // list rather than handing it mListDiseases; ArrayAdapter reads the same list, so
        // notifyDataSetChanged redraws it.
        adapter.getData().clear();
        adapter.getData().addAll(mListDiseases);
        adapter.notifyDataSetChanged();
    }

    public class DiseasesAdapter extends ArrayAdapter<Diseases> {
        private List<Diseases> mData;

        public List<Diseases> getData() {
            return mData;
        }

        public DiseasesAdapter(Context context, List<Diseases> data) {
            // Resource id 0 is passed because getView inflates its own row layout, so
            // ArrayAdapter's default inflation is never used; the given list is shared with the
            // adapter, not copied.
            super(context, 0, data);
            mData = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Diseases diseases = getItem(position);
            // Reuses a recycled row when one is given and inflates layout_row_diseases only when
            // convertView is null.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_diseases, parent, false);
            }
            TextView txvName = convertView.findViewById(R.id.text_row_title);
            txvName.setText(diseases.name);
            return convertView;
        }
    }
}
