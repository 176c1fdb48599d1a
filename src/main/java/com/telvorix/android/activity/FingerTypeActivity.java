/*
 * Runs a four-step wizard in which the user picks a fingerprint pattern image for the left thumb,
 * right thumb, left index and right index in turn. currentStep chooses which of the four selection
 * fields is read or written. Selecting opens SelectFingerTypeActivity for a result, which
 * onActivityResult stores for the current step, and delete clears it. Every change is redrawn by
 * updateUI. At step 4, next opens WebviewActivity with all four selections.
 */
package com.telvorix.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvorix.android.R;

import java.util.Arrays;
import java.util.List;

public class FingerTypeActivity extends BaseActivity {

    @BindView(R.id.finger_step_name)
    TextView finger_step_name;
    @BindView(R.id.finger_step_image)
    ImageView finger_step_image;
    @BindView(R.id.finger_type_name)
    TextView finger_type_name;
    @BindView(R.id.finger_type_image)
    ImageView finger_type_image;
    @BindView(R.id.select)
    Button select;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.index)
    TextView index;
    @BindView(R.id.next)
    Button next;

    /**
     * Indexed by currentStep - 1, so its four entries match steps 1 to 4; for example, step 3
     * shows finger_step_3.
     */
    public List fingerStepImages = Arrays.asList(
            R.drawable.finger_step_1,
            R.drawable.finger_step_2,
            R.drawable.finger_step_3,
            R.drawable.finger_step_4
    );

    /**
     * Indexed by selection - 1, so a stored selection of 1 to 16 maps to entries 0 to 15.
     */
    public List fingerTypeImages = Arrays.asList(
            R.drawable.finger_type_1,
            R.drawable.finger_type_2,
            R.drawable.finger_type_3,
            R.drawable.finger_type_4,
            R.drawable.finger_type_5,
            R.drawable.finger_type_6,
            R.drawable.finger_type_7,
            R.drawable.finger_type_8,
            R.drawable.finger_type_9,
            R.drawable.finger_type_10,
            R.drawable.finger_type_11,
            R.drawable.finger_type_12,
            R.drawable.finger_type_13,
            R.drawable.finger_type_14,
            R.drawable.finger_type_15,
            R.drawable.finger_type_16
    );

    /**
     * 1-based step counter; the screen starts on step 1.
     */
    public int currentStep = 1;
    /**
     * Each selection field holds 0 for no choice or a 1-based image number.
     */
    public int selectedLeftThumb = 0;
    public int selectedRightThumb = 0;
    public int selectedLeftIndex = 0;
    public int selectedRightIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_finger_type;
    }

    @Override
    public void initComponents() {
        initUI();
        initData();
        initControl();

    }

    private void initControl() {

    }

    private void initData() {

        // updateUI draws the initial state: step 1 with nothing selected.
        updateUI();

    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "SINH TRẮC VÂN TAY", R.drawable.btn_about);
    }

    private void updateUI() {

        // Back is disabled and dimmed to 0.4 alpha on step 1.
        back.setEnabled(currentStep > 1);
        back.setAlpha(currentStep > 1 ? 1.0f : 0.4f);

        // Shows progress as, for example, "2/4".
        index.setText(String.format("%s/4", currentStep));

        // On the last step the next button turns red and its label switches to the results text.
        if (currentStep == 4) {
            next.setText("Kết Quả");
            next.setTextColor(getResources().getColor(R.color.color_primary_red));
        } else {
            next.setText("Tiếp Tục");
            next.setTextColor(getResources().getColor(R.color.color_green_text));
        }

        finger_step_image.setImageResource((Integer) fingerStepImages.get(currentStep - 1));

        // Stays 0 if currentStep is outside 1 to 4, which is then drawn as no selection.
        int currentSelectImage = 0;
        switch (currentStep) {
            case 1:
                finger_step_name.setText("NGÓN CÁI TRÁI");
                finger_type_name.setText("Bạn hãy chọn hình ảnh ngón Cái Trái của bạn:");

                currentSelectImage = selectedLeftThumb;
                break;
            case 2:
                finger_step_name.setText("NGÓN CÁI PHẢI");
                finger_type_name.setText("Bạn hãy chọn hình ảnh ngón Cái Phải của bạn:");

                currentSelectImage = selectedRightThumb;
                break;
            case 3:
                finger_step_name.setText("NGÓN TRỎ TRÁI");
                finger_type_name.setText("Bạn hãy chọn hình ảnh ngón Trỏ Trái của bạn:");

                currentSelectImage = selectedLeftIndex;
                break;
            case 4:
                finger_step_name.setText("NGÓN TRỎ PHẢI");
                finger_type_name.setText("Bạn hãy chọn hình ảnh ngón Trỏ Phải của bạn:");

                currentSelectImage = selectedRightIndex;
                break;
        }
        // With no choice for the current step, next is disabled, so the user cannot move forward
        // until an image is picked. The select prompt is shown and the pattern image is hidden.
        if (currentSelectImage == 0) {
            next.setEnabled(false);
            next.setAlpha(0.4f);
            delete.setVisibility(View.GONE);
            select.setText("Chọn hình ảnh");
            select.setBackgroundResource(R.drawable.bg_rounded_conner_green);
            finger_type_image.setVisibility(View.INVISIBLE);
        } else {
            next.setEnabled(true);
            next.setAlpha(1.0f);
            delete.setVisibility(View.VISIBLE);
            select.setText("");
            select.setBackgroundColor(Color.TRANSPARENT);
            finger_type_image.setVisibility(View.VISIBLE);
            // For example, a selection of 5 shows fingerTypeImages.get(4), which is finger_type_5.
            finger_type_image.setImageResource((Integer) fingerTypeImages.get(currentSelectImage - 1));
        }
    }

    @OnClick({R.id.finger_type_image, R.id.select})
    public void selectFingerType() {
        Intent intent = new Intent(this, SelectFingerTypeActivity.class);
        // The choice comes back through onActivityResult under REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(R.id.delete)
    public void delete() {
        // Only the current step's selection is reset to 0, and updateUI then disables next again.
        switch (currentStep) {
            case 1:
                selectedLeftThumb = 0;
                break;
            case 2:
                selectedRightThumb = 0;
                break;
            case 3:
                selectedLeftIndex = 0;
                break;
            case 4:
                selectedRightIndex = 0;
                break;
        }

        updateUI();
    }

    @OnClick(R.id.back)
    public void back() {
        if (currentStep == 0) {
            return;
        }
        // Earlier selections are kept, so stepping back shows the image chosen before.
        currentStep--;

        updateUI();
    }

    @OnClick(R.id.next)
    public void next() {
        if (currentStep == 4) {
            Intent intent = new Intent(this, WebviewActivity.class);
            intent.putExtra("EXTRA_TAG", "TAG_SINHTRACVANTAY");
            // Sends the four 1-based selections joined by dashes, for example "3-7-1-16".
            intent.putExtra("EXTRA_SINHTRACVANTAY", String.format("%s-%s-%s-%s", selectedLeftThumb, selectedRightThumb, selectedLeftIndex, selectedRightIndex));
            startActivity(intent);
        } else {
            // Before the last step, next just advances one step and redraws.
            currentStep++;
            updateUI();
        }
    }

    public static final int REQUEST_CODE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns a 0-based index; adding 1 keeps 0 free to mean "no choice". A
                // missing extra defaults to 0 and so stores image 1.
                int seletedImg = data.getIntExtra("selectImg", 0);
                switch (currentStep) {
                    case 1:
                        selectedLeftThumb = seletedImg + 1;
                        break;
                    case 2:
                        selectedRightThumb = seletedImg + 1;
                        break;
                    case 3:
                        selectedLeftIndex = seletedImg + 1;
                        break;
                    case 4:
                        selectedRightIndex = seletedImg + 1;
                        break;
                }
                updateUI();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshScreen runs on every resume, including the return from the picker.
        refreshScreen();
    }

    @Override
    public void onRightClick() {
        // The right header button shows an explanation of why only these four fingers are used.
        alert("Nguyên lý Sinh Trắc", "Chỉ test dựa trên hình dạng đường vân của  4 ngón tay: 2 ngón cái và 2 ngón trỏ. Do 2 ngón cái và 2 ngón trỏ liên kết mật thiết với Thùy Trán và Thùy trước Trán của não bộ, 2 thùy này được con như “bộ xử lý trung tâm” của não Bộ, nên việc xem 4 ngón này là tương đối đủ để nhận diện đặc điểm tính cách của con người.");
    }
}
