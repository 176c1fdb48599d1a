/*
 * Lists stories from DatabaseManager, filtered by a category chosen in a spinner and a keyword in
 * the search box, and opens a story's detail screen on tap. initUI sets the header and fills the
 * spinner with category names. initListView loads category 1 with an empty keyword into
 * StoriesAdapter, and initControl hooks up taps. Spinner picks, search edits and the clear button
 * all lead to changeKeyword, which re-queries and refills the adapter's list in place. The
 * header's right button opens WebviewActivity.
 */
package com.telvorix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.telvorix.android.R;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.Stories;
import com.telvorix.android.dbmanager.model.StoryCates;
import com.telvorix.android.view.spinner.OxSpinner;
import com.telvorix.android.view.spinner.OxSpinnerListener;
import com.yinglan.keyboard.HideUtil;

import java.util.ArrayList;
import java.util.List;

public class StoriesActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.input_search)
    EditText inputSearch;
    @BindView(R.id.btn_order)
    OxSpinner btn_order;
    /**
     * Latest query result. changeKeyword copies the same elements into the adapter's list, so a
     * tapped position indexes the matching story here.
     */
    private List<Stories> mStories;
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    @BindView(R.id.top_control)
    LinearLayout top_control;
    /**
     * Category ids start at 1 here. The list always opens on category 1, because initData sets the
     * value again.
     */
    public int storyCateId = 1;
    public StoriesAdapter storiesAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_story;
    }

    @Override
    public void initComponents() {
        initData();
        initUI();
        initListView();
        initControl();
    }

    private void initControl() {
        HideUtil.init(this);
        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent(this, StoryDetailActivity.class);
            // The tapped story is passed whole as the "EXTRA" extra; its position comes from the
            // same list the adapter was filled from.
            intent.putExtra("EXTRA", mStories.get(i));
            startActivity(intent);
        });
    }

    private void initData() {
        storyCateId = 1;
    }

    private void initListView() {
        mStories = DatabaseManager.searchStories(storyCateId, "");
        storiesAdapter = new StoriesAdapter(this, mStories);
        mListView.setAdapter(storiesAdapter);
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "ĐỌC TRUYỆN CHO BÉ", R.drawable.btn_about);

        ArrayList<String> categoryNames = new ArrayList<>();
        for (StoryCates storyCates : DatabaseManager.getStoryCates()) {
            categoryNames.add(storyCates.name);
        }
        btn_order.init(categoryNames, "", this);
        btn_order.setOnSelected(new OxSpinnerListener() {
            @Override
            public void onItemSelected(int pos, String value) {
                // Spinner positions are zero-based and category ids one-based: the first entry
                // selects category 1.
                storyCateId = pos + 1;
                // Results are reloaded for the new category with the keyword in the search box.
                changeKeyword(inputSearch.getText());
                btn_order.adapter.setSelection(pos);
            }
        });
    }

    @OnTextChanged(R.id.input_search)
    public void changeKeyword(CharSequence text) {
        // mStories is replaced first, so clearing the adapter's list does not touch the new
        // results. The rows are then copied in and the list redraws. Called with empty text after
        // the box is cleared, this reloads the whole category.
        mStories = DatabaseManager.searchStories(storyCateId, text.toString());
        storiesAdapter.getData().clear();
        storiesAdapter.getData().addAll(mStories);
        storiesAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_clear)
    public void clearSerch() {
        // Clearing the text fires the search box watcher, which reloads the current category with
        // no keyword.
        inputSearch.getText().clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshScreen();
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("EXTRA_TAG", "TAG_TRUYEN");
        this.startActivity(intent);
    }

    public class StoriesAdapter extends ArrayAdapter<Stories> {
        private List<Stories> mData;

        /**
         * The given list is both ArrayAdapter's backing store and mData, so the clear and addAll
         * calls made through getData change the rows shown. Resource id 0 is unused, since getView
         * inflates its own row.
         */
        public StoriesAdapter(Context context, List data) {
            super(context, 0, data);
            mData = data;
        }

        public List<Stories> getData() {
            return mData;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Stories item = getItem(position);
            // A row is inflated only when there is no recycled one. The title and icon are set
            // again on every bind, so a reused row shows the current story.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.layout_row_diseases, parent, false);
            }
            TextView tx = convertView.findViewById(R.id.text_row_title);
            tx.setText(item.name);
            ImageView lbl_index = convertView.findViewById(R.id.lbl_index);
            lbl_index.setBackgroundResource(R.drawable.icon_story);

            return convertView;
        }
    }

}
