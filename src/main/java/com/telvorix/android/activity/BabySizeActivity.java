/*
 * Shows a baby's growth in two tabs: one with the active baby's profile and weight and height line
 * charts read from the Room DAO, and one with a list of 33 age steps and the boy or girl reference
 * table for the chosen step. initComponents opens the profile tab when an active baby exists, and
 * otherwise clicks the index tab, whose handler runs showTab2. The chart setup fills weightRecords
 * and heightRecords before the entry and label builders read them. currentSize and itemAdapter
 * must exist before updateDataOfWeek redraws the table, and steps 10 and up show an upgrade banner
 * unless the Hawk flag IS_PRO_VERSION is set.
 */
package com.telvorix.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.orhanobut.hawk.Hawk;
import com.telvorix.android.R;
import com.telvorix.android.adapter.HorizontalListAdapter;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.dbmanager.model.BabySize;
import com.telvorix.android.dbmanager.roomdb_size.AppDao;
import com.telvorix.android.dbmanager.roomdb_size.AppDatabase;
import com.telvorix.android.dbmanager.roomdb_size.entity.MyBabySize;
import com.telvorix.android.utility.CalculateBirth;
import com.telvorix.android.utility.Constant;
import com.telvorix.android.utility.ImageRotator;
import com.telvorix.android.view.HorizontalListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;
import org.threeten.bp.ZoneId;

/**
 * The billing fields used here (billingProcessor, itemId, licenseKey, merchantId,
 * billingInitialized) are not declared in this class, so they come from BaseActivity.
 */
public class BabySizeActivity extends BaseActivity {
    /**
     * The active baby, or null when none exists; a null value keeps the user out of the profile
     * tab.
     */
    public BabyInfo babyInfo;
    public AppDatabase database;
    public AppDao dao;
    /**
     * Raw list of MyBabySize rows filled by initHeightChart and read back, in reverse, by
     * getDataFromDB and getDataForXAxis.
     */
    public List heightRecords;
    public HorizontalListAdapter itemAdapter;
    /**
     * Holds 33 items, at positions 0 to 32, and each position is also the size table id that the
     * click listener loads.
     */
    public List<HorizontalListAdapter.Item> sizeItems;
    /**
     * The size table row shown in the index tab; its Id drives the list highlight, the scroll
     * position and the upgrade check.
     */
    public BabySize currentSize;
    /**
     * Weight counterpart of heightRecords, filled by initWeighChart.
     */
    public List weightRecords;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.weigh)
    TextView weigh;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.tab_mydata)
    LinearLayout tab_mydata;
    @BindView(R.id.tab_index)
    LinearLayout tab_index;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.button1)
    RadioButton button1;
    @BindView(R.id.button2)
    RadioButton button2;
    @BindView(R.id.button_index)
    RadioButton button_index;
    @BindView(R.id.button_mydata)
    RadioButton button_mydata;
    @BindView(R.id.baby_info)
    ConstraintLayout baby_info;


    //Master
    @BindView(R.id.listview)
    HorizontalListView listviewSub;
    /**
     * Upgrade banner; updateDataOfWeek shows it for locked steps, and a purchase, the close button
     * or the profile tab hide it.
     */
    @BindView(R.id.layoutUpgrade)
    LinearLayout layoutUpgrade;
    //Detail
    @BindView(R.id.lchartWeigh)
    LineChart mChartWeigh;
    @BindView(R.id.lchartHeight)
    LineChart mChartHeight;

    // Table
    @BindView(R.id.w_title)
    TextView w_title;
    @BindView(R.id.w_sdd)
    TextView w_sdd;
    @BindView(R.id.w_tb)
    TextView w_tb;
    @BindView(R.id.w_bp)
    TextView w_bp;
    @BindView(R.id.h_title)
    TextView h_title;
    @BindView(R.id.h_ghd)
    TextView h_ghd;
    @BindView(R.id.h_tb)
    TextView h_tb;
    @BindView(R.id.h_ght)
    TextView h_ght;

    @Override
    public int getLayoutId() {
        return R.layout.activity_baby_size;
    }

    @Override
    public void onRightClick() {
        // Jumps back to the step that matches the baby's current age. This needs itemAdapter, so
        // initControl must already have run.
        currentSize = DatabaseManager.getKidsSizeById(getIndex(CalculateBirth.getInstance(this).calMonthBaby()));
        updateDataOfWeek(button1.isChecked() ? Constant.NAM : Constant.NU);
    }


    @Override
    public void initComponents() {


        //check hồ sơ
        babyInfo = DatabaseManager.getActiveBabyInfo();
        if (babyInfo != null) {
            showTab1();
        } else {
            button_index.performClick();
        }


        refreshScreen();
    }

    /**
     * Builds a single green data set from the stored records. The records field for the type must
     * already be loaded, or the read in getDataFromDB fails.
     */
    public LineData buildLineData(BabySizeDataInputActivity.TYPE type) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        LineDataSet dataPoint = new LineDataSet(getDataFromDB(type), "");
        dataPoint.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataPoint.setLineWidth(3f);
        dataPoint.setColor(Color.rgb(56, 163, 60));
        dataPoint.setDrawValues(true);
        dataPoint.setDrawCircles(true);
        dataPoint.setCircleRadius(3f);
        dataPoint.setValueTextSize(9f);
        dataPoint.setCircleColor(Color.rgb(56, 163, 60));
        dataPoint.setHighLightColor(Color.rgb(231, 36, 45));
        dataPoint.setHighlightLineWidth(1f);
        dataPoint.setDrawHorizontalHighlightIndicator(true);
        dataSets.add(dataPoint);

        return new LineData(dataSets);
    }

    /**
     * The dialog cannot be dismissed by a back press or an outside touch, so one of its three
     * buttons must close it.
     */
    public void showPurchaseDialog() {
        Dialog ALDialog = new Dialog(this, R.style.FullHeightDialog);
        ALDialog.setCanceledOnTouchOutside(false);
        ALDialog.setCancelable(false);
        ALDialog.setContentView(R.layout.layout_dialog_remove_ads);
        ALDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ALDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ALDialog.findViewById(R.id.dialogBtnPurchase).setOnClickListener(v -> {
            // billingProcessor stays null when the billing service is unavailable or the pro flag
            // was already set, so the button then only closes the dialog.
            if (billingProcessor != null)
                billingProcessor.purchase(BabySizeActivity.this, itemId);
            ALDialog.dismiss();
        });

        ALDialog.findViewById(R.id.dialogBtnRestorePurchase).setOnClickListener(v -> {
            // This starts the same purchase flow for itemId as the purchase button.
            if (billingProcessor != null)
                billingProcessor.purchase(BabySizeActivity.this, itemId);
            ALDialog.dismiss();
        });

        ALDialog.findViewById(R.id.dialogBtnClose).setOnClickListener(view -> ALDialog.dismiss());

        ALDialog.show();
    }


    /**
     * Walks the list from its end, so the last stored record becomes x = 0. For example, records
     * [A, B, C] give entries (0, C), (1, B), (2, A). A value string that is not a number makes
     * Float.parseFloat throw. Any other type returns an empty list.
     */
    private List<Entry> getDataFromDB(BabySizeDataInputActivity.TYPE type) {
        List<Entry> entries = new ArrayList<>();
        if (type == BabySizeDataInputActivity.TYPE.WEIGHT) {
            for (int i = 0; i < weightRecords.size(); i++) {
                // turn your data into Entry objects
                float val = Float.parseFloat(((MyBabySize) weightRecords.get(weightRecords.size() - 1 - i)).weigh);
                entries.add(new Entry(i, val));
            }
        } else if (type == BabySizeDataInputActivity.TYPE.HEIGHT) {
            for (int i = 0; i < heightRecords.size(); i++) {
                // turn your data into Entry objects
                float val = Float.parseFloat(((MyBabySize) heightRecords.get(heightRecords.size() - 1 - i)).height);
                entries.add(new Entry(i, val));
            }
        }
        return entries;
    }

    // Maps the baby's age in months to the index of the size table entry (at most 32)
    private int getIndex(int month) {
        // A zero or negative age maps to the newborn entry 0.
        if (month <= 0) return 0;
        // Worked values: month 5 gives 5. From 13 to 24 months, steps are quarter-year, and a
        // remainder of 2 rounds up, so month 14 gives 13 and month 18 gives 14. Past 24 months,
        // steps are half-year, and a remainder of 3 or more rounds up, so month 27 gives 17, month
        // 30 gives 17 and month 33 gives 18.
        int index = month <= 12 ? month : (month <= 24 ? 12 + (month - 12) / 3 + ((month - 12) % 3 < 2 ? 0 : 1) : 16 + (month - 24) / 6 + ((month - 24) % 6 < 3 ? 0 : 1));
        // Entry 32 is the last item built in initControl, and month 117 already reaches it (16 +
        // 15 + 1), so all later ages clamp here.
        return index > 32 ? 32 : index;
    }

    private void initControl() {
        sizeItems = new ArrayList<>();

        // Items 0 to 12 get fixed labels. Items 13 and up take their label from the size title,
        // which must contain " → " followed by at least two words, or the split indexing throws.
        for (int i = 0; i <= 32; i++) {
            if (i == 0) sizeItems.add(new HorizontalListAdapter.Item("0", "Sơ Sinh"));
            else if (i < 13) sizeItems.add(new HorizontalListAdapter.Item("" + i, "Tháng"));
            else {
                BabySize item = DatabaseManager.getKidsSizeById(i);
                String content = item.title.split(" → ")[1];
                // A title ending in "→ 18 tháng" gives the item ("18", "Tháng"): the first word is
                // kept and the second is capitalised.
                sizeItems.add(new HorizontalListAdapter.Item(content.split(" ")[0], content.split(" ")[1].substring(0, 1).toUpperCase() + content.split(" ")[1].substring(1)));
            }

        }
        itemAdapter = new HorizontalListAdapter(this, sizeItems);
        listviewSub.setAdapter(itemAdapter);

        // The starting step follows the baby's age. It replaces the entry 0 set by initData, and
        // the table gender follows the radio that initUI checked.
        currentSize = DatabaseManager.getKidsSizeById(getIndex(CalculateBirth.getInstance(this).calMonthBaby()));
        updateDataOfWeek(button1.isChecked() ? Constant.NAM : Constant.NU);

        listviewSub.setOnItemClickListener((parent, view, position, id) -> {
            // The list position is used directly as the size table id.
            currentSize = DatabaseManager.getKidsSizeById(position);
            updateDataOfWeek(button1.isChecked() ? Constant.NAM : Constant.NU);
        });

    }

    private void initData() {
        database = AppDatabase.getInstance(this);
        dao = database.appDao();
        babyInfo = DatabaseManager.getActiveBabyInfo();
        // This is a placeholder until initControl picks the age-based step.
        currentSize = DatabaseManager.getKidsSizeById(0);
    }

    private void initHeightChart() {
        mChartHeight.setDoubleTapToZoomEnabled(false);
        // enable scaling and dragging
        mChartHeight.setDragEnabled(true);
        mChartHeight.setDescription(null);
        mChartHeight.setNoDataText("Chưa có dữ liệu chiều cao");
        mChartHeight.getAxisRight().setDrawLabels(false);
        mChartHeight.getLegend().setEnabled(false);

        // Requires a non-null babyInfo and an open dao. The list is kept in the field because
        // buildLineData and getDataForXAxis read it after this point.
        heightRecords = dao.getAllHeightData(babyInfo.Id);

        // With no records the chart gets no data and shows its no-data text.
        if (heightRecords.isEmpty()) {
            return;
        }

        BabySizeDataInputActivity.TYPE type = BabySizeDataInputActivity.TYPE.HEIGHT;
        mChartHeight.setData(buildLineData(type));
        // At most five points are visible at once, and the view scrolls to the highest x index,
        // which holds the first stored record.
        mChartHeight.setVisibleXRangeMaximum(5f);
        mChartHeight.moveViewToX(heightRecords.size());

        //set axis
        XAxis xAxis = mChartHeight.getXAxis();
        xAxis.setTextColor(Color.rgb(56, 163, 60));
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The labels follow the same reversed order as the entries, so label i is the date of the
        // point at x = i.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(getDataForXAxis(type)));
        xAxis.setLabelCount(5, false);
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "CÂN NẶNG - CHIỀU CAO", 0);
        int babyGender = Constant.NAM;
        if (babyInfo != null) {
            babyGender = babyInfo.gender;
        }
        // A gender other than the two constants leaves both radios as they were.
        if (babyGender == Constant.NAM) {
            button1.setChecked(true);
        } else if (babyGender == Constant.NU) {
            button2.setChecked(true);
        }
    }

    /**
     * The database is reopened here because this tab can open without showTab2 ever running.
     * showBaby reloads babyInfo before the charts read babyInfo.Id.
     */
    public void showTab1() {
        database = AppDatabase.getInstance(this);
        dao = database.appDao();

        showBaby();
        initWeighChart();
        initHeightChart();
        setupHeader(R.drawable.btn_back, "KÍCH THƯỚC CON YÊU", 0);
    }

    private void initWeighChart() {
        mChartWeigh.setDoubleTapToZoomEnabled(false);
        // enable scaling and dragging
        mChartWeigh.setDragEnabled(true);
        mChartWeigh.setDescription(null);
        mChartWeigh.setNoDataText("Chưa có dữ liệu cân nặng");
        mChartWeigh.getAxisRight().setDrawLabels(false);
        mChartWeigh.getLegend().setEnabled(false);

        weightRecords = dao.getAllWeightData(babyInfo.Id);

        if (weightRecords.isEmpty()) {
            return;
        }

        BabySizeDataInputActivity.TYPE type = BabySizeDataInputActivity.TYPE.WEIGHT;
        mChartWeigh.setData(buildLineData(type));
        mChartWeigh.setVisibleXRangeMaximum(5f);
        mChartWeigh.moveViewToX(weightRecords.size());

        //set axis
        XAxis xAxis = mChartWeigh.getXAxis();
        xAxis.setTextColor(Color.rgb(56, 163, 60));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(getDataForXAxis(type)));
        xAxis.setLabelCount(5, false);
    }

    private void loadIAP() {
        itemId = getString(R.string.item_id);
        licenseKey = getString(R.string.public_key);

        //Billing
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            showToast(getString(R.string.iap_service_unavailable));
        } else {
            Boolean isProVersion = Hawk.get("IS_PRO_VERSION", false);
            // A stored pro flag skips billing entirely, since the banner is then already
            // suppressed by updateDataOfWeek.
            if (!isProVersion) {

                billingProcessor = new BillingProcessor(
                        this,
                        licenseKey,
                        merchantId,
                        new BillingProcessor.IBillingHandler() {
                            @Override
                            public void onProductPurchased(String productId, PurchaseInfo details) {
                                alert(getString(R.string.iap_succec_title), getString(R.string.iap_succec_content));
                                // Persisting the flag makes later updateDataOfWeek calls keep
                                // steps 10 and up unlocked.
                                Hawk.put("IS_PRO_VERSION", true);
                                layoutUpgrade.setVisibility(View.GONE);
                            }

                            @Override
                            public void onPurchaseHistoryRestored() {

                            }

                            @Override
                            public void onBillingError(int errorCode, Throwable error) {
                                showToast(getString(R.string.iap_failse_content));
                            }

                            @Override
                            public void onBillingInitialized() {
                                billingInitialized = true;
                                // Re-checks ownership at start-up so an earlier purchase sets the
                                // flag again.
                                if (billingProcessor.isPurchased(itemId)) {
                                    Hawk.put("IS_PRO_VERSION", true);
                                    layoutUpgrade.setVisibility(View.GONE);
                                }
                            }
                        });

            }
        }
    }

    private void showBaby() {
        babyInfo = DatabaseManager.getActiveBabyInfo();
        if (babyInfo == null) {
            baby_info.setVisibility(View.GONE);
        } else {
            // A baby with no birthday leaves the profile box as it was.
            if (babyInfo.birthday == null) return;
            baby_info.setVisibility(View.VISIBLE);
            LocalDate date = Instant.ofEpochMilli(babyInfo.birthday.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
            // Age is counted from the birthday's local date to today. For example, 14 months and 3
            // days gives "14 Tháng 3 Ngày", while 0 leftover days drops the day part.
            Period period = Period.between(date, LocalDate.now());

            if (period.getDays() == 0) {
                age.setText(String.format("%s Tháng", period.toTotalMonths()));
            } else {
                age.setText(String.format("%s Tháng %s Ngày", period.toTotalMonths(), period.getDays()));

            }
            tv_name.setText(babyInfo.name);
            //Baby gender
            gender.setText(babyInfo.getGender());
            //Baby latest Info
            MyBabySize babySizeWeight = dao.getLatestWeightData(babyInfo.Id);
            if (babySizeWeight != null)
                weigh.setText(babySizeWeight.weigh + " kg");
            MyBabySize babySizeHeight = dao.getLatestHeightData(babyInfo.Id);
            if (babySizeHeight != null)
                height.setText(babySizeHeight.height + " cm");

            try {
                // The avatar file is looked for under filesDir/avatar/. Any failure while loading
                // or rotating it falls back to the default image.
                Bitmap photo = ImageRotator.rotateImage(getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + "avatar" + System.getProperty("file.separator") + babyInfo.avatar_path);
                avatar.setImageBitmap(photo);
            } catch (Exception e) {
                avatar.setImageResource(R.drawable.avatar_default);
            }
        }
    }

    /**
     * Order matters here: initData loads babyInfo for initUI, and initUI checks the gender radio
     * that initControl reads for its first table draw.
     */
    public void showTab2() {
        loadIAP();
        initData();
        initUI();
        initControl();
    }


    public ArrayList<String> getDataForXAxis(BabySizeDataInputActivity.TYPE type) {
        ArrayList<String> labels = new ArrayList<String>();
        // Uses the day/month pattern with the default locale and time zone, so 5 March becomes
        // "5/3".
        DateFormat format = new SimpleDateFormat("d/M");

        if (type == BabySizeDataInputActivity.TYPE.WEIGHT) {
            for (int i = 0; i < weightRecords.size(); i++) {
                labels.add(format.format(((MyBabySize) weightRecords.get(weightRecords.size() - 1 - i)).time));
            }
        }
        if (type == BabySizeDataInputActivity.TYPE.HEIGHT) {
            for (int i = 0; i < heightRecords.size(); i++) {
                labels.add(format.format(((MyBabySize) heightRecords.get(heightRecords.size() - 1 - i)).time));
            }
        }
        return labels;
    }


    @OnClick(R.id.button1)
    public void selectButton1() {
        updateDataOfWeek(Constant.NAM);
    }

    @OnClick(R.id.button2)
    public void selectButton2() {
        updateDataOfWeek(Constant.NU);
    }

    @OnClick(R.id.button_index)
    public void switch2Index() {
        tab_index.setVisibility(View.VISIBLE);
        tab_mydata.setVisibility(View.GONE);
        // This reruns the whole index setup, billing included, each time the tab is selected.
        showTab2();
        // Draws the table for the baby's gender, or for boys when there is no active baby.
        updateDataOfWeek(babyInfo != null ? babyInfo.gender : Constant.NAM);
    }

    @OnClick(R.id.button_mydata)
    public void switch2MyData() {
        if (babyInfo == null) {
            alert("Thông báo", "Chức năng 'Quản Lý Cân Nặng & Chiều Cao' chỉ sử dụng được khi thông tin của con yêu đã được nhập đầy đủ (tên, ngày sinh, giới tính). Xin cảm ơn!");
            // The click runs switch2Index, so the user ends up on the index tab.
            button_index.performClick();
        } else {
            tab_mydata.setVisibility(View.VISIBLE);
            tab_index.setVisibility(View.GONE);
            text_title.setText("KÍCH THƯỚC CON YÊU");
            layoutUpgrade.setVisibility(View.GONE);
            showTab1();
        }

    }

    @OnClick({R.id.goto_input_data})
    public void goto_input_data() {
        Intent intent = new Intent(this, BabySizeDataActivity.class);
        // The type enum travels as a Serializable extra that tells the data screen which
        // measurement to show.
        intent.putExtra("EXTRA_TYPE", BabySizeDataInputActivity.TYPE.WEIGHT);
        this.startActivity(intent);
    }

    @OnClick(R.id.goto_input_data2)
    public void goto_input_data2() {
        Intent intent = new Intent(this, BabySizeDataActivity.class);
        intent.putExtra("EXTRA_TYPE", BabySizeDataInputActivity.TYPE.HEIGHT);
        this.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The processor is released before the activity itself is torn down.
        if (billingProcessor != null) billingProcessor.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the profile and charts on return, so values entered on the data screen appear.
        // It is skipped without a baby because the charts read babyInfo.Id.
        if (babyInfo != null) {
            showTab1();
        }
    }

    @OnClick(R.id.doClose)
    public void doClose() {
        layoutUpgrade.setVisibility(View.GONE);
    }

    @OnClick(R.id.doUpgrade)
    public void doUpgrade() {
        showPurchaseDialog();
    }

    private void updateDataOfWeek(int gender) {
        text_title.setText(currentSize.title.toUpperCase());
        itemAdapter.setSelection(currentSize.Id);
        itemAdapter.notifyDataSetChanged();

        // Scrolls so the selected step sits about four items from the start; for example, Id 10
        // puts item 6 first.
        listviewSub.setSelection(currentSize.Id - 4);
        showContent(gender);
        // Steps 10 to 32 are locked for non-pro users. The banner appears only while the index tab
        // radio is checked, and otherwise its visibility is left unchanged.
        if (currentSize.Id >= 10 && !Hawk.get("IS_PRO_VERSION", false)) {
            //IAP
            if (button_index.isChecked()) {
                layoutUpgrade.setVisibility(View.VISIBLE);
            }
        } else {
            layoutUpgrade.setVisibility(View.GONE);
        }
    }


    /**
     * Boys read the unsuffixed columns. Every other gender value reads the columns ending in _1.
     */
    private void showContent(int gender) {
        if (gender == Constant.NAM) {
            w_title.setText(String.format("Bảng Cân Nặng Bé Trai %s", currentSize.title));
            h_title.setText(String.format("Bảng Chiều Cao Bé Trai %s", currentSize.title));

            w_sdd.setText(String.format(currentSize.w_sdd + " kg"));
            w_tb.setText(String.format(currentSize.w_tb + " kg"));
            w_bp.setText(String.format(currentSize.w_bp + " kg"));

            h_ghd.setText(String.format(currentSize.h_ghd + " cm"));
            h_tb.setText(String.format(currentSize.h_tb + " cm"));
            h_ght.setText(String.format(currentSize.h_ght + " cm"));
        } else {
            w_title.setText(String.format("Bảng Cân Nặng Bé Gái %s", currentSize.title));
            h_title.setText(String.format("Bảng Chiều Cao Bé Gái %s", currentSize.title));

            w_sdd.setText(String.format(currentSize.w_sdd_1 + " kg"));
            w_tb.setText(String.format(currentSize.w_tb_1 + " kg"));
            w_bp.setText(String.format(currentSize.w_bp_1 + " kg"));

            h_ghd.setText(String.format(currentSize.h_ghd_1 + " cm"));
            h_tb.setText(String.format(currentSize.h_tb_1 + " cm"));
            h_ght.setText(String.format(currentSize.h_ght_1 + " cm"));
        }

    }
}
