package com.lantano;

/**
 * An adapter whose rows may be headers, footers or free ("random") rows, which span a whole grid
 * line (see DSpanSizeLookup).
 */
public interface LantaNoAdapter {
    boolean isHeader(int position);

    boolean isFooter(int position);

    boolean isRandom(int position);
}
