/*
 * Lists Education entries of one type, taken from the EXTRA_TYPE extra, and filters them as the
 * search text changes. Types 0, 1 and 3 each get their own header title, row icon and info page,
 * which onRightClick opens through WebviewActivity with a tag. The list is loaded once with an
 * empty keyword, and later keyword changes refill the adapter's list in place. Tapping a row opens
 * EducationDetailActivity with that entry as EXTRA_EDUCATION. initData runs first because initUI,
 * the list load and the adapter all read type.
 */
package com.telvorix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.telvorix.android.dbmanager.model.Education;
import com.yinglan.keyboard.HideUtil;

import java.util.List;

public class EducationActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView mListView;

    @BindView(R.id.input_search)
    EditText inputSearch;

    @BindView(R.id.top_control)
    LinearLayout top_control;

    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    public EducationAdapter adapter;
    /**
     * Category of entries; it stays 0 when the intent has no extras, and Bundle.getInt also
     * returns 0 when the key is absent.
     */
    public int type = 0;

    private List<Education> mEducations;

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

    private void initControl() {
        HideUtil.init(this);

        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent(EducationActivity.this, EducationDetailActivity.class);
            intent.putExtra("EXTRA_EDUCATION", mEducations.get(i));
            startActivity(intent);
        });
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt(EXTRA_TYPE);
        }
    }

    private void initListView() {
        // The first load passes an empty keyword; the list given to the adapter here stays its
        // backing list for the life of the activity.
        mEducations = DatabaseManager.searchEducation(type, "");
        adapter = new EducationAdapter(this, mEducations);
        mListView.setAdapter(adapter);
    }

    /**
     * For a type other than 0, 1 or 3, setupHeader is never called and top_control keeps its layout
     * visibility.
     */
    private void initUI() {
        if(type == 0) {
            setupHeader(R.drawable.btn_back, "GIÁO DỤC SỚM", R.drawable.btn_about);
            top_control.setVisibility(View.GONE);
        }
        else if(type == 1) {
            setupHeader(R.drawable.btn_back, "THƠ HAY CHO BÉ", R.drawable.btn_about);
            top_control.setVisibility(View.VISIBLE);
        }
        else if(type == 3) {
            setupHeader(R.drawable.btn_back, "HÁT RU CHO BÉ NGỦ", R.drawable.btn_about);
            top_control.setVisibility(View.VISIBLE);
        }

    }
    @OnTextChanged(R.id.input_search)
    public void changeKeyword(CharSequence s){
        // mEducations gets the new result, and the adapter's original list is cleared and refilled
        // with the same items, so positions in the click handler match the rows shown. For
        // example, a keyword that matches two entries leaves both lists holding those two in the
        // same order.
        mEducations = DatabaseManager.searchEducation(type, s.toString());
        adapter.getData().clear();
        adapter.getData().addAll(mEducations);
        adapter.notifyDataSetChanged();
    }
    @OnClick(R.id.btn_clear)
    public void clearSerch()
    {
        // Clearing the text fires changeKeyword with an empty string, which brings back the
        // unfiltered list.
        inputSearch.getText().clear();
    }
    @Override
    public void onResume() {
        super.onResume();
        refreshScreen();
    }

    @Override
    public void onRightClick() {
        // Any type other than 0, 1 or 3 returns before starting an activity, since i would stay
        // null.
        Intent i = null;
        if(type == 0) {
            i =  new Intent(this, WebviewActivity.class);
            i.putExtra("EXTRA_TAG", "TAG_EDUCATION");
        }
        else if(type == 1) {
            i =  new Intent(this, WebviewActivity.class);
            i.putExtra("EXTRA_TAG", "TAG_THO");
        }
        else if(type == 3) {
            i =  new Intent(this, WebviewActivity.class);
            i.putExtra("EXTRA_TAG", "TAG_HATRU");
        }
        else
            return;
        startActivity(i);
    }

    public class EducationAdapter extends ArrayAdapter<Education> {
        private List<Education> mData;

        public EducationAdapter(Context context, List<Education> data) {
            super(context, 0, data);
            mData = data;
        }

        public List<Education> getData() {
            return mData;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Education education = getItem(position);
            if (convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_diseases, parent, false);
            TextView lblName = convertView.findViewById(R.id.text_row_title);
            lblName.setText(education.name);

            ImageView lblIndex = convertView.findViewById(R.id.lbl_index);
            // Only types 0, 1 and 3 set a background; for other types the inflated or recycled row
            // keeps the background it already had.
            if (type == 0)
                lblIndex.setBackgroundResource(R.drawable.icon_edu);
            else if (type == 1)
                lblIndex.setBackgroundResource(R.drawable.icon_poem);
            else if (type == 3)
                lblIndex.setBackgroundResource(R.drawable.icon_sing);

            return convertView;
        }
    }
}
