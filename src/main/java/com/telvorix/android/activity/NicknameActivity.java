/*
 * Shows a pinned-section list of name and nickname categories and opens NicknameDetailActivity for
 * the entry that is tapped. Three parallel static tables drive it: moreName holds the section
 * headers, moreNameDetail the entry titles, and moreNameDetailId the content ids. SimpleAdapter
 * flattens the first two into one list of Item rows, each tagged with its section and its index
 * inside that section. The click handler uses those two indexes to read the matching id and title
 * back out of the tables.
 */
package com.telvorix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telvorix.android.R;
import com.telvorix.android.view.PinnedSectionListView;

public class NicknameActivity extends BaseActivity {

    /**
     * Section header labels. Index i is the section number the adapter stores in
     * Item.sectionPosition, and it selects row i of moreNameDetail and moreNameDetailId.
     */
    private static final String[] moreName = new String[]{
            "TÊN CHO BÉ",
            "NICKNAME CHO BÉ",
            "THÔNG TIN KHÁC"};

    public static String[] getMoreNames() {
        return moreName;
    }

    /**
     * Row i lists the entries shown under header i. Rows must keep the same count and lengths as
     * moreNameDetailId, because the click handler indexes both tables with the same pair.
     */
    private static final String[][] moreNameDetail = new String[][] {
            new String[]{
                    "Tên hay cho bé TRAI",
                    "Tên hay cho bé GÁI"
            },
            new String[]{
                    "Nickname Tiếng Việt cho bé",
                    "Nickname Tiếng Anh cho bé"
            },
            new String[]{
                    "Tên hay cho bé họ NGUYỄN",
                    "Tên hay cho bé họ LÊ",
                    "Tên hay cho bé họ PHẠM",
                    "Tên hay cho bé họ TRẦN",
                    "Tên hay cho bé họ BÙI",
                    "Tên hay cho bé họ VÕ",
                    "Tên hay cho bé họ TRƯƠNG",
                    "Tên hay cho bé họ HOÀNG"
            }
    };

    public static String[][] getMoreNameDetails() {
        return moreNameDetail;
    }

    /**
     * Content ids sent to NicknameDetailActivity as EXTRA_TAG, where they select the HTML to
     * display. Same shape as moreNameDetail; for example, [1][1] gives 11.
     */
    private static final int[][] moreNameDetailId = new int[][]{
            new int[]{8, 9},
            new int[]{10, 11},
            new int[]{12, 13, 14, 15, 16, 17, 18, 19}
    };



    public SimpleAdapter nicknameAdapter;

    @BindView(R.id.listView)
    PinnedSectionListView mListView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pinner_listview;
    }

    @Override
    public void initComponents() {
        initUI();
        // SimpleAdapter builds its whole dataset in its constructor, so the list is filled as soon
        // as it is set here. The click listener added next reads nicknameAdapter when a row is
        // tapped.
        initData();
        initControl();
    }

    private void initControl() {
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Item item = nicknameAdapter.getItem(position);
            // Header rows are clickable list rows too, so they are filtered out. For example, list
            // position 5 is the entry with sectionPosition 1 and positionInSection 1, which sends
            // id 11 and the title "Nickname Tiếng Anh cho bé".
            if (item.type == Item.ITEM) {
                Intent intent = new Intent(this, NicknameDetailActivity.class);
                intent.putExtra(NicknameDetailActivity.EXTRA_TAG, moreNameDetailId[item.sectionPosition][item.positionInSection]);
                intent.putExtra(NicknameDetailActivity.EXTRA_TITLE, moreNameDetail[item.sectionPosition][item.positionInSection]);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        mListView.setFastScrollAlwaysVisible(false);
        mListView.setShadowVisible(false);
        nicknameAdapter = new SimpleAdapter(this, android.R.layout.simple_list_item_1);
        mListView.setAdapter(nicknameAdapter);
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "TÊN VÀ NICKNAME", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshScreen();
    }

    /**
     * One flattened list row, either a section header or an entry. Only generateDataset assigns
     * the position fields after construction, and positionInSection stays 0 for headers.
     */
    public static class Item {

        public static final int ITEM = 0;
        public static final int SECTION = 1;

        public final int type;
        public final String text;

        public int sectionPosition;
        public int listPosition;
        public int positionInSection;
        public boolean isDivider;

        public Item(int type, String text) {
            this.type = type;
            this.text = text;
        }

        public Item(int type, String text, boolean isDivider) {
            this.type = type;
            this.text = text;
            this.isDivider = isDivider;
        }
    }

    public static class SimpleAdapter extends ArrayAdapter<Item> implements PinnedSectionListView.PinnedSectionListAdapter {

        public Context context;

        public SimpleAdapter(Context context, int resource) {
            super(context, resource);
            // The dataset is built before context is assigned, so an overriding hook that runs
            // during this call sees a null context field.
            generateDataset(false);
            this.context = context;
        }

        public void onItemGenerated(Item item, int section) {
            // Hook for subclasses, called after a section item is generated
        }

        /**
         * Adds each header followed by its entries. listPosition counts across all rows, so with
         * 2, 2 and 8 entries the headers land at 0, 3 and 6, and there are 15 rows in total. Pass
         * clear=true to rebuild without duplicating rows.
         */
        public void generateDataset(boolean clear) {
            if (clear) {
                clear();
            }

            final int sectionsNumber = NicknameActivity.getMoreNames().length;
            prepareCapacity(sectionsNumber);
            int sectionPosition = 0, listPosition = 0;
            for (int i = 0; i < sectionsNumber; i++) {
                Item section = new Item(Item.SECTION, NicknameActivity.getMoreNames()[i]);
                section.sectionPosition = sectionPosition;
                section.listPosition = listPosition++;
                // Runs only for header rows, before each one is added. Entry rows get no hook
                // call.
                onItemGenerated(section, i);
                add(section);

                final int itemsNumber = NicknameActivity.getMoreNameDetails()[i].length;

                for (int j = 0; j < itemsNumber; j++) {
                    Item item = new Item(Item.ITEM, NicknameActivity.getMoreNameDetails()[i][j], true);
                    item.sectionPosition = sectionPosition;
                    item.listPosition = listPosition++;
                    item.positionInSection = j;
                    add(item);
                }

                sectionPosition++;
            }
        }

        public void prepareCapacity(int numberOfSections) {
            // Hook for subclasses, called with the number of sections before generating
        }

        @Override
        public int getItemViewType(int position) {
            // Returns Item.ITEM (0) or Item.SECTION (1). The ListView needs this value to stay
            // below getViewTypeCount.
            return getItem(position).type;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            Item item = getItem(position);

            // ListView only recycles a view into a row of the same view type, so a non-null view
            // here already has the layout that matches the item.
            if (item.type == Item.ITEM) {
                if (view == null) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_more, parent, false);
                }
                LinearLayout ll = view.findViewById(R.id.llItemMore);
                // The visibility is set again on every bind, so a recycled row is always shown
                // whatever state it was left in.
                ll.setVisibility(View.VISIBLE);
            } else {
                if (view == null) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_more_header, parent, false);
                }
            }


            // Both row layouts must contain R.id.txtName, because header rows and entry rows share
            // this lookup.
            TextView txtName = view.findViewById(R.id.txtName);
            txtName.setText(item.text);

            return view;

        }


        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // Header rows are the ones the PinnedSectionListView is told to pin.
            return viewType == Item.SECTION;
        }

    }

}
