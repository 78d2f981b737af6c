/*
 * Shows a tweet's pictures full screen in a ViewPager built in code, one PhotoItemFragment per
 * address, starting at the tapped index. showImagePrivew packs the index and addresses into the
 * intent; onCreate reads them back and hands each page its address. PreviewRequestListener is the
 * Glide listener that swaps a page's progress bar for its photo once loading ends.
 */
package net.bravevel.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import net.bravevel.app.fragment.PhotoItemFragment;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen pictures of a tweet, one page each (PhotoItemFragment), opened at the picture that was tapped.
 */
public class ImagePreviewActivity extends FragmentActivity {

    private static final String EXTRA_INDEX = "index";
    private static final String EXTRA_IMAGES = "images";

    public static void showImagePrivew(Context context, int index, String[] images) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_IMAGES, images);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] images = getIntent().getStringArrayExtra(EXTRA_IMAGES);
        ViewPager pager = new ViewPager(this);
        // FragmentStatePagerAdapter places page fragments into the container by its id, so a pager
        // made in code needs an id before the adapter is set.
        pager.setId(View.generateViewId());
        setContentView(pager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putString("url", images[position]);
                args.putBoolean("needCache", true);
                PhotoItemFragment fragment = new PhotoItemFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return images == null ? 0 : images.length;
            }
        });
        // Set after the adapter so the tapped index takes effect; without the extra the first
        // picture opens.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_INDEX, 0));
    }

    /** Hides a page's progress bar once its picture has loaded or failed. */
    public static class PreviewRequestListener implements RequestListener<String, GlideDrawable> {

        private final PhotoView photoView;
        private final ProgressBar progressBar;

        public PreviewRequestListener(PhotoView photoView, ProgressBar progressBar) {
            this.photoView = photoView;
            this.progressBar = progressBar;
        }

        @Override
        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            // Returning false leaves handling the failure to Glide; only the progress bar is
            // hidden and the photo view keeps its visibility.
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                       boolean isFromMemoryCache, boolean isFirstResource) {
            progressBar.setVisibility(View.GONE);
            // The photo view is made visible only here, once a picture has arrived; returning
            // false lets Glide put the drawable into the target as usual.
            photoView.setVisibility(View.VISIBLE);
            return false;
        }
    }
}
