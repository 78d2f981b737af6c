/*
 * Fills PhotoItemFragment's photo view, root layout and progress bar from the source view by id,
 * and nulls them on unbind so the fragment holds no views afterwards. Each lookup is required and
 * fails, naming the field, when a view is absent or of another type.
 */
package net.bravevel.app.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;

import uk.co.senab.photoview.PhotoView;

/**
 * Binds PhotoItemFragment's photo view, root layout and progress bar. unbind() clears them.
 */
public class PhotoItemFragment_ViewBinding implements Unbinder {
  private PhotoItemFragment target;

  @UiThread
  public PhotoItemFragment_ViewBinding(PhotoItemFragment target, View source) {
    this.target = target;
    target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoItemFragment target = this.target;
    // The first unbind set target to null, so clearing twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoview = null;
    target.rootLayout = null;
    target.progressBar = null;
  }
}
