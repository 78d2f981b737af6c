/*
 * Callback that receives the full list of selected strings at once.
 */
package com.telrevio.healthy.reactnative.weight.picker.view;

import java.util.ArrayList;

public interface OnSelectedListener {

    void onSelected(ArrayList<String> list);
}
