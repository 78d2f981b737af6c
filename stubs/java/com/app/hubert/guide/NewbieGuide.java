// Stand-in for NewbieGuide (com.app.hubert, not served): shows a guide's pages one after another over an activity, once per label (SharedPreferences
// "NewbieGuide") unless alwaysShow is set.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.GuideLayout;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<GuidePage>();
        private String label;
        private boolean alwaysShow;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            if (label == null || label.length() == 0) throw new IllegalArgumentException("the param \"label\" is missing");
            SharedPreferences prefs = activity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
            // The library counts shows in an int under the label and compares that count with
            // setShowCounts, whose default is one. This stub stores a boolean instead, so without
            // alwaysShow a label's guide shows only once.
            if (!alwaysShow && prefs.getBoolean(label, false)) return;
            prefs.edit().putBoolean(label, true).apply();
            showPage(0);
        }

        private void showPage(final int index) {
            if (index >= pages.size() || activity.isFinishing()) return;
            ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
            root.addView(new GuideLayout(activity, pages.get(index), new Runnable() {
                @Override
                public void run() {
                    showPage(index + 1);
                }
            }), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
