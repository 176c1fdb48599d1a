/*
 * Vaccine-record tab: shows the stored users in a paged view with a dot indicator, or an empty
 * message when there are none. Buttons page back and forward, open screens for creating users,
 * managing users, the vaccine list and questions, and row taps open an HTML page chosen by the
 * row's tag. initView is run from onCreateView and again 300 ms after each resume, together with
 * the logo animation, so the pager reflects the database's current users.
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
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.activity.BaseActivity;
import com.telvorix.android.activity.ListUsersActivity;
import com.telvorix.android.activity.ListVaccinesActivity;
import com.telvorix.android.activity.UserDetailActivity;
import com.telvorix.android.activity.VaccineActivity;
import com.telvorix.android.activity.VaccineHtmlActivity;
import com.telvorix.android.adapter.UsersViewPagerAdapter;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.Users;
import com.telvorix.android.view.custom.ImageViewCustom;
import com.telvorix.android.view.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class Tab3Fragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tab3, container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;

    /**
     * With users present, a new UsersViewPagerAdapter is built from the query and the indicator is
     * reattached; with none, the pager is hidden and the empty text shown.
     */
    private void initView() {
        List<Users> data = DatabaseManager.getAllUsers();
        if (data.size() > 0) {
            viewPager.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            viewPager.setAdapter(new UsersViewPagerAdapter(getContext(), data));

            // Pages are separated by a 60-pixel gap.
            viewPager.setPageMargin(60);
            mIndicator.setViewPager(viewPager);
        } else {
            viewPager.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.pre)
    public void pre() {
        // At the first page this requests index -1, which ViewPager clamps to 0; with no adapter
        // set, as in the empty case, the call does nothing.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }

    @OnClick(R.id.next)
    public void next() {
        // On the last page the index past the end is clamped back to the last page by ViewPager.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    @OnClick(R.id.create)
    public void createUser() {
        ((BaseActivity) getActivity()).startActivity(UserDetailActivity.class);
    }

    @OnClick({R.id.row1, R.id.row2, R.id.row3, R.id.row4, R.id.row5})
    public void gotoHtml(View v) {
        // Each row view must carry a numeric tag; it is parsed as the id of the vaccine HTML
        // record to show.
        String tag = v.getTag().toString();
        Intent intent = new Intent(getContext(), VaccineHtmlActivity.class);
        intent.putExtra("EXTRA_VACCINE", DatabaseManager.getVaccineHTMLWithId(Integer.parseInt(tag)));
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.manage)
    public void gotoListUsers() {
        // Users are queried again at click time rather than reusing the pager's data, so the check
        // matches what is stored now.
        List<Users> listUsers = DatabaseManager.getAllUsers();
        // With no users, an informational dialog is shown instead; both callback methods are
        // empty, so closing it does nothing further.
        if (listUsers.size() > 0) {
            ((BaseActivity) getActivity()).startActivity(ListUsersActivity.class);
        } else {
            ((BaseActivity) context).alertWithCallback("Thông Báo", "Hiện tại, bạn chưa tạo bất kỳ sổ tiêm chủng nào. Bạn có thể chọn 'Tạo Sổ Tiêm Chủng Mới' để thêm mới sổ tiêm chủng cho con yêu. Bạn có thể tạo nhiều sổ cho nhiều bé khác nhau. Xin cảm ơn!", new PopupCallback() {
                @Override
                public void onDoing(String tag) {

                }

                @Override
                public void onCancel(String tag) {

                }
            });
        }

    }

    @OnClick(R.id.list_vaccine)
    public void gotoListVaccines() {
        ((BaseActivity) getActivity()).startActivity(ListVaccinesActivity.class);
    }

    @OnClick(R.id.fqas)
    public void gotoVaccinesList() {
        ((BaseActivity) getActivity()).startActivity(VaccineActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-running initView after the delay rebuilds the pager, so users added on another screen
        // appear on return; on first display this means the users are loaded twice.
        new Handler().postDelayed(() -> {
            loadLogoAnimation();
            initView();
        }, 300);

    }

    @BindView(R.id.title_img)
    ImageViewCustom title_img;

    private void loadLogoAnimation() {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out_logo);
        title_img.startAnimation(anim);
    }

}
