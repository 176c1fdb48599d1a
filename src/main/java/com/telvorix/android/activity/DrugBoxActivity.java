/*
 * Lists drug-box entries of the current box type from DatabaseManager, and two buttons switch the
 * type between 1 and 2 and reload the list. Each row shows the entry's name and a checkbox that
 * mirrors its status. Toggling the checkbox writes the new status to the stored record, updates
 * the in-memory item and shows a short top message. Tapping a row starts MilestonesDetailActivity
 * with the tapped DrugBox as the EXTRA_MILESTONES extra. initComponents sets up the header, then
 * does the first load, then wires the item clicks.
 */
package com.telvorix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.DrugBox;

import java.util.List;

public class DrugBoxActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView mListView;

    /**
     * Box type passed to DatabaseManager.getDrugBox; it starts at 1, and only switchUong (1) and
     * switchAn (2) change it, each followed by a reload.
     */
    public int boxType = 1;
    private List<DrugBox> mDrugBox;
    @Override
    public int getLayoutId() {
        return R.layout.activity_drugbox;
    }

    @Override
    public void initComponents() {
        initUI();
        initData();
        initControl();
    }
    private void initControl()
    {
        // Position i indexes mDrugBox, which is the same list handed to the current adapter, so
        // the tapped row and the item sent match; mDrugBox and the adapter are replaced together
        // on every reload.
        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent(DrugBoxActivity.this, MilestonesDetailActivity.class);
            intent.putExtra("EXTRA_MILESTONES", mDrugBox.get(i));
            startActivity(intent);
        });
    }
    private void initData() {
        initListView();
    }
    private void initListView()
    {
        // Each call runs a fresh query and installs a new adapter instead of updating the old one,
        // so switching type discards the previous adapter and its rows.
        mDrugBox = DatabaseManager.getDrugBox(boxType);
        DrugBoxAdapter adapter = new DrugBoxAdapter(this, mDrugBox);
        mListView.setAdapter(adapter);
    }
    private void initUI() {
        setupHeader(R.drawable.btn_back, "TỦ THUỐC", R.drawable.btn_warning);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshScreen();
    }

    @Override
    public void onRightClick() {
        String title = "Khuyến cáo";
        String msg = "Với một tủ thuốc gia đình (để xa tầm với của trẻ em và dễ dàng mang theo), bạn có thể nhanh chóng xử lý các bệnh thông thường hay sơ cứu cho con yêu hoặc các thành viên trong gia đình khi cần thiết.\n\nTuy nhiên, những thông tin về tủ thuốc cho gia đình và cho con yêu là dựa trên kiến thức sưu tầm được của đội ngũ phát triển ứng dụng, chỉ mang tính chất tham khảo. Quý vị cha mẹ cần tham khảo ý kiến bác sĩ chuyên khoa trước khi sử dụng bất kỳ thông tin nào từ ứng dụng.\n\nXin cảm ơn!";
        alert(title, msg);
    }

    @OnClick(R.id.button1)
    public void switchUong()
    {
        boxType = 1;
        initListView();
    }
    @OnClick(R.id.button2)
    public void switchAn()
    {
        boxType = 2;
        initListView();
    }
    public class DrugBoxAdapter extends ArrayAdapter<DrugBox> {
        private List<DrugBox> mData;

        public DrugBoxAdapter(Context context, List<DrugBox> data) {
            super(context, 0, data);
            mData = data;
        }

        public List<DrugBox> getData() {
            return mData;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DrugBox drugBox = getItem(position);
            if (convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_drugbox, parent, false);
            TextView lblName = convertView.findViewById(R.id.text_row_title);
            lblName.setText(drugBox.name);

            CheckBox chkStatus = convertView.findViewById(R.id.chkEnable);
            // a recycled row still carries the listener of its previous item
            chkStatus.setOnCheckedChangeListener(null);
            // A status of 1 shows checked and any other value shows unchecked. Because the
            // listener is detached, setChecked here cannot fire onCheckedChanged, so binding a row
            // never saves a record or shows a message.
            if (drugBox.status == 1) {
                chkStatus.setChecked(true);
            }
            else {
                chkStatus.setChecked(false);
            }

            // Attached only after the state is set, so it reacts only to later changes, such as a
            // user tap, on the item this row now shows.
            chkStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The change is saved on an object freshly loaded by Id, and the list's own
                    // drugBox takes the same status so a redrawn row shows it.
                    DrugBox updatedObject = DatabaseManager.getDrugBoxById(drugBox.Id);
                    if (b)
                    {
                        updatedObject.status = 1;
                        showTopMessage("Đã có trong tủ thuốc");
                    }
                    else
                    {
                        updatedObject.status = 0;
                        showTopMessage("Chưa có trong tủ thuốc");
                    }
                    updatedObject.save();
                    drugBox.status = updatedObject.status;
                }
            });
            return convertView;
        }
    }
}
