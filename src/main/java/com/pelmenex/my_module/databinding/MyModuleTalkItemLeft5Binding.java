/*
 * Holds typed references to a RelativeLayout row and its three TextViews: item_answer_txt,
 * talk_item_solve and talk_item_unsolved. Callers get an instance from inflate, which creates the
 * view tree, or from bind on a tree that already exists. Both paths end in bind's id lookups, and
 * every instance returned has all three children non-null.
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

public final class MyModuleTalkItemLeft5Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemAnswerTxt;

    @NonNull
    public final TextView talkItemSolve;

    @NonNull
    public final TextView talkItemUnsolved;

    private MyModuleTalkItemLeft5Binding(@NonNull RelativeLayout rootView,
            @NonNull TextView itemAnswerTxt, @NonNull TextView talkItemSolve,
            @NonNull TextView talkItemUnsolved) {
        this.rootView = rootView;
        this.itemAnswerTxt = itemAnswerTxt;
        this.talkItemSolve = talkItemSolve;
        this.talkItemUnsolved = talkItemUnsolved;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleTalkItemLeft5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleTalkItemLeft5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, a given parent only supplies layout parameters here, and
        // the inflater returns the row's own root.
        View root = inflater.inflate(R.layout.my_module_talk_item_left5, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleTalkItemLeft5Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field order: item_answer_txt, talk_item_solve, talk_item_unsolved. If
            // the first two exist and the third does not, id is talk_item_unsolved when control
            // leaves the block.
            id = R.id.item_answer_txt;
            TextView itemAnswerTxt = ViewBindings.findChildViewById(rootView, id);
            if (itemAnswerTxt == null) {
                break missingId;
            }

            id = R.id.talk_item_solve;
            TextView talkItemSolve = ViewBindings.findChildViewById(rootView, id);
            if (talkItemSolve == null) {
                break missingId;
            }

            id = R.id.talk_item_unsolved;
            TextView talkItemUnsolved = ViewBindings.findChildViewById(rootView, id);
            if (talkItemUnsolved == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The root cast requires a
            // RelativeLayout.
            return new MyModuleTalkItemLeft5Binding((RelativeLayout) rootView, itemAnswerTxt,
                    talkItemSolve, talkItemUnsolved);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A failure appears as a NullPointerException whose message ends with the missing view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
