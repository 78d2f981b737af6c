// Stand-in for NewbieGuide (com.app.hubert, not served): the 1.x one-page guide builder, shown through the 2.x guide (com.app.hubert.guide).
package com.app.hubert.library;

import android.app.Activity;
import android.view.View;

import com.app.hubert.guide.model.GuidePage;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final com.app.hubert.guide.NewbieGuide.Builder guide;
        private final GuidePage page = GuidePage.newInstance();

        Builder(Activity activity) {
            guide = com.app.hubert.guide.NewbieGuide.with(activity);
            page.setEverywhereCancelable(false);
        }

        public Builder setLabel(String label) {
            guide.setLabel(label);
            return this;
        }

        public Builder addHighLight(View view, HighLight.Type type) {
            // CIRCLE becomes the oval in the view's bounds and ROUND_RECTANGLE a plain rectangle
            // here; the library draws a true circle and rounded corners.
            page.addHighLight(view, type == HighLight.Type.CIRCLE || type == HighLight.Type.OVAL);
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            guide.alwaysShow(alwaysShow);
            return this;
        }

        public Builder setLayoutRes(int resId, int... id) {
            page.setLayoutRes(resId, id);
            return this;
        }

        public Builder setEveryWhereCancelable(boolean cancelable) {
            page.setEverywhereCancelable(cancelable);
            return this;
        }

        public void show() {
            guide.addGuidePage(page).show();
        }
    }
}
