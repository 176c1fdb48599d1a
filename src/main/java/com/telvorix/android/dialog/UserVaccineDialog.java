/*
 * Shows the details of one vaccine dose and opens the edit screen for it. newInstance stores a
 * Vaccine and a UserVaccine as Serializable arguments. onCreateDialog binds six text views, and
 * then initData reads both objects back into fields and fills the views. The button dismisses the
 * dialog, calls the shared static callback's onCancel when one is set, and starts UvDetailActivity
 * with the same two objects as extras.
 */
package com.telvorix.android.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.activity.BaseActivity;
import com.telvorix.android.activity.UvDetailActivity;
import com.telvorix.android.callback.PopupCallback;
import com.telvorix.android.dbmanager.model.UserVaccine;
import com.telvorix.android.dbmanager.model.Vaccine;

@SuppressLint("ValidFragment")
public class UserVaccineDialog extends BaseDialog {

    @BindView(R.id.vaccine_name)
    TextView vaccine_name;

    @BindView(R.id.index)
    TextView index;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.status)
    TextView status;

    @BindView(R.id.note)
    TextView note;

    /**
     * Static and not set by newInstance, so gotoEdit only notifies it when some other code has
     * assigned it.
     */
    public static PopupCallback popupCallback;

    public UserVaccineDialog() {
    }

    public UserVaccineDialog(BaseActivity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public void setupWindow(){
        setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
    }

    public static UserVaccineDialog newInstance(BaseActivity activity, Vaccine v, UserVaccine uv) {

        UserVaccineDialog dialog = new UserVaccineDialog(activity);

        Bundle bundle = new Bundle();
        // The keys v and uv must match the reads in initData.
        bundle.putSerializable("v", v);
        bundle.putSerializable("uv", uv);
        dialog.setArguments(bundle);

        return dialog;
    }

    @OnClick(R.id.dialog_btn)
    public void gotoEdit(){
        dismiss();

        if(popupCallback!=null)
            popupCallback.onCancel("");

        Intent gotoDetail = new Intent(getActivity(), UvDetailActivity.class);
        // vaccine and userVaccine are set by initData, which runs in onCreateDialog before the
        // button can be tapped.
        gotoDetail.putExtra("EXTRA_V", vaccine);
        gotoDetail.putExtra("EXTRA_UV", userVaccine);

        startActivity(gotoDetail);
    }

    public Vaccine vaccine;
    public UserVaccine userVaccine;

    public void initData(){
        // Both casts expect the exact types newInstance stored under these keys.
        vaccine = (Vaccine) getArguments().getSerializable("v");
        userVaccine = (UserVaccine) getArguments().getSerializable("uv");

        vaccine_name.setText(vaccine.name);
        // Shows the dose number over the total, so v_index 2 and count_v 3 give 2/3.
        index.setText(userVaccine.v_index+"/"+vaccine.count_v);
        name.setText(userVaccine.vaccine_name);
        date.setText(userVaccine.getDate());
        status.setText(userVaccine.getTitleStatus());
        note.setText(userVaccine.note);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        initDialog();
        View view = mInflater.inflate(R.layout.dialog_user_vaccine, null);
        ButterKnife.bind(this, view);

        // initData writes to the bound text views, so it must follow ButterKnife.bind.
        initData();

        mDialog.setContentView(view);

        return mDialog;
    }
}
