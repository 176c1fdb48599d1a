/*
 * Lists shop products from the local Room database in a grid, filtered by a product type picked in
 * a spinner and a keyword typed in the search box. initData opens the DAO and sets the starting
 * type. initUI fills the spinner from all stored types, and initListView loads the first result
 * set into Adapter. Spinner picks, edits to the search box and the clear button all end in
 * changeKeyword, which re-queries and refills the adapter's list in place. Tapping a product opens
 * WebviewActivity with that product attached.
 */
package com.telvorix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.telvorix.android.R;
import com.telvorix.android.dbmanager.roomdb.AppDao;
import com.telvorix.android.dbmanager.roomdb.AppDatabase;
import com.telvorix.android.dbmanager.roomdb.entity.Products;
import com.telvorix.android.dbmanager.roomdb.entity.Types;
import com.telvorix.android.view.spinner.OxSpinner;
import com.telvorix.android.view.spinner.OxSpinnerListener;
import com.yinglan.keyboard.HideUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopProductionsActivity extends BaseActivity {
    @BindView(R.id.gridView)
    GridView mGridView;
    @BindView(R.id.input_search)
    EditText inputSearch;
    public static final String EXTRA_TYPE = "EXTRA_TYPE";

    @BindView(R.id.top_control)
    LinearLayout top_control;
    @BindView(R.id.btn_order)
    OxSpinner btn_order;
    /**
     * Latest query result. Its positions match the grid's positions because changeKeyword copies
     * the same elements into the adapter's list.
     */
    private List<Products> mProducts;
    public Adapter adapter;
    public AppDatabase database;
    public int typeId;
    public AppDao appDao;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_productions;
    }

    /**
     * Order matters: appDao must exist before initUI reads the types, and adapter must exist
     * before changeKeyword can run from the spinner or the search box.
     */
    @Override
    public void initComponents() {
        initData();
        initUI();
        initListView();
        initControl();
    }

    private void initControl() {
        HideUtil.init(this);
        mGridView.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent(this, WebviewActivity.class);
            intent.putExtra("EXTRA_TAG", "TAG_SHOP_PRODUCTION");
            // The product at the tapped position is stored under "TAG_SHOP_PRODUCTION", and the
            // "EXTRA_TAG" extra carries that same key name.
            intent.putExtra("TAG_SHOP_PRODUCTION", mProducts.get(i));
            startActivity(intent);
        });
    }

    private void initData() {
        // The grid opens on type id 5 with an empty keyword.
        typeId = 5;
        database = AppDatabase.getInstance(this);
        appDao = database.appDao();
    }

    private void initListView() {
        mProducts = appDao.searchProductionsOfTypeIdAndKeyword(typeId, "");
        adapter = new Adapter(this, mProducts);
        mGridView.setAdapter(adapter);
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "SHOP BẦU BON BON", 0);
        ArrayList<String> typeNames = new ArrayList<>();
        // One spinner entry per stored type, in the order loadAllTypes returns them, so a spinner
        // position lines up with that order.
        for (Types type : appDao.loadAllTypes()) {
            typeNames.add(type.t_name);
        }
        btn_order.init(typeNames, "Dành cho trẻ sơ sinh", this);
        btn_order.setOnSelected(new OxSpinnerListener() {
            @Override
            public void onItemSelected(int pos, String value) {
                // Spinner positions start at 0 and are turned into a type id by adding one:
                // picking the first entry sets typeId 1.
                typeId = pos + 1;
                // Results are reloaded for the new type with the keyword in the search box.
                changeKeyword(inputSearch.getText());
                btn_order.adapter.setSelection(pos);
            }
        });
    }

    @OnTextChanged(R.id.input_search)
    public void changeKeyword(CharSequence text) {
        // This runs on every edit of the search box and on every spinner selection. An empty
        // keyword comes from clearing the box.
        mProducts = appDao.searchProductionsOfTypeIdAndKeyword(typeId, text.toString());
        adapter.getData().clear();
        adapter.getData().addAll(mProducts);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_clear)
    public void clearSerch() {
        // Clearing the text fires the search box watcher, so the grid reloads for the current type
        // with no keyword.
        inputSearch.getText().clear();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRightClick() {
    }

    public class Adapter extends ArrayAdapter<Products> {
        private final List<Products> mData;

        /**
         * Keeps the list it is given as mData and also hands it to ArrayAdapter as its backing
         * store. Edits made through getData therefore change what the grid shows once
         * notifyDataSetChanged is called. Resource id 0 is unused, since getView inflates its own
         * cell layout.
         */
        public Adapter(Context context, List data) {
            super(context, 0, data);
            mData = data;
        }

        public List<Products> getData() {
            return mData;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Products item = getItem(position);
            // A cell is inflated only when there is no recycled one. Label and image are set again
            // on every bind, so a reused cell shows the current product.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.layout_girdview_item_production, parent, false);
            }
            TextView tx = convertView.findViewById(R.id.label);
            tx.setText(item.p_name);
            ImageView imageView = convertView.findViewById(R.id.imgThumbnail);
            ImageLoader.getInstance().displayImage(String.format("assets://BonBonImages/1_shop_product_%s.jpg", item.p_id), imageView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The scale type switches to FIT_CENTER only once a bitmap has loaded. On
                    // failure or cancel the view keeps whatever scale type it had.
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            });
            return convertView;
        }
    }
}
