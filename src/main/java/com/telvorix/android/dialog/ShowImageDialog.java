/*
 * Shows one stored image in a zoomable TouchImageView with a close button. newInstance puts the
 * image path into the arguments under img_path. onCreateDialog binds the views, and then initData
 * reads the path back, loads the bitmap from the medical folder under the app's files dir and sets
 * a starting zoom of 1.2. A back press dismisses the dialog, but a touch outside does not.
 */
package com.telvorix.android.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ortiz.touchview.TouchImageView;
import com.telvorix.android.R;
import com.telvorix.android.activity.BaseActivity;
import com.telvorix.android.utility.ImageRotator;
import com.telvorix.android.utility.StringUtility;

@SuppressLint("ValidFragment")
public class ShowImageDialog extends BaseDialog {

    @BindView(R.id.img)
    TouchImageView img;

    /**
     * Filled from the arguments in initData. When it is null or empty, no bitmap is set.
     */
    public String imagePath;

    public ShowImageDialog() {
    }

    public ShowImageDialog(BaseActivity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public void setupWindow(){
        setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Reads files dir/medical/imagePath. It returns null on an empty path
     * or any load failure, after printing the stack trace.
     */
    private Bitmap loadBitmapFromMedicalFolder(String imagePath){
        if(StringUtility.isEmpty(imagePath)){
            return null;
        } else {
            try {
                return ImageRotator.rotateImage(getContext().getFilesDir().getAbsolutePath()+System.getProperty("file.separator")+"medical"+System.getProperty("file.separator")+imagePath);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static ShowImageDialog newInstance(BaseActivity activity, String imagePath) {

        ShowImageDialog dialog = new ShowImageDialog(activity);

        Bundle bundle = new Bundle();
        bundle.putString("img_path", imagePath);
        dialog.setArguments(bundle);

        return dialog;
    }

    @OnClick(R.id.dialogBtnClose)
    public void close(){
        dismiss();
    }

    public void initData(){
        // The key must match the one newInstance writes.
        imagePath = getArguments().getString("img_path");

        // When the first load succeeds, the file is read and rotated again for setImageBitmap.
        // When it fails, the view keeps whatever image the layout gives it.
        if(loadBitmapFromMedicalFolder(imagePath)!=null)
            img.setImageBitmap(loadBitmapFromMedicalFolder(imagePath));

        // The zoom is applied even when no bitmap was loaded.
        img.setZoom(1.2f);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        initDialog();
        View view = mInflater.inflate(R.layout.dialog_show_image, null);
        ButterKnife.bind(this, view);

        // initData uses img, so it must follow the bind call.
        initData();

        mDialog.setContentView(view);

        return mDialog;
    }
}
