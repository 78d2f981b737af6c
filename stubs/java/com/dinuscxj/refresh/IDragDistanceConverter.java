// Stand-in for RecyclerRefreshLayout (com.dinuscxj.refresh, not served): maps the finger's drag to the content's offset.
package com.dinuscxj.refresh;

public interface IDragDistanceConverter {
    float convert(float scrollDistance, float refreshDistance);
}
