/*
 * Inflates the sport_module_data_ad_view layout and keeps its ConstraintLayout root, two image
 * views and the root again under the name mainAddLayout. inflate hands the new root to bind. bind
 * finds the two images by id, casts the root, and builds the instance with the private
 * constructor.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleDataAdViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView mainAdClearView;

    @NonNull
    public final ImageView mainAdImgView;

    /**
     * Not a separate child: bind fills it with the root cast to ConstraintLayout, so it is the
     * same object as getRoot().
     */
    @NonNull
    public final ConstraintLayout mainAddLayout;

    private SportModuleDataAdViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView mainAdClearView, @NonNull ImageView mainAdImgView,
            @NonNull ConstraintLayout mainAddLayout) {
        this.rootView = rootView;
        this.mainAdClearView = mainAdClearView;
        this.mainAdImgView = mainAdImgView;
        this.mainAddLayout = mainAddLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportModuleDataAdViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes go unused and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportModuleDataAdViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView call below, which needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.sport_module_data_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportModuleDataAdViewBinding bind(@NonNull View rootView) {
        int id;
        // mainAdClearView is searched before mainAdImgView; the first null leaves its id in id and
        // skips the rest.
        missingId: {
            id = R.id.mainAdClearView;
            ImageView mainAdClearView = ViewBindings.findChildViewById(rootView, id);
            if (mainAdClearView == null) {
                break missingId;
            }

            id = R.id.mainAdImgView;
            ImageView mainAdImgView = ViewBindings.findChildViewById(rootView, id);
            if (mainAdImgView == null) {
                break missingId;
            }

            // This cast needs no id because it cannot come back empty. A root of another type
            // throws ClassCastException here, after both images were found.
            ConstraintLayout mainAddLayout = (ConstraintLayout) rootView;

            return new SportModuleDataAdViewBinding((ConstraintLayout) rootView, mainAdClearView,
                    mainAdImgView, mainAddLayout);
        }
        // A missing mainAdImgView yields a message ending in id/mainAdImgView, in the
        // package:type/entry form getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
