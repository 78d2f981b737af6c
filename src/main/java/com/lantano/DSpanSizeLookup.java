/*
 * Tells a GridLayoutManager how many columns each adapter position spans. Header, footer and
 * random rows take the full span given at construction, and every other row takes one column.
 */
package com.lantano;

import androidx.recyclerview.widget.GridLayoutManager;

public class DSpanSizeLookup extends GridLayoutManager.SpanSizeLookup{
    private LantaNoAdapter adapter;
    private int mSpanSize = 1;




    public DSpanSizeLookup(LantaNoAdapter adapter, int mSpanSize) {
        this.adapter = adapter;
        this.mSpanSize = mSpanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean fullWidth = adapter.isHeader(position)||adapter.isFooter(position)||adapter.isRandom(position);


        return fullWidth?mSpanSize:1;
    }


}
