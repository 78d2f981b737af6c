/*
 * Wraps every page in a shared frame that has a title bar. onCreate inflates the frame and makes
 * it the window content, and both setContentView overrides put the page's own view inside the
 * frame's content container instead of replacing the frame. Subclasses must call super.onCreate
 * before setContentView, because mBaseBinding is null until then.
 */
package com.pelmenex.device_module.common.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmenex.device_module.databinding.DeviceModuleActivityBaseBinding;

/**
 * Base of the device module pages: puts the page's content under the common title bar
 * (device_module_activity_base) and lets the page set its title and back button.
 */
public class DeviceModuleBaseActivity extends AppCompatActivity {
    protected DeviceModuleActivityBaseBinding mBaseBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseBinding = DeviceModuleActivityBaseBinding.inflate(getLayoutInflater());
        // This calls super directly because the overridden setContentView would try to add the
        // frame's root into its own child container.
        super.setContentView(mBaseBinding.getRoot());
    }

    @Override
    public void setContentView(View view) {
        // Clearing the container first means a second call replaces the page content instead of
        // stacking a new view under the old one.
        mBaseBinding.commonBaseContentLayout.removeAllViews();
        mBaseBinding.commonBaseContentLayout.addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setContentView(int layoutResID) {
        // Passing the container as parent with attachToRoot false keeps the layout's root
        // attributes, and the View overload then adds the view with full width and content height.
        setContentView(getLayoutInflater().inflate(layoutResID, mBaseBinding.commonBaseContentLayout, false));
    }

    public void setTitleText(int resId) {
        mBaseBinding.baseTitleBar.setTitle(resId);
    }

    /** The back button closes the page. */
    public void setLeftBackTo() {
        mBaseBinding.baseTitleBar.setLeftImageResource(android.R.drawable.ic_menu_revert);
        mBaseBinding.baseTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
