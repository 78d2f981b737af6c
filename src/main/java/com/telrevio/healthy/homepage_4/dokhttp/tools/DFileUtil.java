/*
 * Reads and writes files in one cache directory held in the static cachePath, and renders a
 * ListView into a single tall bitmap. getDiskCacheDir or setCachePath must run first, since every
 * save, remove and lookup builds its path from cachePath. Response bodies and strings are streamed
 * through Okio, bitmaps are written as JPEG, and getListViewBitmap measures adapter views
 * offscreen to size and stack them.
 */
package com.telrevio.healthy.homepage_4.dokhttp.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.CloseUtils;
import com.telrevio.healthy.gps_4.utils.UIUtils;
import com.telrevio.healthy.homepage_4.video.DensityUtil;
import com.socks.library.KLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * 文件管理器
 */
public class DFileUtil {

    private static final String TAG = DFileUtil.class.getName();
    /**
     * Stays empty until getDiskCacheDir or setCachePath assigns it; the last of those calls wins
     * for every file method.
     */
    public static String cachePath = "";

    /**
     * 默认缓存目录
     * @param context
     * @return
     */
    public static String getDiskCacheDir(Context context) {
//    /storage/emulated/0/Android/data/应用包名/cache
        try {
            // Prefers the app-specific external cache when it exists and storage is mounted or not
            // removable; otherwise, or if reading it throws, the internal cache is used. If that
            // also throws, the outer catch keeps the previous cachePath and returns it.
            if ((context.getExternalCacheDir() != null)
                    && (Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState()) || !Environment
                    .isExternalStorageRemovable())) {
                try {
                    cachePath =  context.getExternalCacheDir().getPath();
                } catch (Exception e) {
                    e.printStackTrace();
                    cachePath = context.getCacheDir().getPath();
                }
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachePath;
    }

    /**
     * 自定义缓存目录
     * @param path
     */
    public static void setCachePath(String path){
        File file = new File(path);
        // An existing plain file at the path throws; an existing directory is accepted, and mkdirs
        // creates any missing parents.
        if(file.exists() && !file.isDirectory()){
            throw new RuntimeException("custom setCachePath is Error");
        }
        file.mkdirs();
        cachePath = path;
    }

    /**
     * 保存文件
     * @param response
     * @param saveName
     */
    public static void saveFile(Response response, String saveName) {
        Log.e(TAG,"setCachePath is "+cachePath);
        BufferedSource source = null;
        BufferedSink sink = null;
        // Writes the whole response body to cachePath/saveName, replacing any file of that name.
        // On an IOException the partial file is deleted, and the exception is swallowed, so the
        // caller cannot tell whether the file was written.
        File file = new File(cachePath+"/"+saveName);
        try {
            source = response.body().source();
            sink = Okio.buffer(Okio.sink(file));
            sink.writeAll(source);
            sink.close();
            source.close();
        } catch (IOException e) {
            e.printStackTrace();
            CloseUtils.closeIOQuietly(sink);
            file.delete();
        } finally {
            CloseUtils.closeIOQuietly(sink);
            CloseUtils.closeIOQuietly(source);
        }
    }

    /**
     * 保存到文件夹并命名
     * @param content   内容
     */
    public static String saveFile(String content,String saveName) {
        Log.e(TAG,"setCachePath is "+cachePath);
        BufferedSink sink = null;
        String path = null;
        try {
            // Returns the absolute path of the written file, or null when opening or writing
            // fails; an existing file with the same name is overwritten.
            File file = new File(cachePath+"/"+saveName);
            sink = Okio.buffer(Okio.sink(file));
            sink.writeUtf8(content);
            sink.close();
            path = file.getAbsolutePath();
           return path;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 删除文件
     * @param pic_name
     */
    public static void removeFile(String  pic_name){
        File file = new File(cachePath,pic_name);
        if(file.exists()){
            file.delete();
        }
    }

    /**
     * 路径存在文件返回File，不存在文件返回null
     * @param filename
     * @return
     */
    public static File isExistFile(String filename) {
        File file = new File(cachePath, filename);
        if (!file.exists()) {
            file = null;
        }
        return file;
    }

    /**
     * Saves as JPEG at quality 90, deleting any older file first. The bitmap is recycled on
     * success and before a FileNotFoundException is rethrown, so callers must not draw it
     * afterwards; other IOExceptions are swallowed and the File is still returned.
     */
    public static  File saveBitmap(Bitmap bitmap,String bitName) throws IOException {
        File file = new File(cachePath, bitName);

        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try{
            out = new FileOutputStream(file);
            if(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out))
            {
                out.flush();
                out.close();
            }
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            bitmap.recycle();
            throw e;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            CloseUtils.closeIOQuietly(out);
        }
        bitmap.recycle();
        return file;
    }

    /**
     * 遍历 listView 汇总所有item构成一个长图 bitmap
     * @param listview
     * @param share_color
     * @return
     */
    public static Bitmap getListViewBitmap(ListView listview,int share_color ){
        ListAdapter adapter = listview.getAdapter();
        int itemscount = adapter.getCount();
        int allitemsheight = 0;

        Context context = listview.getContext();
        int color_bg = context.getResources().getColor(share_color);
        Paint paint = new Paint();
        // A 20dp top margin: iHeight begins as the first item's y offset and then advances by each
        // drawn item's height.
        int iHeight = DensityUtil.dip2px(context,20);
        // Requires at least one adapter item, because item 0 is always built. Each view is
        // measured at the list's exact width with unbounded height to get its natural height.
        View childView = adapter.getView(0, null, listview);
        childView.measure(
                View.MeasureSpec.makeMeasureSpec(listview.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        childView.layout(0, 0, childView.getMeasuredWidth(),
                childView.getMeasuredHeight());
        allitemsheight += childView.getMeasuredHeight() ;
        KLog.e("allitemsheight "+allitemsheight);
        // Estimates the total from item 0 plus item 1's height times the remaining count. With 5
        // items, item 0 at 100px, item 1 at 80px and a 60px margin: 100 + 80×4 + 60 = 480. Item 1
        // is only counted when there are more than two items.
        int main_count = itemscount-1 ;
        if(main_count > 1){
            View childView1 = adapter.getView(1, null, listview);
            childView1.measure(
                    View.MeasureSpec.makeMeasureSpec(listview.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
             allitemsheight += (childView1.getMeasuredHeight() * main_count);
        }
      allitemsheight +=iHeight ;

        int screenHeight = UIUtils.getScreenHeight(context);
        KLog.e("screenHeight "+screenHeight);
        // Short content is padded to the screen height, so on a 1920px screen the 480px example
        // becomes 1920.
        if(allitemsheight < screenHeight){
            allitemsheight = screenHeight;
        }
        Bitmap bigbitmap = Bitmap.createBitmap(listview.getMeasuredWidth(), allitemsheight,
                Bitmap.Config.RGB_565);

        Canvas bigcanvas = new Canvas(bigbitmap);

        // Each item is drawn onto its own bitmap prefilled with share_color's resolved color, then
        // copied into the big canvas at the running offset.
        Bitmap bitmap = Bitmap.createBitmap(childView.getMeasuredWidth(),
                childView.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color_bg);
        childView.draw(canvas);
        KLog.e("iHeight "+iHeight);
        bigcanvas.drawBitmap(bitmap, 0f, iHeight, paint);

        iHeight += bitmap.getHeight();

        KLog.e("allitemsheight "+allitemsheight+" itemscount "+itemscount);
        // Later items advance the offset by their own measured heights, so the stacked total can
        // differ from the estimate above; anything drawn past the bitmap's bottom edge is clipped
        // by the canvas.
        for (int i = 1; i < itemscount; i++) {
            childView = adapter.getView(i, null, listview);
            childView.measure(
                    View.MeasureSpec.makeMeasureSpec(listview.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
            childView.layout(0, 0, childView.getMeasuredWidth(),
                    childView.getMeasuredHeight());

            bitmap = Bitmap.createBitmap(childView.getMeasuredWidth(),
                    childView.getMeasuredHeight(), Bitmap.Config.RGB_565);
            Canvas canvas1 = new Canvas(bitmap);
            canvas1.drawColor(color_bg);
            childView.draw(canvas1);
            KLog.e("iHeight "+iHeight);
            bigcanvas.drawBitmap(bitmap, 0f, iHeight, paint);

            iHeight += bitmap.getHeight();
        }


        return bigbitmap;
    }
}
