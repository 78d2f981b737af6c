/*
 * Converts a drag by taking 40% of the scroll distance only, e.g. 100 px becomes 40.
 */
package com.telrevio.healthy.homepage_4.customview;

import com.dinuscxj.refresh.IDragDistanceConverter;

public class DragDistanceConverterEg implements IDragDistanceConverter {
    @Override
    public float convert(float scrollDistance, float refreshDistance) {
        return 0.4F * scrollDistance;
    }
}
