/*
 * Shows every user returned by DatabaseManager.getAllUsers in a plain list, one row per user with
 * name and avatar, and opens UserDetailActivity for the tapped user. The list and its adapter are
 * rebuilt from the database in onResume, while initComponents only sets the header and the click
 * listener. The listener reads mListUsers when a row is tapped, so it indexes the list most
 * recently handed to the adapter.
 */
package com.telvorix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvorix.android.R;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.Users;
import com.telvorix.android.utility.ImageRotator;

import java.util.List;

public class ListUsersActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_milestones;
    }

    @BindView(R.id.listView)
    ListView mListView;

    @Override
    public void initComponents() {
        initUI();
        initControl();
    }

    private void initControl() {
        // Position maps directly to mListUsers because the adapter was built over that same list;
        // only the user's Id is sent, under EXTRA_USER_ID.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, UserDetailActivity.class);
            intent.putExtra("EXTRA_USER_ID", mListUsers.get(position).Id);
            startActivity(intent);
        });
    }

    private void initData() {
        initListView();
    }

    private void initListView() {
        mListUsers = DatabaseManager.getAllUsers();
        mListView.setAdapter(new UsersAdapter(this, mListUsers));
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "DANH SÁCH SỔ", 0);
    }

    private List<Users> mListUsers;

    @Override
    public void onResume() {
        super.onResume();
        // Data loads here rather than in initComponents, so the list and its adapter are rebuilt
        // from the database each time the screen returns to the front.
        initData();
        refreshScreen();
    }

    public class UsersAdapter extends ArrayAdapter<Users> {
        private List<Users> mData;

        /**
         * Resource id 0 is passed because getView inflates its own row layout; the given list is
         * kept as mData.
         */
        public UsersAdapter(Context context, List<Users> objects) {
            super(context, 0, objects);
            mData = objects;
        }

        public List<Users> getData() {
            return mData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Users item = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_diseases, parent, false);
            }

            // Lookup view for data population
            TextView txtName = convertView.findViewById(R.id.text_row_title);
            ImageView imageView = convertView.findViewById(R.id.lbl_index);
            // Populate the data into the template view using the data object
            txtName.setText(item.name);
            try {
                // The avatar path is the app's files directory, then an avatar folder, then the
                // stored file name, joined with the platform separator; an avatar value of a.jpg
                // resolves to <filesDir>/avatar/a.jpg.
                Bitmap bitmap = ImageRotator.rotateImage(getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + "avatar" + System.getProperty("file.separator") + item.avatar);
                imageView.setImageBitmap(bitmap);
            } catch (Exception ex) {
                // Any failure while loading, such as a missing file, leaves the row showing the
                // default avatar instead.
                ex.printStackTrace();
                imageView.setImageResource(R.drawable.avatar_default);
            }

            // Return the completed view to render on screen
            return convertView;
        }
    }
}
