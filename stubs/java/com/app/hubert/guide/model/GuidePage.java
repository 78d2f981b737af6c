// Stand-in for NewbieGuide (com.app.hubert, not served): one page of a guide: the views to highlight, the hint layout over them (and the ids in it that go on), the
// background colour, and whether a tap anywhere goes on.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<View> highLights = new ArrayList<View>();
    public final List<Boolean> ovals = new ArrayList<Boolean>();
    public int layoutRes;
    public int[] clickToDismissIds = new int[0];
    public boolean everywhereCancelable = true;
    public int backgroundColor = 0xb2000000;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view) {
        return addHighLight(view, false);
    }

    public GuidePage addHighLight(View view, boolean oval) {
        highLights.add(view);
        ovals.add(oval);
        return this;
    }

    public GuidePage setLayoutRes(int resId, int... id) {
        layoutRes = resId;
        clickToDismissIds = id;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }
}
