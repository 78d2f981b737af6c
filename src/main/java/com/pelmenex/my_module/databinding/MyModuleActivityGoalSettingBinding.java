/*
 * Binds the goal-setting layout, whose root is a CustomScrollView, to nineteen typed final fields.
 * The children cover steps, weight, calories and sport, plus a hint text and a next button. Both
 * inflate overloads inflate without attaching, optionally add the view to the parent, and then
 * call bind. Bind resolves every child by ID in a fixed order and creates the instance only when
 * all are present. On the first missing child it stops and throws with that child's resource name,
 * so partial bindings never exist. Each field is written once, in the private constructor.
 */
package com.pelmenex.my_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenex.my_module.R;
import com.pelmenex.my_module.widget.CustomScrollView;
import com.pelmenex.my_module.widget.WithUnitText;

/**
 * @Description 目标设置
 */
public final class MyModuleActivityGoalSettingBinding implements ViewBinding {
    /**
     * Typed as CustomScrollView, so getRoot returns that type and bind must cast the root to it.
     */
    @NonNull
    private final CustomScrollView rootView;

    /**
     * 下一步
     */
    @NonNull
    public final Button btnNext;

    /**
     * Each of the three ImageViews and three LinearLayouts is looked up by its own ID in bind.
     */
    @NonNull
    public final ImageView caloriesIv;

    @NonNull
    public final LinearLayout caloriesRl;

    /**
     * 卡路里进度条
     */
    @NonNull
    public final SeekBar caloriesSeekBar;

    /**
     * 卡路里目标
     */
    @NonNull
    public final WithUnitText caloriesTargetTv;

    @NonNull
    public final TextView caloriesTv;

    @NonNull
    public final TextView curWeightHint;

    @NonNull
    public final ImageView sportIv;

    @NonNull
    public final LinearLayout sportRl;

    @NonNull
    public final TextView sportSuggestTv;

    @NonNull
    public final TextView sportTv;

    /**
     * 步数进度条
     */
    @NonNull
    public final SeekBar stepSeekBar;

    /**
     * 步数目标
     */
    @NonNull
    public final WithUnitText stepsTargetTv;

    @NonNull
    public final ImageView weightIv;

    @NonNull
    public final LinearLayout weightRl;

    /**
     * 体重进度条
     */
    @NonNull
    public final SeekBar weightSeekBar;

    @NonNull
    public final TextView weightTv;

    /**
     * 体重目标
     */
    @NonNull
    public final WithUnitText weightsTargetTv;

    /**
     * Arguments are matched by position only, and many share a type (four SeekBar-free TextViews,
     * three WithUnitText, three SeekBar). Swapping two of the same type still compiles but binds
     * the wrong views, so the order must match the call in bind.
     */
    private MyModuleActivityGoalSettingBinding(@NonNull CustomScrollView rootView,
            @NonNull Button btnNext, @NonNull ImageView caloriesIv,
            @NonNull LinearLayout caloriesRl, @NonNull SeekBar caloriesSeekBar,
            @NonNull WithUnitText caloriesTargetTv, @NonNull TextView caloriesTv,
            @NonNull TextView curWeightHint, @NonNull ImageView sportIv,
            @NonNull LinearLayout sportRl, @NonNull TextView sportSuggestTv,
            @NonNull TextView sportTv, @NonNull SeekBar stepSeekBar,
            @NonNull WithUnitText stepsTargetTv, @NonNull ImageView weightIv,
            @NonNull LinearLayout weightRl, @NonNull SeekBar weightSeekBar,
            @NonNull TextView weightTv, @NonNull WithUnitText weightsTargetTv) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.caloriesIv = caloriesIv;
        this.caloriesRl = caloriesRl;
        this.caloriesSeekBar = caloriesSeekBar;
        this.caloriesTargetTv = caloriesTargetTv;
        this.caloriesTv = caloriesTv;
        this.curWeightHint = curWeightHint;
        this.sportIv = sportIv;
        this.sportRl = sportRl;
        this.sportSuggestTv = sportSuggestTv;
        this.sportTv = sportTv;
        this.stepSeekBar = stepSeekBar;
        this.stepsTargetTv = stepsTargetTv;
        this.weightIv = weightIv;
        this.weightRl = weightRl;
        this.weightSeekBar = weightSeekBar;
        this.weightTv = weightTv;
        this.weightsTargetTv = weightsTargetTv;
    }

    @Override
    @NonNull
    public CustomScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MyModuleActivityGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent to provide layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyModuleActivityGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout params, since the inflater never attaches. The
        // addView call below handles attaching and throws if attach is true and the parent is
        // null.
        View root = inflater.inflate(R.layout.my_module_activity_goal_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyModuleActivityGoalSettingBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the failure path can name it.
        int id;
        missingId: {
            // Lookups run in alphabetical order of ID name, from btn_next to weights_target_tv.
            // The first absent ID in that order is the only one reported, even if several are
            // missing.
            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.calories_iv;
            ImageView caloriesIv = ViewBindings.findChildViewById(rootView, id);
            if (caloriesIv == null) {
                break missingId;
            }

            // The row containers are required children too. A missing row aborts the bind just
            // like a missing text or seek bar.
            id = R.id.calories_rl;
            LinearLayout caloriesRl = ViewBindings.findChildViewById(rootView, id);
            if (caloriesRl == null) {
                break missingId;
            }

            // If a found view is not the declared type, the generic lookup's implicit cast throws
            // ClassCastException here, not the missing-view exception.
            id = R.id.calories_seek_bar;
            SeekBar caloriesSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (caloriesSeekBar == null) {
                break missingId;
            }

            id = R.id.calories_target_tv;
            WithUnitText caloriesTargetTv = ViewBindings.findChildViewById(rootView, id);
            if (caloriesTargetTv == null) {
                break missingId;
            }

            id = R.id.calories_tv;
            TextView caloriesTv = ViewBindings.findChildViewById(rootView, id);
            if (caloriesTv == null) {
                break missingId;
            }

            // The hint view gets no special handling; it is required like every other child.
            id = R.id.cur_weight_hint;
            TextView curWeightHint = ViewBindings.findChildViewById(rootView, id);
            if (curWeightHint == null) {
                break missingId;
            }

            id = R.id.sport_iv;
            ImageView sportIv = ViewBindings.findChildViewById(rootView, id);
            if (sportIv == null) {
                break missingId;
            }

            id = R.id.sport_rl;
            LinearLayout sportRl = ViewBindings.findChildViewById(rootView, id);
            if (sportRl == null) {
                break missingId;
            }

            id = R.id.sport_suggest_tv;
            TextView sportSuggestTv = ViewBindings.findChildViewById(rootView, id);
            if (sportSuggestTv == null) {
                break missingId;
            }

            id = R.id.sport_tv;
            TextView sportTv = ViewBindings.findChildViewById(rootView, id);
            if (sportTv == null) {
                break missingId;
            }

            // The steps seek bar and its target text use different ID stems, step_ and steps_, so
            // each one must match its own layout ID exactly.
            id = R.id.step_seek_bar;
            SeekBar stepSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (stepSeekBar == null) {
                break missingId;
            }

            id = R.id.steps_target_tv;
            WithUnitText stepsTargetTv = ViewBindings.findChildViewById(rootView, id);
            if (stepsTargetTv == null) {
                break missingId;
            }

            id = R.id.weight_iv;
            ImageView weightIv = ViewBindings.findChildViewById(rootView, id);
            if (weightIv == null) {
                break missingId;
            }

            id = R.id.weight_rl;
            LinearLayout weightRl = ViewBindings.findChildViewById(rootView, id);
            if (weightRl == null) {
                break missingId;
            }

            id = R.id.weight_seek_bar;
            SeekBar weightSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (weightSeekBar == null) {
                break missingId;
            }

            id = R.id.weight_tv;
            TextView weightTv = ViewBindings.findChildViewById(rootView, id);
            if (weightTv == null) {
                break missingId;
            }

            // Last lookup; once it passes, all eighteen children are known to be non-null.
            id = R.id.weights_target_tv;
            WithUnitText weightsTargetTv = ViewBindings.findChildViewById(rootView, id);
            if (weightsTargetTv == null) {
                break missingId;
            }

            // The root cast happens only here, after all lookups. A root that is not a
            // CustomScrollView throws ClassCastException only when every child exists.
            return new MyModuleActivityGoalSettingBinding((CustomScrollView) rootView, btnNext,
                    caloriesIv, caloriesRl, caloriesSeekBar, caloriesTargetTv, caloriesTv,
                    curWeightHint, sportIv, sportRl, sportSuggestTv, sportTv, stepSeekBar,
                    stepsTargetTv, weightIv, weightRl, weightSeekBar, weightTv, weightsTargetTv);
        }
        // Reached only through a break. The stored ID is turned into its resource name and thrown
        // as NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
