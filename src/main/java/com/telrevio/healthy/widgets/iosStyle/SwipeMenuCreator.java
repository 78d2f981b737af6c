/*
 * Callback that fills a SwipeMenu with its items; it is handed the menu to populate.
 */
package com.telrevio.healthy.widgets.iosStyle;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
