// Stand-in for kjframe's image loader (org.kymjs.kjframe, not served): loads an image URL (through ServerSetting)
// with OkHttp off the main thread, keeps it in a memory cache and a disk cache (the app's cache dir, "KJBitmap"),
// shows it in the ImageView and reports to the BitmapCallBack on the main thread.
package org.kymjs.kjframe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.pelmenex.lib_common.utils.ServerSetting;

import org.kymjs.kjframe.bitmap.BitmapCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class KJBitmap {
    private static final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private static final ExecutorService pool = Executors.newFixedThreadPool(3);
    private static final OkHttpClient client = new OkHttpClient();
    private static File diskDir;
    private final Handler main = new Handler(Looper.getMainLooper());

    public void display(final View imageView, final String url, final BitmapCallBack callBack) {
        if (diskDir == null) diskDir = new File(imageView.getContext().getCacheDir(), "KJBitmap");
        if (callBack != null) callBack.onPreLoad();
        Bitmap cached = memory.get(url);
        if (cached != null) {
            done(imageView, cached, null, callBack);
            return;
        }
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    bitmap = load(url);
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap b = bitmap;
                final Exception err = b == null && error == null ? new IOException("cannot decode " + url) : error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        done(imageView, b, err, callBack);
                    }
                });
            }
        });
    }

    private static Bitmap load(String url) throws IOException {
        File file = new File(diskDir, Integer.toHexString(url.hashCode()));
        if (!file.exists()) {
            // Unlike kjframe, which requests the URL as it is passed in, this stub first maps it
            // through the app's ServerSetting.url.
            Response response = client.newCall(new Request.Builder().url(ServerSetting.url(url)).build()).execute();
            try {
                if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code() + " for " + url);
                diskDir.mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                try {
                    out.write(response.body().bytes());
                } finally {
                    out.close();
                }
            } finally {
                response.close();
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap != null) memory.put(url, bitmap);
        return bitmap;
    }

    private static void done(View view, Bitmap bitmap, Exception error, BitmapCallBack callBack) {
        if (bitmap != null) {
            if (view instanceof ImageView) ((ImageView) view).setImageBitmap(bitmap);
            if (callBack != null) callBack.onSuccess(bitmap);
        } else if (callBack != null) {
            callBack.onFailure(error);
        }
        if (callBack != null) callBack.onFinish();
    }

    /** Empties the memory and disk caches. */
    public void cleanCache() {
        memory.evictAll();
        File[] files = diskDir == null ? null : diskDir.listFiles();
        if (files != null) {
            for (File f : files) f.delete();
        }
    }
}
