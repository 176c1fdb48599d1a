/*
 * Lists the stored phone contacts and lets the user edit an entry, place a call, or add a new one.
 * A ListViewAdapter built over DatabaseManager.getAllPhones() renders each row. Each row's edit
 * icon opens AddPhoneActivity with the UPDATE action and the entry, and the header's right button
 * opens it with the ADD action. The call icon checks the CALL_PHONE permission first. onResume
 * reloads the list from the database, so changes made in AddPhoneActivity appear when the user
 * comes back.
 */
package com.telvorix.android.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.telvorix.android.R;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.Phones;
import com.telvorix.android.utility.Constant;

import java.util.List;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class PhoneActivity extends BaseActivity {

    public List phones;
    public ListViewAdapter phoneAdapter;

    @BindView(R.id.textviewEmpty)
    TextView textviewEmpty;
    @BindView(R.id.listView)
    ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listview;
    }

    /**
     * Keeps its own reference to the backing list so changeDataListView can empty it through
     * getData and the edit click can read the entry by position.
     */
    public class ListViewAdapter extends ArrayAdapter<Phones> {

        private List<Phones> mData;
        private Context mContext;

        public ListViewAdapter(Context context, List<Phones> objects) {
            super(context, 0, objects);
            this.mData = objects;
            this.mContext = context;
        }

        public List<Phones> getData() {
            return mData;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final Phones item = getItem(position);

            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_phone, parent, false);
            }

            TextView textviewName = view.findViewById(R.id.textviewName);
            TextView textviewPhone = view.findViewById(R.id.textviewPhone);

            // Row title is the contact name, a hyphen, and the name of its phone type, which is
            // looked up by item.type on every bind.
            textviewName.setText(String.format("%s - %s", item.name, DatabaseManager.getPhoneTypeWithId(item.type).name));
            textviewPhone.setText(item.number);

            ImageView item_hightlight = view.findViewById(R.id.item_hightlight);
            // The listener is replaced on each bind, so a recycled row always edits the entry at
            // its current position.
            item_hightlight.setOnClickListener(v -> {
                Intent intent = new Intent(PhoneActivity.this, AddPhoneActivity.class);
                intent.putExtra("EXTRA_ACTION", Constant.ACTION.UPDATE);
                intent.putExtra("EXTRA_ITEM", mData.get(position));
                startActivity(intent);
            });
            ImageView imgThumb = view.findViewById(R.id.imgThumb);
            imgThumb.setOnClickListener(v -> {
                int permissionIsGranted = ContextCompat.checkSelfPermission(PhoneActivity.this, Manifest.permission.CALL_PHONE);
                // The runtime request is made only when the permission is not granted. Otherwise
                // the call starts directly.
                if (permissionIsGranted != PackageManager.PERMISSION_GRANTED) {
                    Nammu.askForPermission(PhoneActivity.this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionCallback() {
                        @Override
                        public void permissionGranted() {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Builds a tel: URI from the stored number; for example, number 0901
                            // becomes "tel:0901". ACTION_CALL dials directly, without the dialer
                            // confirmation step.
                            intent.setData(Uri.parse(String.format("tel:%s", item.number)));
                            startActivity(intent);
                        }

                        @Override
                        public void permissionRefused() {
                            // Refusing the permission closes the whole phone list screen after the
                            // toast is shown.
                            PhoneActivity.this.showToast("Cần cấp quyền gọi điện để thực hiện hành động này.");
                            PhoneActivity.this.finish();
                        }
                    });
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse(String.format("tel:%s", item.number)));
                    startActivity(intent);
                }
            });

            return view;
        }
    }

    @Override
    public void initComponents() {
        initUI();
        initData();
        initControl();
    }

    /**
     * With init=true, it creates the adapter and sets the empty view that is shown when there are
     * no rows. Otherwise it clears the existing list and adds the fresh rows, so the adapter and
     * ListView stay the same. The false path needs phoneAdapter to exist already.
     */
    private void changeDataListView(boolean init) {
        phones = DatabaseManager.getAllPhones();
        if (init) {
            phoneAdapter = new ListViewAdapter(this, phones);
            listView.setAdapter(phoneAdapter);
            listView.setEmptyView(textviewEmpty);
        } else {
            phoneAdapter.getData().clear();
            phoneAdapter.addAll(phones);
            phoneAdapter.notifyDataSetChanged();
        }
    }

    private void initControl() {

    }

    private void initData() {
        initListView();
    }

    private void initListView() {
        changeDataListView(true);
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "SỐ ĐIỆN THOẠI", R.drawable.btn_add);
    }

    private void refreshListview() {
        changeDataListView(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and reuses the adapter that the init path created, pulling rows
        // from the database each time.
        refreshListview();
        refreshScreen();
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(this, AddPhoneActivity.class);
        intent.putExtra("EXTRA_ACTION", Constant.ACTION.ADD);
        startActivity(intent);
    }
}
