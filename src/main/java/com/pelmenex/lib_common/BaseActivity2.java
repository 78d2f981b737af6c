package com.pelmenex.lib_common;

import android.view.View;

import com.pelmenex.lib_common.base.BaseActivity;

/**
 * Base of the v5 pages that name their tool bar the title bar: title from a resource, back button,
 * and a right text with its action.
 */
public class BaseActivity2 extends BaseActivity {

    public View getTitleBar() {
        return toolBar;
    }

    public void setTitleText(int resId) {
        setToolBarTitle(getString(resId));
    }

    /** Shows the back button, which closes the page. */
    public void setLeftBackTo() {
        setNeedBack(true);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        setRightTitle(text);
        setRightClick(listener);
    }
}
