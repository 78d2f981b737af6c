/*
 * Inflates the sport_module_analysis_load_layout layout and keeps its LinearLayout root and a
 * single image view. inflate feeds the new root to bind, which finds the image and builds the
 * instance.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleAnalysisLoadLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView aiAnalysisLoadImage;

    private SportModuleAnalysisLoadLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView aiAnalysisLoadImage) {
        this.rootView = rootView;
        this.aiAnalysisLoadImage = aiAnalysisLoadImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportModuleAnalysisLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root whose own layout_ attributes are dropped, since there is no
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportModuleAnalysisLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent is allowed only while attachToParent is false, because the addView below
        // would otherwise throw.
        View root = inflater.inflate(R.layout.sport_module_analysis_load_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportModuleAnalysisLoadLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Only ai_analysis_load_image is required, so when the exception is thrown id always names
        // it.
        missingId: {
            id = R.id.ai_analysis_load_image;
            ImageView aiAnalysisLoadImage = ViewBindings.findChildViewById(rootView, id);
            if (aiAnalysisLoadImage == null) {
                break missingId;
            }

            // If the root is not a LinearLayout this throws ClassCastException, but only after the
            // image has been found.
            return new SportModuleAnalysisLoadLayoutBinding((LinearLayout) rootView,
                    aiAnalysisLoadImage);
        }
        // The message carries the full package:id/ai_analysis_load_image resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
