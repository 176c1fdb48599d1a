package com.telvorix.android.activity;

import android.os.SystemClock;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvorix.android.R;
import com.telvorix.android.api.request.CustomerRequestRequest;
import com.telvorix.android.api.response.CustomerRequestResponse;
import com.telvorix.android.api.sender.CustomerRequestSender;
import com.telvorix.android.utility.DeviceInfoHelper;
import com.telvorix.android.utility.StringUtility;
import com.yinglan.keyboard.HideUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Contact form that sends the user's question, name, phone and optional email to the server.
 */
public class ContactActivity extends BaseActivity {
    public static final String EXTRA_ITEM = "EXTRA_ITEM";
    public static final String EXTRA_ACTION = "EXTRA_ACTION";
    @BindView(R.id.lbl_right)
    TextView lblRight;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.inputContent)
    EditText inputContent;
    @BindView(R.id.inputName)
    EditText inputName;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.inputEmail)
    EditText inputEmail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public void initComponents() {
        initUI();
        initData();
        initControl();
        refreshScreen();
    }

    private void initControl() {
        HideUtil.init(this);
    }

    private void initData() {

    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "GỬI LIÊN HỆ", 0);
    }

    // -- Sự kiện khi nhấn nút gửi liên hệ --
    @OnClick(R.id.btnSubmit)
    public void btnSubmit() {
        // -- Nếu thao tác trong thời gian ngắn --
        if (SystemClock.elapsedRealtime() - myApplication.mLastClickTime < 2000) {
            // The timestamp lives on the application object, so a tap on any screen that shares it
            // within the last 2000 ms also blocks this one. elapsedRealtime is not affected by
            // changes to the wall clock.
            return;
        }
        // The time is stamped before validation, so a tap rejected for an empty field still starts
        // a new 2-second window.
        myApplication.mLastClickTime = SystemClock.elapsedRealtime();
        // -- Kiểm tra dữ liệu --
        // Nếu nội dung để trống
        if (StringUtility.isEmpty(inputContent.getText().toString())) {
            // Checks run in the order content, name, phone and stop at the first empty field, so
            // only one error is shown per tap.
            alert("Lỗi!", "Hãy nhập nội dung câu hỏi hay thắc mắc của bạn.");
            return;
        }
        // Nếu tên để trống
        if (StringUtility.isEmpty(inputName.getText().toString())) {
            alert("Lỗi!", "Tên không được để trống.");
            return;
        }
        // Nếu số điện thoại để trống
        if (StringUtility.isEmpty(inputPhone.getText().toString())) {
            alert("Lỗi!", "Số điện thoại không được để trống.");
            return;
        }
        // Thiết lập dữ liệu gửi đi
        CustomerRequestSender sender = new CustomerRequestSender();
        // Nội dung liên hệ (Mặc định có kèm thông tin của thiết bị)
        String content = inputContent.getText().toString() + "\n" +
                " Device info: " + DeviceInfoHelper.getInstance(this).getDeviceInfo();
        // Device info is appended after a newline. For example, "My question" is sent as "My
        // question\n Device info: " followed by the device details.
        sender.product_info = content;
        // Tên người gửi
        sender.name = inputName.getText().toString();
        // Số điện thoại của người gửi
        sender.phone = inputPhone.getText().toString();
        // Email của người gửi
        String email = inputEmail.getText().toString();
        if (StringUtility.isEmpty(email)) {
            // Email is optional. An empty field is sent as the literal "no_email", not as an empty
            // string.
            email = "no_email";
        }
        sender.email = email;
        // Nếu không có lỗi --> Gửi liên lên Server
        new CustomerRequestRequest(sender, new Callback<CustomerRequestResponse>() {
            @Override
            public void success(CustomerRequestResponse response, Response rawResponse) {
                // On success the screen closes through onBackPressed. On failure the inputs stay
                // filled so the user can tap submit again.
                showToast("Gửi thông tin liên hệ thành công. Chúng tôi sẽ giải đáp thông tin liên hệ của bạn trong thời gian sớm nhất. Xin cảm ơn!");
                // -- Quay lại màn hình chính --
                onBackPressed();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                showToast("Có lỗi xảy ra trong quá trình gửi liên hệ. Bạn có thể thử lại bằng cách bấm vào nút 'GỬI LIÊN HỆ'. Xin cảm ơn!");
            }
        }).execute();
    }
}
