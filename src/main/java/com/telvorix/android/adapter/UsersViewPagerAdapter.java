/*
 * Builds one page per Users entry from row_user_page. instantiateItem inflates the view, fills in
 * the avatar, name and birthday, attaches the view to the container and returns the view itself as
 * the page key. isViewFromObject matches pages to keys by identity, and destroyItem detaches them.
 * The list is held by reference, so changes to it show only after the caller notifies the adapter.
 */
package com.telvorix.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.telvorix.android.R;
import com.telvorix.android.activity.UserVaccineActivity;
import com.telvorix.android.dbmanager.model.Users;
import com.telvorix.android.utility.DatetimeUtils;
import com.telvorix.android.utility.ImageRotator;

import java.util.List;

/**
 * One page per vaccination book: avatar, name and birthday. Tapping a page opens that book's
 * schedule in UserVaccineActivity.
 */
public class UsersViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<Users> users;

    public UsersViewPagerAdapter(Context context, List<Users> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final Users user = users.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.row_user_page, container, false);

        ImageView avatar = view.findViewById(R.id.avatar);
        // Any exception while loading the avatar, such as a missing file, shows the default
        // picture instead of failing the page.
        try {
            // Avatars are read from <filesDir>/avatar/<avatar>, as UserDetailActivity saves them.
            avatar.setImageBitmap(ImageRotator.rotateImage(context.getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + "avatar" + System.getProperty("file.separator") + user.avatar));
        } catch (Exception e) {
            avatar.setImageResource(R.drawable.avatar_default);
        }
        ((TextView) view.findViewById(R.id.name)).setText(user.name);
        ((TextView) view.findViewById(R.id.birthday)).setText(user.birthday == null ? "" : DatetimeUtils.formatDate(user.birthday, "dd/MM/yyyy"));

        // The whole Users object goes in as an extra, so Users must be Serializable or Parcelable
        // for putExtra to accept it.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(context, UserVaccineActivity.class);
            intent.putExtra(UserVaccineActivity.EXTRA, user);
            context.startActivity(intent);
        });

        // The pager relies on instantiateItem to attach the view itself; a view that is only
        // returned would never appear.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
