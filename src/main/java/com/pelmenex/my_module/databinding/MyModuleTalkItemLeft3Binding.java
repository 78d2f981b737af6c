/*
 * Binds a LinearLayout row and its two TextViews, item_feedback_bt and item_left3_txt, to typed
 * fields. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * child by id and either returns a filled instance or throws, naming the first child it could not
 * find.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleTalkItemLeft3Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemFeedbackBt;

    @NonNull
    public final TextView itemLeft3Txt;

    private MyModuleTalkItemLeft3Binding(@NonNull LinearLayout rootView,
            @NonNull TextView itemFeedbackBt, @NonNull TextView itemLeft3Txt) {
        this.rootView = rootView;
        this.itemFeedbackBt = itemFeedbackBt;
        this.itemLeft3Txt = itemLeft3Txt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleTalkItemLeft3Binding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached row with no parent, so no parent supplies layout parameters for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleTalkItemLeft3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns this layout's own root rather than the
        // parent, and bind needs that root. Attaching is done separately below.
        View root = inflater.inflate(R.layout.my_module_talk_item_left3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleTalkItemLeft3Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each lookup writes its id before searching, so after a break id holds exactly the id
            // that failed. Example: if item_feedback_bt is found and item_left3_txt is not, the
            // message names item_left3_txt.
            id = R.id.item_feedback_bt;
            TextView itemFeedbackBt = ViewBindings.findChildViewById(rootView, id);
            if (itemFeedbackBt == null) {
                break missingId;
            }

            id = R.id.item_left3_txt;
            TextView itemLeft3Txt = ViewBindings.findChildViewById(rootView, id);
            if (itemLeft3Txt == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new MyModuleTalkItemLeft3Binding((LinearLayout) rootView, itemFeedbackBt,
                    itemLeft3Txt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
