/*
 * Shows a fixed list of sixteen finger types, each row an image plus a title, and hands the chosen
 * row back to the calling screen. initComponents sets the header, then fills mData and binds it to
 * the list through Adapter. Tapping a row's select button does three things: it puts the row's
 * zero-based position in the result under "selectImg", sets RESULT_OK and closes the screen. The
 * caller must start this activity for a result to receive the choice.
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
import com.telvorix.android.utility.StringUtility;

import java.util.ArrayList;
import java.util.List;

public class SelectFingerTypeActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView mListView;
    /**
     * Rows in display order. Index i holds type i+1, which is what lets a returned position be
     * mapped back to a type number.
     */
    private List<Item> mData;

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

    }

    private void initData() {
        initListView();
    }

    /**
     * Builds the rows in type order 1 to 16, pairing drawable finger_type_N with the StringUtility
     * name for type N. The row at position p therefore always shows type p+1.
     */
    private void initListView() {
        mData = new ArrayList<>();
        mData.add(new Item(R.drawable.finger_type_1, StringUtility.getNameByType(1)));
        mData.add(new Item(R.drawable.finger_type_2, StringUtility.getNameByType(2)));
        mData.add(new Item(R.drawable.finger_type_3, StringUtility.getNameByType(3)));
        mData.add(new Item(R.drawable.finger_type_4, StringUtility.getNameByType(4)));
        mData.add(new Item(R.drawable.finger_type_5, StringUtility.getNameByType(5)));
        mData.add(new Item(R.drawable.finger_type_6, StringUtility.getNameByType(6)));
        mData.add(new Item(R.drawable.finger_type_7, StringUtility.getNameByType(7)));
        mData.add(new Item(R.drawable.finger_type_8, StringUtility.getNameByType(8)));
        mData.add(new Item(R.drawable.finger_type_9, StringUtility.getNameByType(9)));
        mData.add(new Item(R.drawable.finger_type_10, StringUtility.getNameByType(10)));
        mData.add(new Item(R.drawable.finger_type_11, StringUtility.getNameByType(11)));
        mData.add(new Item(R.drawable.finger_type_12, StringUtility.getNameByType(12)));
        mData.add(new Item(R.drawable.finger_type_13, StringUtility.getNameByType(13)));
        mData.add(new Item(R.drawable.finger_type_14, StringUtility.getNameByType(14)));
        mData.add(new Item(R.drawable.finger_type_15, StringUtility.getNameByType(15)));
        mData.add(new Item(R.drawable.finger_type_16, StringUtility.getNameByType(16)));
        mListView.setAdapter(new Adapter(this, mData));
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "CHỌN KIỂU VÂN TAY", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshScreen();
    }

    /**
     * One row's data: imageId is a drawable resource id later passed to setImageResource, and
     * title is the display name.
     */
    public static class Item {
        public int imageId;
        public String title;

        public Item(int imageId, String title) {
            this.imageId = imageId;
            this.title = title;

        }
    }

    public class Adapter extends ArrayAdapter<Item> {
        private List<Item> mData;

        /**
         * The same list object goes to ArrayAdapter as its backing store and is kept in mData, so
         * getData exposes the adapter's own contents. Resource id 0 is never inflated, because
         * getView inflates its own row layout.
         */
        public Adapter(Context context, List data) {
            super(context, 0, data);
            mData = data;
        }

        public List<Item> getData() {
            return mData;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Item item = getItem(position);
            // A layout is inflated only when there is no recycled row. A recycled row gets every
            // field set again below, so it never shows an earlier item's text or image.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.layout_row_finger_type, parent, false);
            }
            TextView tx = convertView.findViewById(R.id.finger_type_title);
            // The label numbers rows from 1 and strips "Chủng" from the name. For position 2 and a
            // title "Chủng X" this gives "Kiểu 3 -  X", keeping the space that followed the
            // removed word.
            tx.setText(String.format("Kiểu %s - %s", position + 1, item.title.replace("Chủng", "")));
            ImageView imgView = convertView.findViewById(R.id.finger_type_image);
            imgView.setImageResource(item.imageId);
            // A new listener is set on every bind, so it captures this row's position rather than
            // the position a recycled view was first built for.
            convertView.findViewById(R.id.select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The result is the zero-based position, not the type number: the third row
                    // returns 2.
                    intent.putExtra("selectImg", position);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            return convertView;
        }
    }

}
