/*
 * Renders views into RGB_565 bitmaps for sharing: a single view, the full content of a ScrollView,
 * every adapter item of a ListView, and composites that stack a title view and scroll or list
 * content onto a background view in one tall bitmap. Sizes come from measured sizes, child
 * heights, or adapter items measured at the list's width with unspecified height, so content
 * beyond the visible window is included. Bitmap.createBitmap throws when a width or height is
 * zero, so each method needs views that have already been measured or laid out and non-empty
 * content. getViewSnapShot instead reaches View's non-public createSnapshot by reflection and
 * returns null on any failure.
 */
package com.telrevio.healthy.homepage_4.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import com.telrevio.healthy.gps_4.utils.UIUtils;
import com.socks.library.KLog;

import java.lang.reflect.Method;

/**
 * 获取scollView截图
 */
public class ScreenShot {
    /**
     * 获得指定View的截图
     * @return
     */
    public static Bitmap convertViewToBitmap(final View view) {
        // The measured size is used, so the view must already have been measured; draw renders its
        // current layout.
        int height = view.getMeasuredHeight();
        KLog.e("measuredHeight " + height);
        Bitmap bigbitmap = Bitmap.createBitmap(view.getMeasuredWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bigbitmap);
        view.draw(canvas);
        return bigbitmap;
    }


    public static Bitmap shootView(View v){
        return convertViewToBitmap(v);
    }

    public static Bitmap shootScollView(ScrollView scrollview,int color){
        return getBitmapByScrollView(scrollview,color);
    }

    public static Bitmap shootListView(ListView listview,int height){
        return getbBitmapByListView(listview,height);
    }

    public static Bitmap shootListView(ListView listview){
        ListAdapter adapter = listview.getAdapter();
        int h = 0;
        // The total height is the sum of each item measured at the list's exact width with
        // unspecified height. For example, items of 100, 120 and 100 px give 320. The adapter must
        // be non-null, and every item is inflated here and again while drawing.
        for (int i = 0; i < adapter.getCount(); i++) {
            View childView = adapter.getView(i, null, listview);
            childView.measure(MeasureSpec.makeMeasureSpec(listview.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            h += childView.getMeasuredHeight();
        }
        return getbBitmapByListView(listview,h);
    }

    /**
     * 获得scollView的截图
     * @param scrollview
     * @return
     */
    public static Bitmap getBitmapByScrollView(ScrollView scrollview,int color) {
        int h = 0;
        Bitmap bitmap;
        // Summing the laid-out heights of the direct children gives the full scrollable content
        // height, not just the visible window.
        for (int i = 0; i < scrollview.getChildCount(); i++) {
            h += scrollview.getChildAt(i).getHeight();
        }
        KLog.e("实际高度:" + h);
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollview.getWidth(), h, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        // Filling with the colour first means areas the content leaves undrawn show that colour
        // instead of the new bitmap's initial pixels.
        canvas.drawColor(color);
        scrollview.draw(canvas);
        return bitmap;
    }

    /**@return 一个ListView的截图，注意，这个方法的内存开销有点大哦*/
    public static Bitmap getbBitmapByListView(ListView listview,int allitemsheight) {
        // The bitmap is exactly allitemsheight tall. Items extending past it are clipped, and any
        // height left below the last item keeps the bitmap's initial pixels.
        ListAdapter adapter = listview.getAdapter();
        int itemscount = adapter.getCount();

        // 创建最终图片
        Bitmap bigbitmap = Bitmap.createBitmap(listview.getMeasuredWidth(),allitemsheight, Bitmap.Config.RGB_565);
        Canvas bigcanvas = new Canvas(bigbitmap);
        int iHeight = 0;
        KLog.e("allitemsheight " + allitemsheight + " itemscount " + itemscount);
        // 拼接每个layout
        Paint paint = new Paint();
        for (int i = 0; i < itemscount; i++) {
            // A null convertView makes the adapter build a fresh view. Because that view is not
            // attached, it must be measured and laid out here before it can draw.
            View childView = adapter.getView(i, null, listview);
            childView.measure(MeasureSpec.makeMeasureSpec(listview.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            childView.layout(0, 0, childView.getMeasuredWidth(), childView.getMeasuredHeight());
            // Each item gets its own temporary bitmap before being copied into the big one at the
            // running offset, which adds to the memory cost.
            Bitmap bitmap = Bitmap.createBitmap(childView.getMeasuredWidth(), childView.getMeasuredHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            childView.draw(canvas);
            bigcanvas.drawBitmap(bitmap, 0, iHeight, paint);
            iHeight += bitmap.getHeight();

        }
        return bigbitmap;
    }


    public static Bitmap showMultiScrollView(View waert_view,View title_view,ScrollView scrollView, int colorid) {
        int share_color_red = waert_view.getResources().getColor(colorid);

        Bitmap b3;
        Bitmap b4;

        int h;

        Paint paint;

        // The total height is the title's measured height plus the scroll content. For example, a
        // 150 px title and 2000 px of content give a 2150 px bitmap drawn on waert_view's width.
        h = title_view.getMeasuredHeight();

        // Scrolling to the top makes the ScrollView draw its content from the first pixel rather
        // than from the current scroll offset.
        scrollView.scrollTo(0, 0);

        // The screen height is only logged here and does not affect the result.
        int screenHeight = UIUtils.getScreenHeight(waert_view.getContext());
        KLog.e("screenHeight " + screenHeight + "  " + share_color_red);

        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bigbitmap = Bitmap.createBitmap(waert_view.getMeasuredWidth(), h, Bitmap.Config.RGB_565);
        Canvas bigcanvas2 = new Canvas(bigbitmap);
        waert_view.draw(bigcanvas2);
        b4 = ScreenShot.shootView(title_view);
        b3 = ScreenShot.shootScollView(scrollView, share_color_red);

        int iHeight = 0;
        paint = new Paint();
        // A paint alpha of 0 leaves the pixels beneath unchanged. The title strip therefore keeps
        // whatever waert_view drew there, and only the title's height moves the offset down.
        paint.setAlpha(0);

        bigcanvas2.drawBitmap(b4, 0, iHeight, paint);
        iHeight += b4.getHeight();
        // The scroll content is drawn fully opaque below the title strip.
        paint.setAlpha(255);

        bigcanvas2.drawBitmap(b3, 0, iHeight, paint);
        iHeight += b3.getHeight();
        return bigbitmap;
    }



    /**
     * 获取View截图
     * @param v
     * @return
     */
    public static Bitmap getViewSnapShot(View v) {
        Bitmap b = null;
        try {
            Class<?> clazz = v.getClass();
            // The loop climbs the class hierarchy until it reaches android.view.View, where
            // createSnapshot is declared. Any exception, including the method being absent or the
            // hierarchy running out, leaves b as null.
            while (true) {
                if (clazz.getName().equals("android.view.View")) {
                    Method createSnapshot = clazz.getDeclaredMethod("createSnapshot",
                            Bitmap.Config.class, int.class, boolean.class);
                    createSnapshot.setAccessible(true);
                    b = (Bitmap) createSnapshot.invoke(v, Bitmap.Config.RGB_565, Color.RED, false);
                    break;
                }
                clazz = clazz.getSuperclass();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * 获取listview截图
     * @param title_view
     * @param lv
     * @param waert_view 大View
     */
    public static Bitmap showMultiListView(View waert_view,View title_view,ListView lv, int color) {

        Bitmap b4;

        // The height is estimated as the title, plus the first item, plus (count - 1) times the
        // second item's height. The last term applies only when there are more than two items.
        int headviewheight = title_view.getMeasuredHeight();
        KLog.e("allitemsheight " + headviewheight);


        ListAdapter adapter = lv.getAdapter();
        int itemscount = adapter.getCount();
        // getView(0) means the adapter must have at least one item.
        View childViewFrist = adapter.getView(0, null, lv);
        childViewFrist.measure(MeasureSpec.makeMeasureSpec(lv.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headviewheight += childViewFrist.getMeasuredHeight();
        int itemViewHeight = 0;
        int h = 1;
        if (itemscount - h > 1) {
            View childView = adapter.getView(1, null, lv);
            childView.measure(MeasureSpec.makeMeasureSpec(lv.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            headviewheight += (itemscount - h) * childView.getMeasuredHeight();
            itemViewHeight = childView.getMeasuredHeight();
        }
        // The result is at least the screen height minus one item height. For example, title 150,
        // first item 300 and 5 items of 100 give 150+300+4*100 = 850. On a 1920 px screen the
        // floor is 1820, so the bitmap is 1820 px tall.
        int screenHeight = UIUtils.getScreenHeight(waert_view.getContext()) - itemViewHeight;
        if (headviewheight < screenHeight) {
            headviewheight = screenHeight;
        }
        KLog.e("h " + headviewheight + " screenHeight " + screenHeight);
        int iHeight = 0;

        Paint paint;
        Canvas bigcanvas;

        paint = new Paint();
        // Items start out drawn with alpha 0, so waert_view shows through. Once an item crosses
        // screenHeight, its bitmap is filled with the colour and alpha becomes 255. Alpha is never
        // reset, so every later item is opaque too.
        paint.setAlpha(0);
        Bitmap bigbitmap = Bitmap.createBitmap(waert_view.getMeasuredWidth(), headviewheight, Bitmap.Config.RGB_565);
        bigcanvas = new Canvas(bigbitmap);
        waert_view.draw(bigcanvas);

        b4 = shootView(title_view);

        bigcanvas.drawBitmap(b4, 0, iHeight, paint);
        iHeight += b4.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(childViewFrist.getMeasuredWidth(), childViewFrist.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // The first item is compared by its top edge, while later items are compared by their
        // bottom edge.
        if (iHeight > screenHeight) {
            canvas.drawColor(color);
            paint.setAlpha(255);
        }
        childViewFrist.draw(canvas);
        bigcanvas.drawBitmap(bitmap, 0, iHeight, paint);
        iHeight += bitmap.getHeight();

        for (int i = 1; i < itemscount; i++) {
            View childView = adapter.getView(i, null, lv);

            childView.measure(MeasureSpec.makeMeasureSpec(lv.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            childView.layout(0, 0, childView.getMeasuredWidth(), childView.getMeasuredHeight());
            bitmap = Bitmap.createBitmap(childView.getMeasuredWidth(), childView.getMeasuredHeight(), Bitmap.Config.RGB_565);
            canvas = new Canvas(bitmap);
            KLog.e(" iHeight " + iHeight);
            // For example, with screenHeight 1820, an item spanning 1780 to 1880 is the first to
            // be filled and drawn opaquely.
            if ((iHeight + bitmap.getHeight()) > screenHeight) {
                canvas.drawColor(color);
                paint.setAlpha(255);
            }
            childView.draw(canvas);
            bigcanvas.drawBitmap(bitmap, 0, iHeight, paint);
            iHeight += bitmap.getHeight();
        }

        KLog.e("bigbitmap H " + bigbitmap.getHeight());

        return bigbitmap;
    }


}
