/*
 * Lets the user pick one preset message from the string array resource msg_arrays and hands the
 * chosen text to a PopupCallback. newInstance stores the callback in a static field, so every
 * instance shares the latest one. The close button dismisses the dialog and reports onCancel with
 * an empty string, and a back press or a touch outside also dismiss it.
 */
package com.telvorix.android.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.activity.BaseActivity;
import com.telvorix.android.callback.PopupCallback;

@SuppressLint("ValidFragment")
public class TemplateDialog extends BaseDialog {

    @BindView(R.id.listview)
    ListView listview;

    /**
     * Static, so it is assigned by newInstance and read by close and the item click listener.
     */
    public static PopupCallback popupCallback;

    public TemplateDialog() {
    }

    public TemplateDialog(BaseActivity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public void setupWindow(){
        setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
    }

    public static TemplateDialog newInstance(BaseActivity activity, PopupCallback popupCallback) {

        TemplateDialog dialog = new TemplateDialog(activity);

        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        TemplateDialog.popupCallback = popupCallback;

        return dialog;
    }

    @OnClick(R.id.dialog_btn_close)
    public void close(){
        dismiss();
        if(popupCallback!=null)
            popupCallback.onCancel("");
    }

    public void initData(){
        // Each string becomes one single-line row, in the same order as the resource array.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.msg_arrays));
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // Dismisses, then passes the tapped string itself, so position 1 sends the second
                // entry of msg_arrays.
                popupCallback.onDoing(adapter.getItem(position));
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        initDialog();
        View view = mInflater.inflate(R.layout.dialog_template, null);
        ButterKnife.bind(this, view);

        // initData needs listview, so it must run after ButterKnife.bind.
        initData();

        mDialog.setContentView(view);

        return mDialog;
    }
}
