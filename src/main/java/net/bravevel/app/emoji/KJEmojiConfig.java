/*
 * Shared constants for emoji input: the delete-button drawable, the "[" and "]" strings that open
 * and close a token, and page grid sizes.
 */
package net.bravevel.app.emoji;

import com.telrevio.healthy.R;

public class KJEmojiConfig {

    public static final int DELETE_EMOJI_ID = R.drawable.btn_del;
    public static final String flag_Start = "[";
    public static final String flag_End = "]";

    /**
     * 每页最大count
     */
    public static final int COUNT_IN_PAGE = 20;

    //列
    public static final int COLUMNS = 7;
}
