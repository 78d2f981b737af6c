/*
 * Callback that receives a picked item's text and its list position.
 */
package com.telrevio.healthy.reactnative.weight.picker.view;

public interface OnItemSelectedListener {

    void onItemSelected(String item, int position);
}
