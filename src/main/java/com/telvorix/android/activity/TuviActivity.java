/*
 * Lists either the Chomsao or the Congiap entries from DatabaseManager in one ListView and opens
 * the matching detail screen for a tapped row. The mode field records which list is showing: the
 * two button handlers change the header, set mode and replace the adapter, and the item-click
 * listener reads mode to decide which list to index and which activity to start. Each row's icon
 * is decoded from the app's assets whenever the row is bound. The Chomsao list is shown first.
 */
package com.telvorix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.telvorix.android.dbmanager.model.TuVi12ChomSao;
import com.telvorix.android.dbmanager.model.TuVi12ConGiap;
import com.yinglan.keyboard.HideUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class TuviActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView mListView;

    private List<TuVi12ConGiap> m12Congiap;
    private List<TuVi12ChomSao> m12Chomsao;

    /**
     * Static entry point the row adapters use to decode an asset image through the given
     * activity's AssetManager.
     */
    public static Bitmap getAssetBitmap(TuviActivity activity, String fileName) {
        return activity.getBitmapFromAsset(fileName);
    }

    private Bitmap getBitmapFromAsset(String fileName) {
        AssetManager assetManager = getAssets();
        Bitmap bitmap = null;
        // If open fails, the exception is only printed and the bitmap stays null. The stream is
        // closed once decoded.
        try (InputStream istream = assetManager.open(fileName)) {
            // decodeStream also returns null for data it cannot decode, so callers must accept a
            // null bitmap.
            bitmap = BitmapFactory.decodeStream(istream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // 1 = 12 constellations list, 2 = 12 zodiac animals list
    public int mode = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuvi;
    }

    @Override
    public void initComponents() {
        // initUI and initData set the header and list for mode 1, matching the field's initial
        // value, and initControl then adds the tap handling.
        initUI();
        initData();
        initControl();
    }

    private void initControl() {
        HideUtil.init(this);

        // position indexes the list loaded for the current mode, and the adapter was built on that
        // same list object, so row n maps to element n; a mode other than 1 or 2 makes taps do
        // nothing.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            switch (mode) {
                case 1:
                    TuVi12ChomSao chomsao = m12Chomsao.get(position);
                    //send extra
                    Intent intent = new Intent(this, TuviChomSaoDetailActivity.class);
                    intent.putExtra(TuviChomSaoDetailActivity.EXTRA, chomsao);
                    startActivity(intent);
                    break;
                case 2:
                    TuVi12ConGiap congiap = m12Congiap.get(position);
                    //send extra
                    Intent intent2 = new Intent(this, TuviConGiapDetailActivity.class);
                    intent2.putExtra(TuviConGiapDetailActivity.EXTRA, congiap);
                    startActivity(intent2);
                    break;
            }
        });
    }

    private void initData() {
        initListViewChomsao();
    }

    @OnClick(R.id.button1)
    public void switch12ChomSao() {
        setupHeader(R.drawable.btn_back, "TỬ VI 12 CHÒM SAO", 0);
        // mode must change together with the adapter, or taps would index the other list.
        mode = 1;
        initListViewChomsao();
    }

    @OnClick(R.id.button2)
    public void switch12ConGiap() {
        setupHeader(R.drawable.btn_back, "TỬ VI 12 CON GIÁP", 0);
        mode = 2;
        initListViewCongiap();
    }

    private void initListViewChomsao() {
        m12Chomsao = DatabaseManager.getAllChomsao();
        ChomsaoAdapter adapter = new ChomsaoAdapter(this, m12Chomsao);
        mListView.setAdapter(adapter);
    }

    private void initListViewCongiap() {
        m12Congiap = DatabaseManager.getAllCongiap();
        CongiapAdapter adapter = new CongiapAdapter(this, m12Congiap);
        mListView.setAdapter(adapter);
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "TỬ VI 12 CHÒM SAO", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshScreen();
    }


    public class ChomsaoAdapter extends ArrayAdapter<TuVi12ChomSao> {

        private List<TuVi12ChomSao> mData;

        public ChomsaoAdapter(Context context, List<TuVi12ChomSao> data) {
            // Resource id 0 is never inflated because getView is overridden and inflates its own
            // row layout.
            super(context, 0, data);
            mData = data;
        }

        public List<TuVi12ChomSao> getData() {
            return mData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TuVi12ChomSao item = getItem(position);
            // A recycled row comes back with the previous item's values, so every view in it is
            // set again below.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_chomsao, parent, false);
            }

            TextView name = convertView.findViewById(R.id.text_row_title);
            name.setText(item.name);

            TextView timeDes = convertView.findViewById(R.id.text_row_sub_title);
            timeDes.setText(item.time_des);

            ImageView icon_view = convertView.findViewById(R.id.lbl_index);
            // The image is decoded again on every bind; an item whose Id is 3 loads
            // tuvi/icon_zodiac_3.jpg.
            Bitmap myBitmap = getAssetBitmap(TuviActivity.this, String.format("tuvi/icon_zodiac_%d.jpg", item.Id));
            icon_view.setImageBitmap(myBitmap);
            return convertView;
        }
    }

    public class CongiapAdapter extends ArrayAdapter<TuVi12ConGiap> {

        private List<TuVi12ConGiap> mData;

        public CongiapAdapter(Context context, List<TuVi12ConGiap> data) {
            super(context, 0, data);
            mData = data;
        }

        public List<TuVi12ConGiap> getData() {
            return mData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TuVi12ConGiap item = getItem(position);
            if (convertView == null) {
                // Congiap rows use layout_row_diseases and fill only the title and the icon.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_diseases, parent, false);
            }

            TextView name = convertView.findViewById(R.id.text_row_title);
            name.setText(item.name);

            ImageView icon_view = convertView.findViewById(R.id.lbl_index);
            // An item whose Id is 5 loads tuvi/thumbnail_congiap_5.png; a null bitmap leaves the
            // icon empty.
            Bitmap myBitmap = getAssetBitmap(TuviActivity.this, String.format("tuvi/thumbnail_congiap_%d.png", item.Id));
            icon_view.setImageBitmap(myBitmap);
            return convertView;
        }
    }
}
