/*
 * Shows a two-column menu grid with two item sets, one for the baby and one for the mother, and
 * opens a screen for the tapped item. onCreateView binds the views and registers the click
 * handler. It then defers grid building until the main layout has been measured, because the
 * column width comes from that width. button1 and button2 switch the type and rebuild the grid.
 * The click handler maps each item by its drawable id to an activity, an article, or a message.
 * onResume replays a logo pulse animation 300 ms after every resume.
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
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.activity.ArticleActivity;
import com.telvorix.android.activity.ArticleDetailActivity;
import com.telvorix.android.activity.BabyPhotosActivity;
import com.telvorix.android.activity.BaseActivity;
import com.telvorix.android.activity.CardActivity;
import com.telvorix.android.activity.DiseasesActivity;
import com.telvorix.android.activity.DrugBoxActivity;
import com.telvorix.android.activity.EducationActivity;
import com.telvorix.android.activity.MedicalActivity;
import com.telvorix.android.activity.NicknameActivity;
import com.telvorix.android.activity.PhoneActivity;
import com.telvorix.android.activity.StoriesActivity;
import com.telvorix.android.activity.TuviActivity;
import com.telvorix.android.adapter.GirdViewAdapter;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.Articles;
import com.telvorix.android.view.custom.ImageViewCustom;

import java.util.ArrayList;
import java.util.List;

public class Tab4Fragment extends BaseFragment {

  /**
   * Both list builders replace this list and the adapter together, so a grid position always
   * indexes the item the user sees. It stays null until the first grid is built.
   */
  public List gridItems;
  /**
   * Width of one grid column: half the width of the main layout.
   */
  public int columnWidth;

  public enum TYPE {
    BABY, MUMY
  }

  @BindView(R.id.gridView)
  GridView gridView;

  @BindView(R.id.title_img)
  ImageViewCustom title_img;

  @BindView(R.id.main)
  LinearLayout main;

  /**
   * Defaults to BABY, so the first grid built is the baby set.
   */
  private TYPE type = TYPE.BABY;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_tab4, container, false);
    ButterKnife.bind(this, view);

    // The post runs after layout, when getWidth returns the measured width; read it earlier and it
    // is still 0.
    main.post(() -> {
      // Calculate how much space is available for the grid and create the adapter.
      final int availableSpace = main.getWidth();
      // Integer division, for example 1081 px wide gives 540 px per column. Until this runs,
      // columnWidth stays 0.
      columnWidth = availableSpace / 2;
      initListView();
    });

    // The listener is registered before any adapter exists, but clicks only reach it once the grid
    // has items.
    initControl();

    return view;
  }

  private void initControl() {
    // Setting the grid item click listener
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // get selected item
        GirdViewAdapter.Item item = (GirdViewAdapter.Item) gridItems.get(position);

        switch (item.resID) {
          case R.drawable.menu_icon_9:
            // These items need at least one baby in the database. With none, the user gets a
            // message and no activity opens.
            if (DatabaseManager.getAllBaby().size() == 0) {
              ((BaseActivity)context).alert("Thông báo", "Chức năng 'Lưu Giữ Khoảnh Khắc' chỉ sử dụng được khi thông tin của con yêu đã được nhập đầy đủ (tên, ngày sinh, giới tính). Xin cảm ơn!");
            } else {
              ((BaseActivity)getActivity()).startActivity(BabyPhotosActivity.class);
            }
            break;
          case R.drawable.menu_icon_10:
            ((BaseActivity)getActivity()).startActivity(PhoneActivity.class);
            break;
          case R.drawable.menu_icon_11:
            ((BaseActivity)getActivity()).startActivity(DiseasesActivity.class);
            break;
          case R.drawable.menu_icon_12:
            ((BaseActivity)getActivity()).startActivity(DrugBoxActivity.class);
            break;
          case R.drawable.menu_icon_13:
            if (DatabaseManager.getAllBaby().size() == 0) {
              ((BaseActivity)context).alert("Thông báo", "Chức năng 'Sổ Theo Dõi Khám Bệnh' chỉ sử dụng được khi thông tin của con yêu đã được nhập đầy đủ (tên, ngày sinh, giới tính). Xin cảm ơn!");
            } else {
              ((BaseActivity)getActivity()).startActivity(MedicalActivity.class);
            }
            break;
          case R.drawable.menu_icon_14:
            ((BaseActivity)getActivity()).startActivity(CardActivity.class);
            break;
          // The education screen is chosen by the integer in EXTRA_TYPE: 3 for this item, 1 for
          // menu_icon_25 and 0 for menu_icon_26.
          case R.drawable.menu_icon_15_2:
            gotoEducationWebView(3);
            break;
          case R.drawable.menu_icon_16:
            ((BaseActivity)getActivity()).startActivity(StoriesActivity.class);
            break;
          case R.drawable.menu_icon_25:
            gotoEducationWebView(1);
            break;
          case R.drawable.menu_icon_26:
            gotoEducationWebView(0);
            break;

          case R.drawable.menu_icon_29:
            ((BaseActivity)getActivity()).startActivity(TuviActivity.class);
            break;
          case R.drawable.menu_icon_30:
            // The intent and articles variables declared here are in scope for the later cases of
            // the same switch, which is why the menu_icon_34 case assigns them without declaring
            // them.
            Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
            // Unlike gotoArticleActivity, which passes only an id, this case loads article 1
            // itself and passes the loaded object as EXTRA_ARTICLE.
            Articles articles = DatabaseManager.getArticlesWithId(1);
            intent.putExtra("EXTRA_ARTICLE", articles);
            getActivity().startActivity(intent);
            break;
          case R.drawable.menu_icon_31:
            gotoArticleActivity(26);
            break;
          case R.drawable.menu_icon_32:
            gotoArticleActivity(24);
            break;
          case R.drawable.menu_icon_33:
            gotoArticleActivity(20);
            break;
          case R.drawable.menu_icon_34:
            intent = new Intent(getContext(), ArticleDetailActivity.class);
            articles = DatabaseManager.getArticlesWithId(18);
            intent.putExtra("EXTRA_ARTICLE", articles);
            getActivity().startActivity(intent);
            break;
          case R.drawable.menu_icon_35:
            gotoArticleActivity(21);
            break;
          case R.drawable.menu_icon_36:
            ((BaseActivity)getActivity()).startActivity(NicknameActivity.class);
            break;
          case R.drawable.menu_icon_37:
            gotoArticleActivity(25);
            break;
          case R.drawable.menu_icon_38:
            gotoArticleActivity(22);
            break;
          // Every item built by the two list methods has its own case, so this branch runs only
          // for a drawable id added to a list without a matching case.
          default:
            ((BaseActivity)getActivity()).alert("Đang phát triển!", "Chúng tôi đang nỗ lực để hoàn thiện và cung cấp sớm nhất tới quý vị!");
            break;
        }
      }
    });
  }

  /**
   * Passes only the article id in EXTRA_ARTICLE_ID; ArticleActivity receives nothing else from
   * here.
   */
  private void gotoArticleActivity(int articleId) {
    Intent intent = new Intent(getActivity(), ArticleActivity.class);
    intent.putExtra("EXTRA_ARTICLE_ID", articleId);
    getActivity().startActivity(intent);
  }
  private void gotoEducationWebView(int type) {
    Intent intent = new Intent(context, EducationActivity.class);
    intent.putExtra("EXTRA_TYPE", type);
    getActivity().startActivity(intent);
  }
  /**
   * A type that is neither value leaves the current grid unchanged.
   */
  private void initListView() {
    if (type == TYPE.BABY) {
      initListViewBaby();
    } else if (type == TYPE.MUMY) {
      initListViewMumy();
    }
  }

  private void initListViewBaby() {
    gridItems = new ArrayList<GirdViewAdapter.Item>();
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_14, "Tạo Thiệp Kỉ Niệm"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_13, "Sổ Theo Dõi Khám Bệnh"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_9, "Lưu Giữ Khoảnh Khắc"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_10, "Quản Lý Số Điện Thoại"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_11, "Bệnh Trẻ Em"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_12, "Tủ Thuốc Cho Con Yêu"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_26, "Giáo Dục Sớm Cho Con"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_25, "Thơ Hay Dành Cho Bé"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_16, "Đọc Truyện Cho Bé Nghe"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_15_2, "Bài Hát Ru Con Ngủ"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_29, "Xem Tử Vi Cho Con"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_36, "Tên và Nickname Cho Con"));

    // The adapter gets the current columnWidth, which is 0 if this runs before the post in
    // onCreateView.
    GirdViewAdapter adapter = new GirdViewAdapter(context, gridItems, columnWidth);
    gridView.setAdapter(adapter);
  }

  private void initListViewMumy() {
    gridItems = new ArrayList<GirdViewAdapter.Item>();
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_37, "Vấn Đề Về Sữa Mẹ"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_31, "Thực Đơn Ở Cữ Sau Sinh"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_32, "Làm Việc Vận Động Nghỉ Ngơi"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_30, "Bổ Sung Vitamin Sau Sinh"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_38, "Vấn Đề Sức Khỏe Và Y Tế"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_33, "Tình Dục Và Tránh Thai"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_34, "Làm Đẹp Sau Sinh"));
    gridItems.add(new GirdViewAdapter.Item(R.drawable.menu_icon_35, "Người Chồng Cần Làm Gì?"));

    GirdViewAdapter adapter = new GirdViewAdapter(context, gridItems, columnWidth);
    gridView.setAdapter(adapter);
  }

  /**
   * Switching type rebuilds gridItems and the adapter, so the click handler's positions follow the
   * new list at once.
   */
  @OnClick(R.id.button1)
  public void button1() {
    type = TYPE.BABY;
    initListView();
  }

  @OnClick(R.id.button2)
  public void button2() {
    type = TYPE.MUMY;
    initListView();
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The no-argument Handler posts to the looper of the thread running onResume, the main thread.
    // Each resume schedules one new pulse after 300 ms.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        startLogoAnimation(Tab4Fragment.this);
      }
    }, 300);
  }

  /**
   * Static wrapper that only calls the fragment's own loadLogoAnimation.
   */
  public static void startLogoAnimation(Tab4Fragment fragment) {
    fragment.loadLogoAnimation();
  }

  private void loadLogoAnimation() {
    // The animation is loaded again on every call and replaces any animation still running on
    // title_img.
    Animation pulse = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out_logo);
    title_img.startAnimation(pulse);
  }
}
