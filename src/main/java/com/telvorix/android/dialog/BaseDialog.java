package com.telvorix.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.telvorix.android.activity.BaseActivity;

/**
 * Subclasses set mActivity and mInflater in their constructor (onAttach sets them again, for a
 * dialog the system recreates through the no-argument constructor), call initDialog() first in
 * onCreateDialog, then set their own content view on mDialog and return it.
 */
public class BaseDialog extends DialogFragment {
    public BaseActivity mActivity;
    public LayoutInflater mInflater;
    public Dialog mDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Creates mDialog without a title bar, then lets the subclass adjust it in setupWindow().
     */
    public void initDialog() {
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setupWindow();
    }

    public void setupWindow() {

    }
}
