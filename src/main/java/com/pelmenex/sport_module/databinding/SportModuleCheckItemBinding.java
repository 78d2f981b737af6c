/*
 * Inflates the sport_module_check_item layout and keeps its LinearLayout root together with one
 * image view and one text view. inflate passes the root to bind, which finds both children by id
 * and then builds the instance through the private constructor.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.sport_module.R;

public final class SportModuleCheckItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bloodItemImg;

    @NonNull
    public final TextView bloodItemText;

    private SportModuleCheckItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bloodItemImg, @NonNull TextView bloodItemText) {
        this.rootView = rootView;
        this.bloodItemImg = bloodItemImg;
        this.bloodItemText = bloodItemText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportModuleCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form gives no parent, so the root is unattached and its layout_
        // attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportModuleCheckItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view; when attachToParent is true, addView below does it,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.sport_module_check_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportModuleCheckItemBinding bind(@NonNull View rootView) {
        int id;
        // blood_item_img is searched before blood_item_text, so if both are missing the image's id
        // is the one reported.
        missingId: {
            id = R.id.blood_item_img;
            ImageView bloodItemImg = ViewBindings.findChildViewById(rootView, id);
            if (bloodItemImg == null) {
                break missingId;
            }

            id = R.id.blood_item_text;
            TextView bloodItemText = ViewBindings.findChildViewById(rootView, id);
            if (bloodItemText == null) {
                break missingId;
            }

            // The LinearLayout cast runs after both searches. A root of another type gives
            // ClassCastException, not the missing-view message.
            return new SportModuleCheckItemBinding((LinearLayout) rootView, bloodItemImg,
                    bloodItemText);
        }
        // Turns the numeric id left by the break into a readable package:id/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
