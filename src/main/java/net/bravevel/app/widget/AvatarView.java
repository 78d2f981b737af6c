package net.bravevel.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telrevio.healthy.view.RoundImageView;

import net.bravevel.app.util.ImageDisplayUtil;

/**
 * A user's round portrait in the community lists; it knows whose it is (id, name read out as its description).
 */
public class AvatarView extends RoundImageView {

    private long userId;

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserInfo(long id, String name) {
        userId = id;
        setContentDescription(name);
    }

    public long getUserId() {
        return userId;
    }

    public void setAvatarUrl(String url) {
        ImageDisplayUtil.showCirCleView(getContext(), this, url);
    }
}
