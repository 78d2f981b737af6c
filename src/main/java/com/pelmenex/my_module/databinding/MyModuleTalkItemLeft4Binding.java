/*
 * Wraps a RelativeLayout row whose single required child is the TextView item_left4_txt, and
 * exposes that child as a final field next to the root. inflate creates the tree from the layout
 * resource and passes its root to bind. bind either returns the wrapper or throws when that
 * TextView cannot be found.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;

public final class MyModuleTalkItemLeft4Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemLeft4Txt;

    private MyModuleTalkItemLeft4Binding(@NonNull RelativeLayout rootView,
            @NonNull TextView itemLeft4Txt) {
        this.rootView = rootView;
        this.itemLeft4Txt = itemLeft4Txt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleTalkItemLeft4Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, which gives a standalone view that the
        // caller must add somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleTalkItemLeft4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_module_talk_item_left4, parent, false);
        if (attachToParent) {
            // Attaching happens here, after inflation with attachToRoot set to false, so parent
            // must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleTalkItemLeft4Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // With only one required child, any failure leaves id at item_left4_txt.
            id = R.id.item_left4_txt;
            TextView itemLeft4Txt = ViewBindings.findChildViewById(rootView, id);
            if (itemLeft4Txt == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
            return new MyModuleTalkItemLeft4Binding((RelativeLayout) rootView, itemLeft4Txt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
