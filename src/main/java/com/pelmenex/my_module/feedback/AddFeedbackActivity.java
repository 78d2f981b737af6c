/*
 * Screen for submitting a feedback question. The user picks one issue category from a grid of
 * radio buttons, types the question and an optional email, and may attach one gallery picture. The
 * category and image path are pushed into AddFeedbackPresenter as they change, while the two text
 * fields are read only at send time. checkCanSend validates the form before sendQuestion runs.
 * Each validation failure and each failed send is shown in one reused blur dialog whose status
 * text is replaced before every show.
 */
package com.pelmenex.my_module.feedback;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.pelmenex.awlog.AwLog;
import com.pelmenex.lib_common.DensityUtil;
import com.pelmenex.lib_common.GlideEngine;
import com.pelmenex.lib_common.utils.CustomBlurBgDialog;
import com.pelmenex.my_module.R;
import com.pelmenex.my_module.common.BaseActivity;
import com.pelmenex.my_module.databinding.MyModuleAddFeedbackQuestionBinding;
import com.pelmenex.data_link.network.RetCode;
import com.pelmenex.my_module.feedback.contract.AddFeedbackViewModel;
import com.pelmenex.my_module.feedback.network.FeedbackNetCallback;
import com.pelmenex.my_module.feedback.presenter.AddFeedbackPresenter;
import com.pelmenex.my_module.utility.TextValidator;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.UCropOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddFeedbackActivity extends BaseActivity implements OnResultCallbackListener<LocalMedia> {
    private MyModuleAddFeedbackQuestionBinding binding;
    private CustomBlurBgDialog customBlurBgDialog;
    /**
     * Blurred snapshot used as the dialog background. It is captured once in initView, before the
     * category buttons are added.
     */
    private Bitmap mBlurBitmap;
    private AddFeedbackPresenter addFeedbackPresenter;
    private AddFeedbackViewModel addFeedbackViewModel;

    /**
     * Category labels. A button's child index in the radio group equals its index here, and the
     * checked-change listener relies on that to map a checked button back to its label.
     */
    List<String> addType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyModuleAddFeedbackQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleText(getString(R.string.my_module_feedback_title));
        setLeftBackTo();
        // initView installs listeners that use addFeedbackPresenter, which initEvent creates next.
        // This order works only because those listeners run on later user input.
        initView();
        initEvent();
    }



    private void initEvent() {
        addFeedbackViewModel = new ViewModelProvider(this,  new ViewModelProvider.NewInstanceFactory()).get(AddFeedbackViewModel.class);
        addFeedbackPresenter = new AddFeedbackPresenter();
    }

    private void initView() {
        customBlurBgDialog = new CustomBlurBgDialog( this);
        CustomBlurBgDialog.Builder builder = new CustomBlurBgDialog.Builder();
        // Blurs a snapshot of the base layout at scale 0.05 with radius 9 for the dialog
        // background.
        mBlurBitmap = ImageUtils.fastBlur(ImageUtils.view2Bitmap(binding.addQuestionBaseLayout), 0.05f, 9);
        builder.setImageIcon(R.mipmap.ic_failure)
                .setImageBg(mBlurBitmap)
                .setStatus("指数errorText");
        customBlurBgDialog.setBuilder(builder).setCancelable(true);
        customBlurBgDialog.setCancelable(true);
        customBlurBgDialog.setCanceledOnTouchOutside(true);


        addType = new ArrayList<>();
        addType.add("蓝牙连接");
        addType.add("数据同步");
        addType.add("数据不准");
        addType.add("计步");
        addType.add("睡眠");
        addType.add("app");
        addType.add("功耗");
        addType.add("硬件");
        addType.add("推送");
        addType.add("其他");
        addType.add("咨询");

        // Sizes four buttons per row: screen width minus 26dp and 22dp, divided by 4. For example,
        // a 1080px screen at density 3 gives (1080 - 78 - 66) / 4 = 234px per button.
        int itemWidth = (DensityUtil.getScreenWidth(this)
                - DensityUtil.dip2px(this, 26)
                - DensityUtil.dip2px(this, 22)) / 4;
        int defultPadding = DensityUtil.dip2px(this, 6);
        int defultItemPadding = DensityUtil.dip2px(this, 8);
        for (int i = 0; i < addType.size(); i++) {

            RadioButton radioButton = new RadioButton(this);
            // Removing the button drawable leaves only the text and the background drawable, so
            // checked state must show through the background.
            radioButton.setButtonDrawable(null);
            radioButton.setText(addType.get(i));
            radioButton.setTextColor(ContextCompat.getColorStateList(this, R.color.base_view_white));
            radioButton.setBackgroundResource(R.drawable.feedback_radio_button_bg);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setWidth(itemWidth);
            radioButton.setPadding(defultPadding, 0, defultPadding, 0);
            // The button is added first so it receives the group's layout params. Those params are
            // then copied to set the bottom margin; before addView, getLayoutParams would have
            // nothing to copy.
            binding.addQuestionType.addView(radioButton);

            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(radioButton.getLayoutParams());
            layoutParams.setMargins(0, 0, 0, defultItemPadding);
            radioButton.setLayoutParams(layoutParams);
        }


        // The delete button stays hidden until onResult shows a chosen picture.
        binding.addQuestionImgDelete.setVisibility(View.INVISIBLE);
        binding.addQuestionType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                AwLog.i("FeedbackDev", "选中的控件：" + checkedId);
                // checkedId is a generated view id, so the button is found by id and its child
                // index selects the label from addType. This assumes the group holds only these
                // buttons, in list order.
                addFeedbackPresenter.setTypeStr(addType.get(group.indexOfChild(group.findViewById(checkedId))));
            }
        });

        binding.addQuestionImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicture();
            }
        });


        binding.addQuestionImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the picture also sets the presenter's image path to null, keeping it in
                // step with what is shown.
                binding.addQuestionImgView.setImageBitmap(null);
                binding.addQuestionImgDelete.setVisibility(View.INVISIBLE);
                addFeedbackPresenter.setImgPath(null);
            }
        });

        binding.addQuestionSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkCanSend()) {
                    // Both text fields are read at click time, after checkCanSend has checked
                    // them. A success with retCode 0 closes the screen. Any other code goes
                    // through the same error path as a network failure, so the dialog shows that
                    // code.
                    addFeedbackPresenter.sendQuestion(binding.addQuestionEdit.getText().toString(), binding.addQuestionEmailEdit.getText().toString(), new FeedbackNetCallback<RetCode>() {
                        @Override
                        public void success(RetCode data) {
                            if (data.getRetCode() == 0) {
                                finish();
                            } else {
                                error(data.getRetCode());
                            }
                        }

                        @Override
                        public void error(int code) {
                            customBlurBgDialog.getBuilder().setStatus("发送失败(" + code + ")");
                            customBlurBgDialog.show();
                        }
                    });
                }
            }
        });
    }


    /**
     * Checks run in the order category, content, email, and stop at the first failure with its
     * message shown. The category is read back from the presenter's questionSend, so it stays
     * empty until a radio button is checked. Email is optional: an empty field passes, while a
     * non-empty one must satisfy TextValidator.isEmail.
     */
    private boolean checkCanSend(){
        if (TextUtils.isEmpty(addFeedbackPresenter.questionSend.getIssueType())){
            customBlurBgDialog.getBuilder().setStatus("问题类型没有选择");
            customBlurBgDialog.show();
            return false;
        }

        if (TextUtils.isEmpty(binding.addQuestionEdit.getText().toString())){
            customBlurBgDialog.getBuilder().setStatus("反馈内容没有填写");
            customBlurBgDialog.show();
            return false;
        }

        if (!TextUtils.isEmpty(binding.addQuestionEmailEdit.getText().toString()) && !TextValidator.isEmail(binding.addQuestionEmailEdit.getText().toString())){
            customBlurBgDialog.getBuilder().setStatus("邮箱内容不正确");
            customBlurBgDialog.show();
            return false;
        }
        return true;
    }

    /**
     * 打开相册
     */
    private void selectPicture() {
        // Opens a single-image gallery pick with cropping and JPEG compression at quality 70.
        // Results come back to onResult because this activity is passed as the listener.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .setLanguage(2)
                .isWithVideoImage(false) //是否显示视频
                .isMaxSelectEnabledMask(true)
                .basicUCropConfig(new UCropOptions())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .isPreviewImage(false)
                .isCamera(false)
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .circleDimmedLayer(false) // 是否圆形裁剪
                .setCircleStrokeWidth(3) // 设置圆形图片裁剪框的宽度
                .showCropFrame(true)
                .showCropGrid(false)
                .isCompress(true)
                .imageFormat(".jpeg")
                .isEnableCrop(true)
                .compressQuality(70)
                .cutOutQuality(100)
                .synOrAsy(true)
                .isGif(false)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .forResult(this);
    }

    /**
     * 获取选择语言的类型
     */
    private int getLanguageType() {
        // Returns 0 when the default locale's language is zh in any letter case, and 2 for every
        // other language.
        int type = 2;
        String language = Locale.getDefault().getLanguage();
        if ("zh".equalsIgnoreCase(language)) {
            type = 0;
        } else {
            type = 2;
        }
        return type;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Only the first item is used, matching maxSelectNum(1). A result with an empty compress
        // path is logged but not applied, so any previous image and path stay in place.
        if (result != null && result.size() > 0) {
            LocalMedia localMedia = result.get(0);
            if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                binding.addQuestionImgDelete.setVisibility(View.VISIBLE);
                Glide.with(this).load(localMedia.getCompressPath()).asBitmap().into(binding.addQuestionImgView);
                addFeedbackPresenter.setImgPath(localMedia.getCompressPath());
            }

            AwLog.i("FeedbackDev", localMedia );


        }
    }

    /**
     * Cancelling the picker leaves any previously chosen image and path unchanged.
     */
    @Override
    public void onCancel() {

    }
}
