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
     * Rebuilt on create and again on each resume, with a new adapter each time. The list of users
     * then reflects users added elsewhere. With no users, the pager is hidden and gets no adapter.
     */
    private void initView() {
        List<Users> data = DatabaseManager.getAllUsers();
        if (data.size() > 0) {
            viewPager.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            viewPager.setAdapter(new UsersViewPagerAdapter(getContext(), data));

            // setPageMargin takes pixels, so there is a 60 px gap between pages.
            viewPager.setPageMargin(60);
            mIndicator.setViewPager(viewPager);
        } else {
            viewPager.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(2131296755)
    public void pre() {
        // ViewPager clamps out-of-range indexes, so pressing this on the first page stays there.
        // It does nothing while no adapter is set.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }

    @OnClick(2131296725)
    public void next() {
        // Clamped the same way as pre(): stays on the last page.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    @OnClick(2131296458)
    public void createUser() {
        ((BaseActivity) getActivity()).startActivity(UserDetailActivity.class);
    }

    @OnClick({2131296782, 2131296783, 2131296784, 2131296785, 2131296786})
    public void gotoHtml(View v) {
        // Each bound view's tag must hold an integer string. It is the id passed to
        // getVaccineHTMLWithId, and a non-numeric tag makes parseInt throw NumberFormatException.
        String tag = v.getTag().toString();
        Intent intent = new Intent(getContext(), VaccineHtmlActivity.class);
        intent.putExtra("EXTRA_VACCINE", DatabaseManager.getVaccineHTMLWithId(Integer.parseInt(tag)));
        ((BaseActivity) getActivity()).startActivity(intent);
    }

    @OnClick(2131296703)
    public void gotoListUsers() {
        // Queries users again instead of reading the pager, so the check uses the current count.
        List<Users> listUsers = DatabaseManager.getAllUsers();
        if (listUsers.size() > 0) {
            ((BaseActivity) getActivity()).startActivity(ListUsersActivity.class);
        } else {
            ((BaseActivity) context).alertWithCallback("Thông Báo", "Hiện tại, bạn chưa tạo bất kỳ sổ tiêm chủng nào. Bạn có thể chọn 'Tạo Sổ Tiêm Chủng Mới' để thêm mới sổ tiêm chủng cho con yêu. Bạn có thể tạo nhiều sổ cho nhiều bé khác nhau. Xin cảm ơn!", new PopupCallback() {
                // Both callbacks are empty. The alert only informs, and either button just closes
                // it.
                @Override
                public void onDoing(String tag) {

                }

                @Override
                public void onCancel(String tag) {

                }
            });
        }

    }

    @OnClick(2131296687)
    public void gotoListVaccines() {
        ((BaseActivity) getActivity()).startActivity(ListVaccinesActivity.class);
    }

    @OnClick(2131296553)
    public void gotoVaccinesList() {
        ((BaseActivity) getActivity()).startActivity(VaccineActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After 300 ms, replays the title animation and rebuilds the pager from the database.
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
