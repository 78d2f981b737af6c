/*
 * Inflates the sport_module_custom_walk_number layout and keeps its ConstraintLayout root with an
 * icon image, a segment text view, a MyTextView target and a VariableNumbersView. inflate gives
 * the root to bind, which finds the four children by id and creates the instance through the
 * private constructor.
 */
package com.pelmenex.sport_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.androidtest.sport.VariableNumbersView;
import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.view.MyTextView;

public final class SportModuleCustomWalkNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvSegment;

    @NonNull
    public final MyTextView tvTarget;

    /**
     * Found by R.id.walkNumber, which is written in camelCase unlike the snake_case ids beside it,
     * so the layout must use exactly that id.
     */
    @NonNull
    public final VariableNumbersView walkNumber;

    private SportModuleCustomWalkNumberBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView tvSegment, @NonNull MyTextView tvTarget,
            @NonNull VariableNumbersView walkNumber) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvSegment = tvSegment;
        this.tvTarget = tvTarget;
        this.walkNumber = walkNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportModuleCustomWalkNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // The view comes back unattached, with root-level layout_ attributes dropped for lack of a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportModuleCustomWalkNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the explicit addView below means attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.sport_module_custom_walk_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SportModuleCustomWalkNumberBinding bind(@NonNull View rootView) {
        int id;
        // The order is iv_icon, tv_segment, tv_target, walkNumber. Each id is stored before its
        // search so a miss can be named after the break.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_segment;
            TextView tvSegment = ViewBindings.findChildViewById(rootView, id);
            if (tvSegment == null) {
                break missingId;
            }

            id = R.id.tv_target;
            MyTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvTarget == null) {
                break missingId;
            }

            id = R.id.walkNumber;
            VariableNumbersView walkNumber = ViewBindings.findChildViewById(rootView, id);
            if (walkNumber == null) {
                break missingId;
            }

            // The root cast comes last, so a non-ConstraintLayout root fails with
            // ClassCastException only once every child has been found.
            return new SportModuleCustomWalkNumberBinding((ConstraintLayout) rootView, ivIcon,
                    tvSegment, tvTarget, walkNumber);
        }
        // A missing tv_target, for example, produces a message ending in id/tv_target.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
