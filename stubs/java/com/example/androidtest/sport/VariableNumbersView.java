// Stand-in for the com.example.androidtest sport views (not served): a plain view that layouts can hold.
package com.example.androidtest.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VariableNumbersView extends View {
    public VariableNumbersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
