/*
 * Lists the stored babies in a ListView and lets the user open one, edit it, delete it or mark it
 * as the active one. The adapter starts empty, and onResume refills it from DatabaseManager
 * through loadListView. Item clicks read mData by position, so they depend on the last load.
 * Delete and select-active each cancel alarms, change the database, set alarms again and reload
 * the list, in that order. The header's right button opens the add screen only when a Hawk flag is
 * true; otherwise it offers PaymentActivity in a dialog.
 */
package com.telvorix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.activeandroid.query.Delete;
import com.orhanobut.hawk.Hawk;
import com.telvorix.android.R;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.utility.Constant;
import com.telvorix.android.utility.ImageRotator;
import com.telvorix.android.utility.alarm.AlarmManagerHelper;
import com.yinglan.keyboard.HideUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BabyListActivity extends BaseActivity {

	@BindView(R.id.listView) ListView mListView;

	/**
	 * Rows from the last loadListView call; null until that first runs.
	 */
	private List<BabyInfo> mData;
	private Adapter mAdapter;
	/**
	 * Replaced by each getView call, so it holds the bitmap of the row drawn most recently.
	 */
	public Bitmap avatarBitmap;

	@Override public int getLayoutId() { return R.layout.activity_baby_list; }


	/**
	 * Sets the header, attaches an empty adapter, then wires clicks; rows only appear once
	 * loadListView runs.
	 */
	@Override public void initComponents() {
		initUI();
		initData();
		initControl();

	}

	private void initControl() {
		HideUtil.init(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(BabyListActivity.this,MilestonesDetailActivity.class);
				// The cast is needed because getBabies returns a raw List, and it throws
				// ClassCastException if BabyInfo is not Serializable.
				intent.putExtra("EXTRA_MILESTONES",(Serializable) getBabies(BabyListActivity.this).get(position));
				startActivity(intent);
			}
		});

	}

	private void initData() {
		initListView();
	}

	private void initListView() {
		// The adapter keeps this list as its backing list, and later reloads clear and refill it
		// in place rather than building a new adapter.
		mAdapter = new Adapter(this,new ArrayList<BabyInfo>());
		mListView.setAdapter(mAdapter);
	}

	private void initUI() {
		setupHeader(R.drawable.btn_back, "DANH SÁCH CON YÊU", R.drawable.btn_add);
	}


	/**
	 * Clearing the adapter's own list before addAll keeps rows from piling up across reloads, and
	 * mData and the adapter keep the same order.
	 */
	private void loadListView() {
		mData = DatabaseManager.getAllBaby();
		mAdapter.getData().clear();
		mAdapter.addAll(mData);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Static hook the adapter's dialog callbacks use to reload after changing the database.
	 */
	public static void refreshListView(BabyListActivity context) {
			context.loadListView();
	}

	public static List getBabies(BabyListActivity context) {
		return context.mData;
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshScreen();
		// Reloading on every resume picks up database changes made while another screen was in
		// front.
		loadListView();
	}

	@Override public void onRightClick() {
		// Hawk returns the false default when the key was never stored, so that case takes the
		// dialog branch.
		if ((boolean) Hawk.get("IS_PRO_VERSION", false)) {
			Intent intent = new Intent(this, UpdateInfoActivity.class);
			intent.putExtra("EXTRA_MODE", Constant.ACTION.ADD);
			startActivity(intent);
		} else confirmWithCallback("Chức năng bị giới hạn", "Chức năng thêm và quản lý thông tin nhiều con yêu trên ứng dụng chỉ sử dụng được khi bạn mua phiên bản PRO. Bạn có muốn mua phiên bản PRO để bỏ qua quảng cáo và sử dụng đầy đủ các chức năng của ứng dụng, cũng như ủng hộ và kích lệ đội ngũ phát triển ứng dụng?", "Mua Phiên Bản Pro", "Tiếp Tục Phiên Bản Miễn Phí", new PopupCallback() {
			// Declining leaves this screen as it is.
			@Override public void onCancel(String s) {

			}

			@Override public void onDoing(String s) {
				Intent intent = new Intent(BabyListActivity.this, PaymentActivity.class);
				intent.putExtra("EXTRA_TAG", "TAG_PAYMENT");
				startActivity(intent);
			}
		});
	}



	/**
	 * Non-static so rows can call the activity's getFilesDir, startActivity and dialog helpers.
	 */
	public class Adapter extends ArrayAdapter<BabyInfo> {
		private List<BabyInfo> mData;

		public Adapter(Context context, List<BabyInfo> data) {
			super(context, 0, data);
			mData = data;
		}

		public List<BabyInfo> getData() { return mData; }

		@Override public View getView(int position, View view, ViewGroup parent) {
			final BabyInfo item = getItem(position);

			// A recycled row keeps its old contents and listeners, so every view and listener
			// below is set again on each call.
			if (view == null) view = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_baby, parent, false);
			ImageView avatar = view.findViewById(R.id.avatar);
			try {
				// Builds <files dir>/avatar/<avatar_path>, so "a.jpg" becomes
				// .../files/avatar/a.jpg; an exception from the rotate step shows the default
				// avatar instead.
				String filePath = getFilesDir().getAbsolutePath() + System.getProperty("file.separator")
						+ "avatar" + System.getProperty("file.separator")
						+ item.avatar_path;
				avatarBitmap = ImageRotator.rotateImage(filePath);
				avatar.setImageBitmap(avatarBitmap);
			}
			catch (Exception e) {
				avatar.setImageResource(R.drawable.avatar_default);
			}
			((TextView) view.findViewById(R.id.txt_baby_name)).setText(item.name);
			final TextView txtBirthday = view.findViewById(R.id.txt_baby_birthday);
			// Day, month and four-digit year separated by slashes, the same form in the row and in
			// both dialogs.
			final SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			txtBirthday.setText(String.format("Ngày sinh: %s", formatter.format(item.birthday)));
			final CheckBox checkbox = view.findViewById(R.id.checkbox);
			// Only the value 1 counts as active; any other value leaves the box unchecked.
			checkbox.setChecked(item.is_active == 1);
			view.findViewById(R.id.btn_delete).setOnClickListener(v -> confirmWithCallback("Xóa Con Yêu",
					String.format("Bạn chắc chắn muốn xóa con yêu '%s' - Ngày sinh: %s?", item.name, formatter.format(item.birthday)),
					"Xóa", "Hủy", new PopupCallback() {
						@Override public void onCancel(String s) {

						}

						@Override public void onDoing(String s) {

							// Alarms are cancelled before the row is removed and set again for the rest.
							AlarmManagerHelper.cancelAlarms(BabyListActivity.this);

							// Deletes by primary key; item still holds the is_active value it had
							// when this row was drawn.
							new Delete().from(BabyInfo.class).where("Id = " + item.Id).execute();
							// The youngest remaining baby becomes the active one
							if (item.is_active == 1) {
								BabyInfo babyInfo = DatabaseManager.getYoungestBaby();
								// A null result means no babies remain, so none becomes active.
								if (babyInfo != null) {
									DatabaseManager.setActiveBabyInfoById(babyInfo.Id);
								}
							}
							// Alarms are set only after the active baby is settled, so they follow
							// the new active row.
							AlarmManagerHelper.setAlarms(BabyListActivity.this);
							refreshListView(BabyListActivity.this);
						}
					}));
			view.findViewById(R.id.btn_detail).setOnClickListener(v -> {
				Intent intent = new Intent(BabyListActivity.this, UpdateInfoActivity.class);
				// Update mode with the row's BabyInfo, unlike onRightClick's add mode with no
				// baby.
				intent.putExtra("EXTRA_MODE", Constant.ACTION.UPDATE);
				intent.putExtra("EXTRA_BABY", item);
				startActivity(intent);
			});
			// The alert is shown first, but the database and alarm steps below run at once without
			// waiting; either dialog button then closes this screen.
			checkbox.setOnClickListener(v -> {
				alertWithCallback("Đã hiển thị", String.format("Con yêu '%s' - Ngày sinh: %s đã được chọn để hiển thị ở màn hình chính.", item.name, formatter.format(item.birthday)),

					new PopupCallback() {
						@Override public void onCancel(String s) {
							onBackPressed();
						}

						@Override public void onDoing(String s) {
							onBackPressed();
						}
					});

				AlarmManagerHelper.cancelAlarms(BabyListActivity.this);

				DatabaseManager.setActiveBabyInfoById(item.Id);

				AlarmManagerHelper.setAlarms(BabyListActivity.this);
				refreshListView(BabyListActivity.this);
			});
			return view;
		}
	}
}
