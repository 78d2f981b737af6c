/*
 * Shows one picked picture with a clear button over it, and reports taps on either part to one
 * listener with a code telling which part was hit. setPic and setImageBitmap mark the view as
 * holding a picture and reveal the clear button, while clearPic restores the placeholder and hides
 * the button. A tap on the clear button is only reported, so the listener must call clearPic
 * itself if the picture should go.
 */
package net.bravevel.app.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telrevio.healthy.R;

import java.io.File;

import net.bravevel.app.util.ImageDisplayUtil;
import net.bravevel.app.util.URLUtils;

public class ClearImageView extends RelativeLayout implements View.OnClickListener {

    /**
     * Codes passed as the index argument of onImgClick: INDEX_IMG for the picture itself and
     * INDEX_CLEAR for the clear button.
     */
    public static final int INDEX_IMG = 1;
    public static final int INDEX_CLEAR = 2;

    private ImageView mIvImg;
    private ImageView mIvClear;
    /**
     * True after setPic or setImageBitmap and false after clearPic. clearPic does not reset mPath,
     * so getPath is only meaningful while this is true.
     */
    private boolean isHasPic;
    private String mPath;
    private OnImgClickListener mListener;


    public ClearImageView(Context context, AttributeSet paramAttributeSet) {
        this(context, paramAttributeSet, 0);
    }

    public ClearImageView(Context context) {
        this(context, null);
    }

    public ClearImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(21)
    public ClearImageView(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflates the layout into this view, so both ids must exist in it for the casts and
        // listener calls to work.
        final View rootView = inflate(context, R.layout.close_iv, this);
        mIvImg = (ImageView) rootView.findViewById(R.id.iv_img);
        mIvClear = (ImageView) rootView.findViewById(R.id.iv_clear_img);
        mIvImg.setOnClickListener(this);
        mIvClear.setOnClickListener(this);
    }

    public void setPic(String path) {
        mPath = path;
        isHasPic = true;
        setSelected(true);
        // path must not be null, since constructing a File from null throws. An existing file is
        // loaded directly with a string built from its modification time, so an edited file at the
        // same path gives a different value. Any other path is first turned into a URL.
        File file = new File(path);
        if (file.exists()) {
            ImageDisplayUtil.showCenterCrop(getContext(), mIvImg, path,
                    "file" + file.lastModified());
        } else {
            ImageDisplayUtil.showCenterCrop(getContext(), mIvImg,
                    URLUtils.getTweetPicUrl(path));
        }

        mIvClear.setVisibility(View.VISIBLE);
    }

    public void clearPic() {
        isHasPic = false;
        setSelected(false);
        mIvImg.setImageResource(R.drawable.add_picture);
        mIvClear.setVisibility(View.GONE);
    }
    public String getPath() {
        return mPath;
    }

    public boolean isHasPic() {
        return isHasPic;
    }

    /**
     * Unlike setPic, this neither records a path nor changes the selected state.
     */
    public void setImageBitmap(Bitmap bitmap) {
        isHasPic = true;
        mIvImg.setImageBitmap(bitmap);
        mIvClear.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // If no listener is set, taps do nothing.
        switch (v.getId()) {
            case R.id.iv_img:
                if (mListener != null) {
                    mListener.onImgClick(v, INDEX_IMG, ClearImageView.this);
                }
                break;
            case R.id.iv_clear_img:
                if (mListener != null) {
                    mListener.onImgClick(v,INDEX_CLEAR,ClearImageView.this);
                }
                break;
        }
    }

    public void setOnImgClickListener(OnImgClickListener listener) {
        mListener = listener;
    }

    public interface OnImgClickListener {
        void onImgClick(View v, int index, ClearImageView clearIv);
    }
}
