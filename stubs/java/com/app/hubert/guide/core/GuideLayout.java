// Stand-in for NewbieGuide (com.app.hubert, not served): the overlay of one guide page: the background colour with holes over the highlighted
// views, and the page's hint layout on top. Tapping a dismiss id (or anywhere, when allowed) closes it.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class GuideLayout extends FrameLayout {
    private final GuidePage page;
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable onDismiss;

    public GuideLayout(Context context, GuidePage page, Runnable onDismiss) {
        super(context);
        this.page = page;
        this.onDismiss = onDismiss;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setClickable(true);
        OnClickListener dismiss = new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        if (page.layoutRes != 0) {
            View hint = LayoutInflater.from(context).inflate(page.layoutRes, this, false);
            addView(hint);
            for (int id : page.clickToDismissIds) {
                View v = hint.findViewById(id);
                if (v != null) v.setOnClickListener(dismiss);
            }
        }
        if (page.everywhereCancelable) setOnClickListener(dismiss);
    }

    public void dismiss() {
        if (getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) getParent()).removeView(this);
        if (onDismiss != null) onDismiss.run();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(page.backgroundColor);
        int[] me = new int[2], it = new int[2];
        getLocationOnScreen(me);
        for (int i = 0; i < page.highLights.size(); i++) {
            View v = page.highLights.get(i);
            v.getLocationOnScreen(it);
            RectF r = new RectF(it[0] - me[0], it[1] - me[1], it[0] - me[0] + v.getWidth(), it[1] - me[1] + v.getHeight());
            // Only ovals and plain rectangles over the view's exact bounds are cut here. The
            // library's highlights also take circle and round-rectangle shapes, a corner radius
            // and padding.
            if (page.ovals.get(i)) canvas.drawOval(r, clear);
            else canvas.drawRect(r, clear);
        }
    }
}
