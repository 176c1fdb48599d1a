/*
 * Lists the articles of one category, taken from the intent's EXTRA_ARTICLE_ID, showing a
 * thumbnail and a title per row, and opens ArticleDetailActivity for the tapped article. The
 * category id indexes both static arrays. titleCategories gives the header title, and
 * imagePathFromAssets gives the asset folder for thumbnails, which ArticleDetailActivity also
 * reads. Articles are loaded from DatabaseManager once at start. The same list backs both the
 * adapter and the click handler, so a tapped position always matches the article shown in that
 * row.
 */
package com.telvorix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.telvorix.android.dbmanager.model.Articles;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

public class ArticleActivity extends BaseActivity {

    public static final String EXTRA_ARTICLE_ID = "EXTRA_ARTICLE_ID";

    @BindView(R.id.listView)
    ListView listView;

    public int categoryId;
    /**
     * Raw list of Articles; row binding and click handling both read it by position.
     */
    public List articles;

    /**
     * Indexed by category id, e.g. id 5 gives ArticleImages/5-VitaminsNutrition; an id outside 0
     * to 26 throws ArrayIndexOutOfBoundsException here and in titleCategories.
     */
    public static final String[] imagePathFromAssets = new String[] {
            "ArticleImages/0-BirthPlan",
            "ArticleImages/1-BeforeGettingPregnant",
            "ArticleImages/2-GettingYourMind",
            "ArticleImages/3-PrepareMoney",
            "ArticleImages/4-PrepareHealth",
            "ArticleImages/5-VitaminsNutrition",
            "ArticleImages/6-Vaccinations",
            "ArticleImages/7-SignsPregnancy",
            "ArticleImages/8-TipForPartner",
            "ArticleImages/9-SexDuringPregnancy",
            "ArticleImages/10-ClothesForPregnancy",
            "ArticleImages/11-Foods",
            "ArticleImages/12-Exercises",
            "ArticleImages/13-MedicalCare",
            "ArticleImages/14-Labor",
            "ArticleImages/15-TestCalendar",
            "ArticleImages/16-Education",
            "ArticleImages/17-FAQs",
            "ArticleImages/18-VitaminMangThai",
            "ArticleImages/19-VitaminSauSinh",
            "ArticleImages/20-SexAfter",
            "ArticleImages/21-HusbandAfter",
            "ArticleImages/22-MedicalAfter",
            "ArticleImages/23-BeautifulAfter",
            "ArticleImages/24-WorkAfter",
            "ArticleImages/25-MilkAfter",
            "ArticleImages/26-FoodsAfter"
    };

    /**
     * Same indexing as imagePathFromAssets, with a placeholder at index 0 so category ids line up
     * with positions.
     */
    public static final String[] titleCategories = new String[] {
            "Empty",
            "Trước khi có bầu",
            "Chuẩn bị tinh thần",
            "Chuẩn bị tài chính",
            "Chuẩn bị sức khỏe",
            "Bổ sung Vitamin",
            "Tiêm phòng",
            "Dấu hiệu có bầu",
            "Chồng cần biết",
            "Quan hệ",
            "Trang phục",
            "Thực phẩm",
            "Vận động",
            "Y tế - Sức khỏe",
            "Chuyển dạ",
            "Lịch khám thai",
            "Thai giáo",
            "FAQs",
            "Vitamin mang thai",
            "Vitamin sau sinh",
            "Tình dục sau sinh",
            "Chồng cần làm",
            "Y tế - Sức khỏe",
            "Làm đẹp",
            "Làm việc sau sinh",
            "Sữa mẹ",
            "Thực đơn ở cữ"
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_listview;
    }

    @Override
    public void initComponents() {
        // initPreData runs first because initUI and initListView both use the categoryId it reads.
        initPreData();
        initUI();
        initData();
        initControl();
        initFont();
    }

    /**
     * Static entry point that lets each row decode an asset through the given activity's
     * AssetManager.
     */
    public static Bitmap loadAssetBitmap(ArticleActivity activity, String path) {
        return activity.getBitmapFromAsset(path);
    }

    private Bitmap getBitmapFromAsset(String filePath) {
        AssetManager assetManager = getAssets();

        // If the asset cannot be opened, the error is logged, the bitmap stays null and the
        // thumbnail is left empty. The stream is closed once decoded.
        Bitmap bitmap = null;
        try (InputStream istr = assetManager.open(filePath)) {
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    private void initControl() {
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(ArticleActivity.this, ArticleDetailActivity.class);
            // The article is passed whole as a Serializable extra, which ArticleDetailActivity
            // casts back to Articles.
            intent.putExtra(ArticleDetailActivity.EXTRA_ARTICLE, (Serializable)articles.get(position));
            startActivity(intent);
        });
    }

    private void initData() {
        initListView();
    }

    private void initFont() {

    }

    private void initListView(){
        articles = DatabaseManager.getArticlesWithCategoryId(categoryId);
        ListViewAdapter adapter = new ListViewAdapter(ArticleActivity.this, articles);
        listView.setAdapter(adapter);
    }

    private void initPreData(){
        if (getIntent().getExtras() != null){
            // Without this extra the id stays 0, whose title is the placeholder entry.
            categoryId = getIntent().getIntExtra(EXTRA_ARTICLE_ID, 0);
        }
    }

    private void initUI() {
        // The header shows the category's title in upper case, e.g. id 17 shows FAQS.
        setupHeader(R.drawable.btn_back, titleCategories[categoryId].toUpperCase(), 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including when the user returns from an article.
        refreshScreen();
    }

    /**
     * Adapter over the same list the activity holds; getData returns that list itself.
     */
    public class ListViewAdapter extends ArrayAdapter<Articles> {

        private Context mContext;
        private List<Articles> mData;

        public ListViewAdapter(Context context, List<Articles> data) {
            super(context, 0 , data);

            this.mData = data;
            this.mContext = context;
        }

        public List<Articles> getData() {
            return mData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Articles article = getItem(position);

            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_article, parent, false);
            }

            // Thumbnail is loaded from the category's asset folder
            ImageView imgThumb = convertView.findViewById(R.id.imgThumb);
            // Example: category 5 and article_id 12 load
            // ArticleImages/5-VitaminsNutrition/Thumbs/0_art_5_12.jpg. The bitmap is decoded again
            // on each bind, recycled rows included, and a missing file leaves the image empty.
            imgThumb.setImageBitmap(loadAssetBitmap(ArticleActivity.this, String.format("%s/Thumbs/0_art_%d_%d.jpg", imagePathFromAssets[categoryId], categoryId, article.article_id)));

            TextView txtFoodName = convertView.findViewById(R.id.txtFoodName);
            txtFoodName.setText(article.title);

            // Return the completed view to render on screen
            return convertView;
        }
    }
}
