/*
 * Binds the views of a TeamNewActiveActivity to its fields and sends clicks on four of them to the
 * activity's onClick, then undoes both on unbind. The one-argument constructor searches from the
 * window's decor view. The two-argument constructor looks up each id under the given root, casts
 * it, stores it on the target, and keeps its own reference to each clickable view. unbind can run
 * only once, because it clears target and a second call throws.
 */
package net.bravevel.app.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.SelectinfoView;

public class TeamNewActiveActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as cleared.
   */
  private TeamNewActiveActivity target;

  /**
   * These copies are kept only so unbind can detach the click listeners after the target's own
   * fields have already been nulled.
   */
  private View emojiKeyboardView;
  private View pictureView;
  private View clearView;
  private View tagsTvView;

  @UiThread
  public TeamNewActiveActivity_ViewBinding(TeamNewActiveActivity target) {
    // Searching from the decor view finds ids anywhere in the activity's window, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamNewActiveActivity_ViewBinding(final TeamNewActiveActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is absent
    // from the hierarchy.
    view = Utils.findRequiredView(source, R.id.ib_emoji_keyboard, "field 'mIbEmoji' and method 'onClick'");
    target.mIbEmoji = Utils.castView(view, R.id.ib_emoji_keyboard, "field 'mIbEmoji'", ImageButton.class);
    emojiKeyboardView = view;
    // The debouncing listener filters rapid repeat clicks, then forwards the rest to the
    // activity's single onClick, which tells the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_picture, "field 'mIbPicture' and method 'onClick'");
    target.mIbPicture = Utils.castView(view, R.id.ib_picture, "field 'mIbPicture'", ImageButton.class);
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'mTvClear' and method 'onClick'");
    target.mTvClear = Utils.castView(view, R.id.tv_clear, "field 'mTvClear'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views have no click handling, so each is found and cast in one step and the binding
    // keeps no reference of its own.
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtInput'", EditText.class);
    target.selectPublishSv = Utils.findRequiredViewAsType(source, R.id.select_publish_sv, "field 'selectPublishSv'", SelectinfoView.class);
    target.selectTopicSv = Utils.findRequiredViewAsType(source, R.id.select_topic_sv, "field 'selectTopicSv'", SelectinfoView.class);
    view = Utils.findRequiredView(source, R.id.tags_tv, "field 'tagsTv' and method 'onClick'");
    target.tagsTv = Utils.castView(view, R.id.tags_tv, "field 'tagsTv'", TextView.class);
    tagsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.glImg = Utils.findRequiredViewAsType(source, R.id.gl_img, "field 'glImg'", GridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamNewActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbEmoji = null;
    target.mIbPicture = null;
    target.mTvClear = null;
    target.mEtInput = null;
    target.selectPublishSv = null;
    target.selectTopicSv = null;
    target.tagsTv = null;
    target.glImg = null;

    // Removing each listener drops the anonymous class that captured the target, so the views no
    // longer hold the activity after unbind.
    emojiKeyboardView.setOnClickListener(null);
    emojiKeyboardView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    tagsTvView.setOnClickListener(null);
    tagsTvView = null;
  }
}
