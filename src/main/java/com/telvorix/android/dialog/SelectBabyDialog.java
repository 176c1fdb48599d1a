/*
 * Shows a cancelable list of every baby returned by DatabaseManager.getAllBaby, each row with an
 * avatar, a name and a formatted birthday, and reports the choice through a PopupCallback.
 * newInstance builds the dialog and stores the callback in a static field, so every instance
 * shares the callback from the latest newInstance call. onCreateDialog inflates the layout, binds
 * views with ButterKnife, then initData fills the list. Tapping a row dismisses the dialog and
 * passes that baby's Id as text to onDoing, while the close button dismisses it and calls
 * onCancel.
 */
package com.telvorix.android.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.activity.BaseActivity;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.dbmanager.DatabaseManager;
import com.telvorix.android.dbmanager.model.BabyInfo;
import com.telvorix.android.utility.ImageRotator;

import java.text.SimpleDateFormat;
import java.util.List;

@SuppressLint("ValidFragment")
public class SelectBabyDialog extends BaseDialog {

    @BindView(R.id.listview)
    ListView listview;

    /**
     * Static, so it is written by newInstance and then read by close and the row click listener of
     * whichever instance is showing.
     */
    public static PopupCallback popupCallback;

    public SelectBabyDialog() {
    }

    /**
     * Keeps the activity for the adapter context and the avatar file path, and an inflater that
     * onCreateDialog uses for the layout.
     */
    public SelectBabyDialog(BaseActivity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public void setupWindow(){
        // Both a back press and a touch outside the window dismiss the dialog.
        setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
    }

    public static SelectBabyDialog newInstance(BaseActivity activity, PopupCallback popupCallback) {

        SelectBabyDialog dialog = new SelectBabyDialog(activity);

        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        SelectBabyDialog.popupCallback = popupCallback;

        return dialog;
    }

    @OnClick(R.id.dialog_btn_close)
    public void close(){
        dismiss();
        // The callback is only notified when one was supplied, and onCancel receives an empty
        // string.
        if(popupCallback!=null)
            popupCallback.onCancel("");
    }

    public class Adapter extends ArrayAdapter<BabyInfo> {
        private List<BabyInfo> mData;

        public Adapter(Context context, List<BabyInfo> data) {
            super(context, 0, data);
            this.mData = data;
        }

        public List<BabyInfo> getData() {
            return mData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            BabyInfo babyInfo = getItem(position);

            // Inflates a row only when the list has no recycled view to reuse. Otherwise the image
            // and both texts below overwrite what the reused row last showed.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_baby_on_dialog, parent, false);
            }

            ImageView image = convertView.findViewById(R.id.avatar);

            Bitmap myBitmap;
            try {
                // The path is the app files dir, then avatar, then avatar_path, so avatar_path
                // a.jpg gives <files dir>/avatar/a.jpg. Any exception while loading falls back to
                // the default avatar drawable so the row still renders.
                myBitmap = ImageRotator.rotateImage(mActivity.getFilesDir().getAbsolutePath()+System.getProperty("file.separator")+"avatar"+System.getProperty("file.separator")+babyInfo.avatar_path);
                image.setImageBitmap(myBitmap);
            } catch (Exception e){
                image.setImageResource(R.drawable.avatar_default);
            }

            ((TextView)convertView.findViewById(R.id.txt_baby_name)).setText(babyInfo.name);
            ((TextView)convertView.findViewById(R.id.txt_baby_birthday)).setText(String.format("Ng\u00e0y sinh: %s", new SimpleDateFormat("dd/MM/yyyy").format(babyInfo.birthday)));

            return convertView;
        }
    }

    private Adapter mAdapter;

    public void initData(){
        // Reads all babies once, when the dialog is created. The list is not reloaded while the
        // dialog is open.
        mAdapter = new Adapter(mActivity, DatabaseManager.getAllBaby());
        listview.setAdapter(mAdapter);

        listview.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            // Dismisses first, then reports the tapped baby's Id as text, so an Id of 7 becomes
            // "7".
            popupCallback.onDoing(mAdapter.getItem(position).Id+"");
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        initDialog();
        View view = mInflater.inflate(R.layout.dialog_select_baby, null);
        ButterKnife.bind(this, view);

        // initData touches listview, so it must come after ButterKnife.bind has assigned it.
        initData();

        mDialog.setContentView(view);

        return mDialog;
    }
}
