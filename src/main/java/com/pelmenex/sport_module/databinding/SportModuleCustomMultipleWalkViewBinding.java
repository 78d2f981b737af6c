/*
 * Inflates the sport_module_custom_multiple_walk_view layout and keeps its ConstraintLayout root
 * with one MultipleCircleView and four WalkNumbersView children. Both inflate overloads finish in
 * bind, which finds each child by id and then calls the private constructor with the whole set.
 * The four WalkNumbersView fields share one type, so only their ids tell them apart. Mixing up
 * wvCalc, wvOther, wvStand and wvWalk compiles without error but binds to the wrong view.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.androidtest.sport.MultipleCircleView;
import com.example.androidtest.sport.WalkNumbersView;
import com.pelmenex.sport_module.R;

public final class SportModuleCustomMultipleWalkViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.mcv_progress; it is the only child of type MultipleCircleView in this binding.
     */
    @NonNull
    public final MultipleCircleView mcvProgress;

    @NonNull
    public final WalkNumbersView wvCalc;

    @NonNull
    public final WalkNumbersView wvOther;

    @NonNull
    public final WalkNumbersView wvStand;

    @NonNull
    public final WalkNumbersView wvWalk;

    private SportModuleCustomMultipleWalkViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MultipleCircleView mcvProgress, @NonNull WalkNumbersView wvCalc,
            @NonNull WalkNumbersView wvOther, @NonNull WalkNumbersView wvStand,
            @NonNull WalkNumbersView wvWalk) {
        this.rootView = rootView;
        this.mcvProgress = mcvProgress;
        this.wvCalc = wvCalc;
        this.wvOther = wvOther;
        this.wvStand = wvStand;
        this.wvWalk = wvWalk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportModuleCustomMultipleWalkViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Because no parent is passed, layout_ attributes on the root element are ignored and the
        // view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportModuleCustomMultipleWalkViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false builds matching layout params without adding the
        // view; adding happens next, only on request.
        View root = inflater.inflate(R.layout.sport_module_custom_multiple_walk_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportModuleCustomMultipleWalkViewBinding bind(@NonNull View rootView) {
        int id;
        // Children are searched in the order mcv_progress, wv_calc, wv_other, wv_stand, wv_walk.
        // On a null the block is left at once, so later ids are never checked.
        missingId: {
            id = R.id.mcv_progress;
            MultipleCircleView mcvProgress = ViewBindings.findChildViewById(rootView, id);
            if (mcvProgress == null) {
                break missingId;
            }

            id = R.id.wv_calc;
            WalkNumbersView wvCalc = ViewBindings.findChildViewById(rootView, id);
            if (wvCalc == null) {
                break missingId;
            }

            id = R.id.wv_other;
            WalkNumbersView wvOther = ViewBindings.findChildViewById(rootView, id);
            if (wvOther == null) {
                break missingId;
            }

            id = R.id.wv_stand;
            WalkNumbersView wvStand = ViewBindings.findChildViewById(rootView, id);
            if (wvStand == null) {
                break missingId;
            }

            id = R.id.wv_walk;
            WalkNumbersView wvWalk = ViewBindings.findChildViewById(rootView, id);
            if (wvWalk == null) {
                break missingId;
            }

            // ClassCastException comes from this cast if the root is not a ConstraintLayout, and
            // only after all five children were found.
            return new SportModuleCustomMultipleWalkViewBinding((ConstraintLayout) rootView,
                    mcvProgress, wvCalc, wvOther, wvStand, wvWalk);
        }
        // If wv_stand is missing, the earlier three were found and the message ends in
        // id/wv_stand; wv_walk is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
