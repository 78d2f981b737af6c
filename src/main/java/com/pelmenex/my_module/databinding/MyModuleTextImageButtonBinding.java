/*
 * Pairs a LinearLayout with its TextView imageText and its ImageView imageView, exposing both as
 * final fields. Both inflate variants end in bind, which checks imageText first and imageView
 * second. The object returned is always fully filled; otherwise an exception names the first id
 * not found, so code holding an instance can use its fields without null checks.
 */
package com.pelmenex.my_module.databinding;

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

import com.pelmenex.my_module.R;

public final class MyModuleTextImageButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView imageText;

    @NonNull
    public final ImageView imageView;

    private MyModuleTextImageButtonBinding(@NonNull LinearLayout rootView,
            @NonNull TextView imageText, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageText = imageText;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleTextImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleTextImageButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns this layout's root rather than parent. A
        // parent still shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.my_module_text_image_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleTextImageButtonBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Example: if the text view is present and the image view is not, the second break
            // leaves id at R.id.imageView, and the message reports that name.
            id = R.id.imageText;
            TextView imageText = ViewBindings.findChildViewById(rootView, id);
            if (imageText == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Built only after both views were found. The root must be a LinearLayout, or the cast
            // throws.
            return new MyModuleTextImageButtonBinding((LinearLayout) rootView, imageText,
                    imageView);
        }
        // getResourceName resolves the integer id against the root's Resources to build the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
