/*
 * Fills one comment row per Comment in ListBaseAdapter's data, reusing convertView when one is
 * given. Each row shows the content, its friendly time, the answered tweet's text and an image of
 * that tweet's first picture. The destroy flag only stops new picture loads; the picture view's
 * visibility still follows the image list.
 */
package net.bravevel.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevio.healthy.R;

import net.bravevel.app.base.ListBaseAdapter;
import net.bravevel.app.bean.Comment;
import net.bravevel.app.util.ImageDisplayUtil;
import net.bravevel.app.util.StringUtils;
import net.bravevel.app.util.URLUtils;

/**
 * The rows of the user's comments (MyCommentFragment): the comment, its time, and the tweet it answers with that
 * tweet's first picture; once the list is destroyed (setDestroy) no more pictures are loaded.
 */
public class MyCommentAdapter extends ListBaseAdapter<Comment> {

    private boolean destroy;

    public void setDestroy(boolean destroy) {
        this.destroy = destroy;
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        if (convertView == null) {
            // The layout is inflated only for a fresh row, and every field below is rewritten on
            // each call, so a reused row never keeps another comment's text.
            convertView = View.inflate(context, R.layout.list_cell_comment, null);
        }
        Comment comment = mDatas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_comment)).setText(comment.getContent());
        ((TextView) convertView.findViewById(R.id.tv_comment_time)).setText(StringUtils.friendly_time(comment.getPubDate()));
        ((TextView) convertView.findViewById(R.id.tv_comment_tweet)).setText(comment.getTweetContent());
        ImageView picture = (ImageView) convertView.findViewById(R.id.iv_comment_tweet);
        // getImgList() is used without a null check, so it must return a list, possibly empty;
        // when it is empty the picture view is hidden.
        if (comment.getImgList().isEmpty()) {
            picture.setVisibility(View.GONE);
        } else {
            picture.setVisibility(View.VISIBLE);
            // After setDestroy(true) the view is still made visible, but no load is started for
            // it.
            if (!destroy) {
                ImageDisplayUtil.showCenterCrop(context, picture, URLUtils.getTweetPicUrl(comment.getImgList().get(0)));
            }
        }
        return convertView;
    }
}
