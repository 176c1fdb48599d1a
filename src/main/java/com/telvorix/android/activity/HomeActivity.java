/*
 * Hosts the main screen: five TabItem buttons over a NonSwipeableViewPager holding one fragment
 * per tab. Each tab click calls enableTab to highlight only that tab and possibly show an
 * interstitial ad, then moves the pager to the matching page, so tab n opens page n - 1.
 * initComponents builds the pager in initUI before initControl selects tab 1. Back must be pressed
 * twice within two seconds to leave.
 */
package com.telvorix.android.activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.adapter.FragmentAdapter;
import com.telvorix.android.fragment.Tab1Fragment;
import com.telvorix.android.fragment.Tab2Fragment;
import com.telvorix.android.fragment.Tab3Fragment;
import com.telvorix.android.fragment.Tab4Fragment;
import com.telvorix.android.fragment.Tab5Fragment;
import com.telvorix.android.view.custom.NonSwipeableViewPager;
import com.telvorix.android.view.custom.TabItem;

import java.util.List;
import java.util.Vector;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.tab_1)
    TabItem tab_1;
    @BindView(R.id.tab_2)
    TabItem tab_2;
    @BindView(R.id.tab_3)
    TabItem tab_3;
    @BindView(R.id.tab_4)
    TabItem tab_4;
    @BindView(R.id.tab_5)
    TabItem tab_5;

    @BindView(R.id.vp)
    NonSwipeableViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initComponents() {
        preInit();
        initUI();
        initData();
        initControl();
    }

    public void preInit() {

    }

    /**
     * Clears the highlight on all five tabs so that enableTab leaves exactly one tab on.
     */
    private void disableAllTab() {
        tab_1.enable(false);
        tab_2.enable(false);
        tab_3.enable(false);
        tab_4.enable(false);
        tab_5.enable(false);
    }

    /**
     * Expects num from 1 to 5; any other value leaves every tab off but still runs the ad check.
     */
    private void enableTab(int num) {
        disableAllTab();
        switch (num) {
            case 1:
                tab_1.enable(true);
                break;
            case 2:
                tab_2.enable(true);
                break;
            case 3:
                tab_3.enable(true);
                break;
            case 4:
                tab_4.enable(true);
                break;
            case 5:
                tab_5.enable(true);
                break;
        }
        // show an interstitial after enough clicks
        if(adManager.mClickCount > 400){
            adManager.showInterstitialAd(HomeActivity.this);
            adManager.mClickCount = 0;
        }
    }

    private void initUI() {
        // The same empty Bundle is passed to all five fragments.
        Bundle mBundle = new Bundle();

        // Insertion order sets the page index, so Tab1Fragment is page 0 and Tab5Fragment is page
        // 4, matching the setCurrentItem calls below.
        List fragments = new Vector();
        fragments.add(Fragment.instantiate(HomeActivity.this, Tab1Fragment.class.getName(),
                mBundle));
        fragments.add(Fragment.instantiate(HomeActivity.this, Tab2Fragment.class.getName(),
                mBundle));
        fragments.add(Fragment.instantiate(HomeActivity.this, Tab3Fragment.class.getName(),
                mBundle));
        fragments.add(Fragment.instantiate(HomeActivity.this, Tab4Fragment.class.getName(),
                mBundle));
        fragments.add(Fragment.instantiate(HomeActivity.this, Tab5Fragment.class.getName(),
                mBundle));

        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);
    }

    @OnClick(R.id.tab_1)
    public void enableTab1() {
        enableTab(1);
        // The second argument asks the pager to animate the scroll to the page.
        viewPager.setCurrentItem(0, true);
    }

    @OnClick(R.id.tab_2)
    public void enableTab2() {
        enableTab(2);
        viewPager.setCurrentItem(1, true);
    }

    @OnClick(R.id.tab_3)
    public void enableTab3() {
        enableTab(3);
        viewPager.setCurrentItem(2, true);
    }

    @OnClick(R.id.tab_4)
    public void enableTab4() {
        enableTab(4);
        viewPager.setCurrentItem(3, true);
    }

    @OnClick(R.id.tab_5)
    public void enableTab5() {
        enableTab(5);
        viewPager.setCurrentItem(4, true);
    }

    public void initControl() {
        // Starts on tab 1, which is also page 0, the pager's default page.
        enableTab(1);
    }

    public void initData() {

    }

    /**
     * True for two seconds after the first Back press.
     */
    public boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            // *** Exit app ***
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            showToast("Vui lòng nhấn BACK lần nữa để thoát ứng dụng");
            // Clears the flag after 2000 ms. For example, a press at 0 ms shows the toast, a
            // second press at 1500 ms exits, and a press at 2500 ms shows the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }
}
