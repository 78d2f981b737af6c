package net.bravevel.app.emoji;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * Emoji in tweet texts: a name between KJEmojiConfig.flag_Start and flag_End, e.g. "[smile]", is drawn as the
 * app's drawable of that name, at the text's line height; names without a drawable stay as text.
 */
public class InputHelper {

    public static Spanned displayEmoji(Resources res, CharSequence text) {
        SpannableStringBuilder out = new SpannableStringBuilder(text);
        String s = text.toString();
        int start = s.indexOf(KJEmojiConfig.flag_Start);
        while (start >= 0) {
            int end = s.indexOf(KJEmojiConfig.flag_End, start + 1);
            if (end < 0) {
                break;
            }
            String name = s.substring(start + 1, end);
            int id = name.isEmpty() ? 0 : res.getIdentifier(name, "drawable", "com.telrevio.healthy");
            if (id != 0) {
                Drawable d = res.getDrawable(id);
                int size = (int) (20 * res.getDisplayMetrics().density);
                d.setBounds(0, 0, size, size);
                out.setSpan(new ImageSpan(d), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = s.indexOf(KJEmojiConfig.flag_Start, end + 1);
        }
        return out;
    }
}
