/*
 * Shows one image full-screen with pinch-zoom, taking "url" and "needCache" from its arguments. If
 * the url names an existing local file, that file is loaded with its last-modified time as an
 * extra argument; otherwise URLUtils turns the url into a remote picture address. A tap on the
 * photo or on the background closes the host activity, and onDestroyView cancels the Glide load
 * before releasing the view bindings.
 */
package net.bravevel.app.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.telrevio.healthy.R;
import com.telrevio.healthy.util.LogUtil;

import java.io.File;

import net.bravevel.app.ui.ImagePreviewActivity;
import net.bravevel.app.util.ImageDisplayUtil;
import net.bravevel.app.util.URLUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoItemFragment extends Fragment {
    @BindView(R.id.photoview)
    PhotoView photoview;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    Unbinder unbinder;
    private Bundle arguments;
    private String url;
    private boolean mNeedCache;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d("PhotoItemFragment  :  " + this);

        arguments = getArguments();
        View inflate = inflater.inflate(R.layout.image_preview_item, null);
        unbinder = ButterKnife.bind(this, inflate);
        // The arguments bundle must be present and hold "url"; new File(url) below needs a
        // non-null value.
        this.url = arguments.getString("url");
        mNeedCache = arguments.getBoolean("needCache");
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The attacher adds zoom to photoview, and its photo-tap listener closes the activity just
        // as a tap on the root layout does.
        PhotoViewAttacher mAttacher = new PhotoViewAttacher(photoview);
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                getActivity().finish();
            }
        });
        mIsPrepare = true;
        // "/sdcard/a.jpg" that exists loads from disk; a value with no file behind it, such as a
        // server path, is passed through getTweetPicUrl.
        File file = new File(url);
        if (file.exists()) {
            ImageDisplayUtil.show(this, photoview, url, new ImagePreviewActivity.PreviewRequestListener(photoview, progressBar), "" + file.lastModified());
        } else {
            ImageDisplayUtil.show(this, photoview, URLUtils.getTweetPicUrl(url), new ImagePreviewActivity.PreviewRequestListener(photoview, progressBar));
        }
        return inflate;
    }

    private boolean mIsPrepare;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears Glide's request on photoview before unbind releases the bound fields.
        Glide.clear(photoview);
        unbinder.unbind();
    }

}
