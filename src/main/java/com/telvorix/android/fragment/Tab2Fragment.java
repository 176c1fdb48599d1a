/*
 * Shows a grid menu of feature tiles and opens the matching screen when a tile is tapped. After
 * the root layout is measured, the tile list is built with each tile half the container's width
 * and handed to GirdViewAdapter. The click listener is registered first but reads the items list
 * only when a tap happens. It picks the action from the tile's drawable id, not from its position.
 * On each resume, the title logo zoom animation starts after a 300 ms delay.
 */
package com.telvorix.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.hawk.Hawk;
import com.telvorix.android.R;
import com.telvorix.android.activity.BabySizeActivity;
import com.telvorix.android.activity.BaseActivity;
import com.telvorix.android.activity.EatDrinkActivity;
import com.telvorix.android.activity.GrowTimeActivity;
import com.telvorix.android.activity.HomeActivity;
import com.telvorix.android.activity.MilestonesActivity;
import com.telvorix.android.activity.TeethActivity;
import com.telvorix.android.activity.UpdateInfoActivity;
import com.telvorix.android.activity.WearingActivity;
import com.telvorix.android.activity.WonderWeekActivity;
import com.telvorix.android.adapter.GirdViewAdapter;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.utility.Constant;
import com.telvorix.android.view.custom.ImageViewCustom;

import java.util.ArrayList;
import java.util.List;

public class Tab2Fragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_tab2, container, false);
        ButterKnife.bind(this, v);
        // Posting to main defers the work until after layout, when getWidth() is no longer 0; a
        // 1080 px wide main gives itemWidth 540.
        main.post(() -> {
            itemWidth = main.getWidth() / 2;
            initListView();
        });
        // initControl runs before the posted initListView, which works because the listener looks
        // up items at tap time, after the adapter (and therefore any tile) exists.
        initControl();
        return v;
    }

    @BindView(R.id.main)
    LinearLayout main;
    /**
     * Raw list of GirdViewAdapter.Item, filled by initListView. It is also the lookup the click
     * listener uses, so its order must match the adapter's positions.
     */
    public List items;
    /**
     * Half of main's width in pixels, rounded down by integer division (1081 gives 540), passed to
     * the adapter to size tiles.
     */
    public int itemWidth;

    private void initControl() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switching on the drawable id keeps actions tied to tiles even though the fourth
                // tile differs by region.
                final int resID = ((GirdViewAdapter.Item) items.get(position)).resID;
                switch (resID) {
                    case R.drawable.menu_icon_1: {
                        Intent intent = new Intent(getActivity(), UpdateInfoActivity.class);
                        // The update mode extra is added only when at least one baby is stored;
                        // with none, the screen opens without EXTRA_MODE.
                        if (DatabaseManager.getAllBaby().size() > 0) {
                            intent.putExtra("EXTRA_MODE", Constant.ACTION.UPDATE);
                        }
                        startActivity(intent);
                        break;
                    }

                    // This tile does not start an activity but asks the host, which must be a
                    // HomeActivity for the cast, to enable the third tab.
                    case R.drawable.menu_icon_15_:
                        ((HomeActivity) getActivity()).enableTab3();
                        return;
                    case R.drawable.menu_icon_2:
                        ((BaseActivity) getActivity()).startActivity(GrowTimeActivity.class);
                        break;
                    case R.drawable.menu_icon_3:
                        ((BaseActivity) getActivity()).startActivity(BabySizeActivity.class);
                        break;
                    case R.drawable.menu_icon_4:
                        ((BaseActivity) getActivity()).startActivity(WonderWeekActivity.class);
                        break;
                    case R.drawable.menu_icon_5:
                        ((BaseActivity) getActivity()).startActivity(MilestonesActivity.class);
                        break;
                    case R.drawable.menu_icon_6:
                        ((BaseActivity) getActivity()).startActivity(TeethActivity.class);
                        break;
                    case R.drawable.menu_icon_7:
                        ((BaseActivity) getActivity()).startActivity(EatDrinkActivity.class);
                        break;
                    case R.drawable.menu_icon_8:
                        ((BaseActivity) getActivity()).startActivity(WearingActivity.class);
                        break;
                    // Reached only for a drawable id without a case above; every tile built in
                    // initListView has its own case.
                    default:
                        ((BaseActivity) context).alert("Đang phát triển!","Chúng tôi đang nỗ lực để hoàn thiện và cung cấp sớm nhất tới quý vị!");
                        break;
                }
            }
        });
    }

    private void initListView() {
        items = new ArrayList();
        items.add(new GirdViewAdapter.Item(R.drawable.menu_icon_1, "Thông Tin Con Yêu"));
        items.add(new GirdViewAdapter.Item(R.drawable.menu_icon_2, "Con Yêu Theo Tháng Tuổi"));
        items.add(new GirdViewAdapter.Item(R.drawable.menu_icon_3, "Cân Nặng & Chiều Cao"));
        // Any stored region other than Vietnam, including the unknown default when nothing is
        // stored, gets the menu_icon_15_ tile in fourth place; Vietnam gets menu_icon_4 instead.
        if (Hawk.get("KEY_REGION", Constant.LOCATION_UNKNOWN) != Constant.LOCATION_VIETNAM)
            items.add(new GirdViewAdapter.Item(R.drawable.menu_icon_15_, "Sổ Tiêm Chủng"));
        else
            items.add(new GirdViewAdapter.Item(R.drawable.menu_icon_4, "Tuần Khủng Hoảng"));
        items.add(new GirdViewAdapter.Item(R.drawable.menu_icon_5, "Các Cột Mốc Phát Triển"));
        items.add(new GirdViewAdapter.Item(R.drawable.menu_icon_6, "Quá Trình Mọc Răng"));
        items.add(new GirdViewAdapter.Item(R.drawable.menu_icon_7, "Ăn & Uống Sữa"));
        items.add(new GirdViewAdapter.Item(R.drawable.menu_icon_8, "Quần Áo & Trang Phục"));
        gridView.setAdapter(new GirdViewAdapter(context, items, itemWidth));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A no-argument Handler posts to the looper of the thread calling onResume, here the main
        // thread, and waits 300 ms before animating.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startLogoAnimation(Tab2Fragment.this);
            }
        },300);

    }

    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.title_img)
    ImageViewCustom title_img;

    private void loadLogoAnimation() {
        // Loads the zoom_in_out_logo animation and plays it once on the title image each time it
        // is called.
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out_logo);
        title_img.startAnimation(anim);
    }

    /**
     * Hàm xử lý tung ra Animation cho Title thường trực
     */
    public static void startLogoAnimation(Tab2Fragment fragment) {
        // Goes through the given instance because the private loader needs a fragment whose
        // title_img is bound.
        fragment.loadLogoAnimation();
    }
}
