/*
 * Binds a ConstraintLayout and three WheelView pickers from the pickerview library, with ids for
 * day, month and year. inflate creates the hierarchy, and bind looks up each wheel in the order
 * day, month, year. bind returns an instance only when all three exist; otherwise it throws with
 * the resource name of the first missing wheel.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.pickerview.lib.WheelView;
import com.pelmenex.my_module.R;

public final class MyModuleViewBirthdayDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three wheel fields are set once in the constructor and never reassigned afterwards.
     */
    @NonNull
    public final WheelView wheelViewDay;

    @NonNull
    public final WheelView wheelViewMonth;

    @NonNull
    public final WheelView wheelViewYear;

    private MyModuleViewBirthdayDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull WheelView wheelViewDay, @NonNull WheelView wheelViewMonth,
            @NonNull WheelView wheelViewYear) {
        this.rootView = rootView;
        this.wheelViewDay = wheelViewDay;
        this.wheelViewMonth = wheelViewMonth;
        this.wheelViewYear = wheelViewYear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleViewBirthdayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached view; the caller adds getRoot() wherever it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleViewBirthdayDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the ConstraintLayout itself, which bind
        // then casts.
        View root = inflater.inflate(R.layout.my_module_view_birthday_dialog, parent, false);
        if (attachToParent) {
            // A non-null parent is needed here, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleViewBirthdayDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups stop at the first missing wheel. Example: if day and month exist but year
            // does not, id is wheel_view_year when control leaves the block.
            id = R.id.wheel_view_day;
            WheelView wheelViewDay = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewDay == null) {
                break missingId;
            }

            id = R.id.wheel_view_month;
            WheelView wheelViewMonth = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewMonth == null) {
                break missingId;
            }

            id = R.id.wheel_view_year;
            WheelView wheelViewYear = ViewBindings.findChildViewById(rootView, id);
            if (wheelViewYear == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed, with a ConstraintLayout root.
            return new MyModuleViewBirthdayDialogBinding((ConstraintLayout) rootView, wheelViewDay,
                    wheelViewMonth, wheelViewYear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException whose message ends in the missing wheel's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
