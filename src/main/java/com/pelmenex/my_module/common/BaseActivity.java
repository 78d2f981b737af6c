package com.pelmenex.my_module.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.pelmenex.lib_common.dialog.LoadingDialog;
import com.pelmenex.my_module.databinding.MyModuleActivityBaseBinding;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base of the my_module pages: puts the page's content under a common title bar
 * (my_module_activity_base) and lets the page set its title, back and right buttons.
 */
public class BaseActivity extends AppCompatActivity {
    protected MyModuleActivityBaseBinding mBaseBinding;
    /** Ends the page's Rx work when the page is destroyed. */
    protected final AndroidLifecycleScopeProvider scopeProvider = AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY);
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseBinding = MyModuleActivityBaseBinding.inflate(getLayoutInflater());
        super.setContentView(mBaseBinding.getRoot());
    }

    @Override
    public void setContentView(View view) {
        mBaseBinding.commonBaseContentLayout.removeAllViews();
        mBaseBinding.commonBaseContentLayout.addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, mBaseBinding.commonBaseContentLayout, false));
    }

    /** The whole page, title bar included. */
    public View getRootView() {
        return mBaseBinding.getRoot();
    }

    public void hideTitleBar() {
        mBaseBinding.baseTitleBar.setVisibility(View.GONE);
    }

    public void setTitleText(int resId) {
        setTitleText(getString(resId));
    }

    public void setTitleText(String title) {
        mBaseBinding.baseTitleBar.setTitle(title);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        mBaseBinding.baseTitleBar.setRightText(text, listener);
    }

    /** The back button goes back (back()). */
    public void setLeftBackTo() {
        mBaseBinding.baseTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /** The title bar's back: closes the page (a page with its own history goes back in it first). */
    public void back() {
        finish();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void setTitleBackground(int colorResId) {
        mBaseBinding.baseTitleBar.setBackgroundResource(colorResId);
    }
}
