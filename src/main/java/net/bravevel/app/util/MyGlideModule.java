/*
 * Sets Glide's global options when Glide builds its instance: a dedicated view tag id, a memory
 * cache and bitmap pool at 90% of Glide's computed defaults, a 200 MiB disk cache in internal
 * storage and ARGB_8888 decoding.
 */
package net.bravevel.app.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;
import com.telrevio.healthy.R;

public class MyGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Glide stores its request under this id, so the plain View.setTag stays free for callers.
        ViewTarget.setTagId(R.id.glide_tag_id);
        MemorySizeCalculator calculator = new MemorySizeCalculator(context);
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        // Both sizes shrink to 90% and are truncated; e.g. a 20,000,000-byte default becomes
        // 18,000,000.
        defaultMemoryCacheSize = (int) (0.9 * defaultMemoryCacheSize);
        defaultBitmapPoolSize = (int) (0.9 * defaultBitmapPoolSize);
        builder.setMemoryCache(new LruResourceCache(defaultMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(defaultBitmapPoolSize));
        // 200 * 1024 * 1024 is 209,715,200 bytes.
        int diskCacheSize = 200 * 1024 * 1024;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context,  diskCacheSize));
        // ARGB_8888 uses 4 bytes per pixel and keeps alpha and full colour.
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);

    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
