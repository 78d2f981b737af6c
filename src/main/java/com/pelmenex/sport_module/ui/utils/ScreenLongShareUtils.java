/*
 * Renders one or more views into one bitmap, stacked top to bottom, saves it to the device's image
 * store and opens a share chooser. The other two methods call it with a single view and a fixed
 * background.
 */
package com.pelmenex.sport_module.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

public class ScreenLongShareUtils {

    public static void shareScreenByMultiViews(Context context, View[] views, int[] backgroundColors) {
        // The bitmap is as wide as the widest view and as tall as all the views together; a view
        // not yet laid out counts as 0, and if the total is 0, nothing is shared.
        int width = 0;
        int height = 0;
        for (View view : views) {
            width = Math.max(width, view.getWidth());
            height += view.getHeight();
        }
        if (width == 0 || height == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int top = 0;
        // backgroundColors is indexed like views and needs at least as many entries. Each view is
        // shifted down by the heights above it and clipped to its own height, so its background
        // fill stays inside its slot.
        for (int i = 0; i < views.length; i++) {
            canvas.save();
            canvas.translate(0, top);
            canvas.clipRect(0, 0, width, views[i].getHeight());
            canvas.drawColor(backgroundColors[i]);
            views[i].draw(canvas);
            canvas.restore();
            top += views[i].getHeight();
        }
        // insertImage returns null when the image is not stored, and the method then stops without
        // sharing.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share", null);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        // The new-task flag lets a context that is not an activity start the chooser.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Shares one view, whole (e.g. a scroll view's page). */
    public static void shareScreenView(Context context, View view) {
        shareScreenByMultiViews(context, new View[]{view}, new int[]{0xFFFFFFFF});
    }

    /** Shares the activity's page (its content, below the status bar). */
    public static void shotActivityNoStatusBar(android.app.Activity activity, Context context) {
        View content = activity.findViewById(android.R.id.content);
        shareScreenByMultiViews(context, new View[]{content}, new int[]{0xFFFFFFFF});
    }
}
