/*
 * A LinearLayout that inflates the my_module_link3_title row into itself and sets that row's text
 * from the given string resource, so callers add one instance per step.
 */
package com.pelmenex.my_module.strava;

import android.content.Context;
import android.widget.LinearLayout;

import com.pelmenex.my_module.databinding.MyModuleLink3TitleBinding;

/**
 * One numbered instruction step of a link page (my_module_link3_title).
 */
public class Link3AddLayout extends LinearLayout {

    public Link3AddLayout(Context context, int textRes) {
        super(context);
        MyModuleLink3TitleBinding binding = MyModuleLink3TitleBinding.inflate(android.view.LayoutInflater.from(context), this, true);
        binding.connectedDesc1.setText(textRes);
    }
}
