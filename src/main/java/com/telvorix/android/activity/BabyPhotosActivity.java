/*
 * Shows saved baby photos in a GridView of thumbnails with a note and date, and opens
 * ChangeBabyPhotosActivity to add a photo or edit the one tapped. initData builds the grid at
 * once, then posts a task that, after layout, sets thumbHeight to a third of the main layout's
 * height and rebuilds the adapter so cells get that height. onResume re-reads the photos into the
 * current adapter. Clicks look a photo up by position in mListData.
 */
package com.telvorix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telvorix.android.R;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyPhotos;
import com.telvorix.android.utility.Constant;
import com.telvorix.android.utility.DatetimeUtils;

import java.util.List;

public class BabyPhotosActivity extends BaseActivity {

	@BindView(R.id.main) LinearLayout main;
	@BindView(R.id.gridView) GridView gridView;
	@BindView(R.id.textviewEmpty) TextView textviewEmpty;

	/**
	 * Stays 0 until the posted task runs, so cells drawn before then get zero height until
	 * reloadGrid redraws them.
	 */
	public int thumbHeight;

	private Adapter mAdapter;
	private List<BabyPhotos> mListData;


	public static List getPhotos(BabyPhotosActivity context) {
		return context.mListData;
	}

	/**
	 * Builds a new adapter rather than refreshing the old one.
	 */
	public static void reloadGrid(BabyPhotosActivity context) {
		context.initGridView();
	}

	@Override public int getLayoutId() { return R.layout.activity_khoanhkhac; }

	@Override public void initComponents() {
		initUI();

		initData();

		initControl();

	}

	private void initControl() {
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(BabyPhotosActivity.this, ChangeBabyPhotosActivity.class);
				intent.putExtra("EXTRA_ACTION",Constant.ACTION.UPDATE);
				// The cast is needed because getPhotos returns a raw List; only the Id is passed,
				// not the whole row.
				intent.putExtra("EXTRA_ITEM_ID",((BabyPhotos) getPhotos(BabyPhotosActivity.this).get(position)).Id);
				startActivity(intent);
			}
		});
	}

	private void initData() {
		// Grid cells take a third of the layout height once it has been measured
		main.post(new Runnable() {
			@Override public void run() {
				// Integer division, so a height of 1000 px gives 333.
				thumbHeight = main.getHeight() / 3;
				reloadGrid(BabyPhotosActivity.this);
			}
		});
		initGridView();
	}

	/**
	 * The adapter wraps the list from the database directly, and the empty view is shown whenever
	 * it has no rows.
	 */
	private void initGridView() {
		mListData = DatabaseManager.getBabyPhotos();
		mAdapter = new Adapter(this,mListData);
		gridView.setEmptyView(textviewEmpty);
		gridView.setAdapter(mAdapter);
	}

	private void initUI() {
		setupHeader(R.drawable.btn_back, "LƯU GIỮ KHOẢNH KHẮC", R.drawable.btn_add);
	}

	/**
	 * Keeps the adapter, clears its backing list and copies in a fresh read, so mListData and the
	 * adapter's list are separate objects afterwards.
	 */
	private void refreshGridview() {
		mListData = DatabaseManager.getBabyPhotos();
		mAdapter.getData().clear();
		mAdapter.addAll(mListData);
		mAdapter.notifyDataSetChanged();
	}
	@Override
	public void onResume() {
		super.onResume();

		refreshGridview();

		refreshScreen();
	}

	@Override public void onRightClick() {
		Intent intent = new Intent(BabyPhotosActivity.this, ChangeBabyPhotosActivity.class);
		// Add mode sends no item id, unlike the grid click's update mode.
		intent.putExtra("EXTRA_ACTION", Constant.ACTION.ADD);
		startActivity(intent);
	}

	public class Adapter extends ArrayAdapter<BabyPhotos> {
		private List<BabyPhotos> mData;

		public Adapter(Context context,List<BabyPhotos> data) {
			super(context, 0,data);
			mData = data;
		}

		public List<BabyPhotos> getData() {
			return mData;
		}

		@Override public View getView(int pos, View v, ViewGroup parent) {
			BabyPhotos entity = mData.get(pos);
			if(v==null) v = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_gird_photo,parent,false);
				TextView txtName = v.findViewById(R.id.txtName);
			txtName.setText(entity.img_note);
			TextView txtTime = v.findViewById(R.id.txtTime);
			txtTime.setText(DatetimeUtils.formatDate(entity.img_time,"dd/MM/yyyy"));
			RelativeLayout rlItemGrid = v.findViewById(R.id.rlItemGrid);
			// Edits the existing layout params in place, which also resizes recycled cells.
			rlItemGrid.getLayoutParams().height = thumbHeight;
			ImageView img = v.findViewById(R.id.imgThumb);
			try {
				// Loads <files dir>/BabyPhotos/thumb_<img_path>, so "p1.jpg" reads thumb_p1.jpg;
				// if decoding throws, the camera icon is shown.
				img.setImageBitmap(BitmapFactory.decodeFile(getFilesDir().getAbsolutePath()
						+ System.getProperty("file.separator")
						+ "BabyPhotos"
						+ System.getProperty("file.separator")
						+"thumb_"
						+entity.img_path));
			} catch (Exception e) {
				e.printStackTrace();
				img.setImageResource(R.drawable.icon_camera);
			}
			return v;
		}
	}
}
