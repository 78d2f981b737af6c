/*
 * Decodes emoji inside HTML tweet text into Spanned objects on a worker pool, caches them by tweet
 * id, and posts the result to a TextView. decodeEmoji shows any cached result at once, then queues
 * a task that waits while lock() is in effect. That task decodes only on first load or when the
 * row position falls inside the range given to setLoadLimit. unlock() wakes waiting tasks through
 * the shared monitor, and restore() turns first-load decoding back on.
 */
package net.bravevel.app.util;

import android.text.Html;
import android.text.Spanned;
import android.util.LruCache;
import android.widget.TextView;

import com.socks.library.KLog;

import net.bravevel.app.emoji.InputHelper;
import net.bravevel.app.factory.ThreadPoolExecutorProxyFactory;

public class EmojiDecodeUtils {
    private long size = Runtime.getRuntime().freeMemory();
    /**
     * Cache capacity comes from the free heap at construction: below 512 bytes it is used as is,
     * otherwise it is divided by 512; e.g. 8,388,608 free bytes gives 16,384.
     */
    private int maxSize = (int) (size < 512 ? size :
            size / (512));

    private LruCache<Long, Spanned> mLruCache = new LruCache<Long, Spanned>(maxSize) {
        @Override
        protected int sizeOf(Long key, Spanned value) {
            // Entries are weighed by the byte length of their plain text in the default charset,
            // so the capacity above counts text bytes, not entries.
            return value.toString().getBytes().length;
        }
    };

    private Object lock = new Object();
    private boolean mAllowLoad = true;
    //保证初次加载数据
    private boolean firstLoad = true;

    private int mStartLoadLimit = 0;
    private int mStopLoadLimit = 0;

    public void setLoadLimit(int startLoadLimit, int stopLoadLimit) {
        // A pair whose start is greater than its stop is ignored and the previous range stays.
        if (startLoadLimit <= stopLoadLimit) {
            mStartLoadLimit = startLoadLimit;
            mStopLoadLimit = stopLoadLimit;
        }
    }

    /**
     * 重置
     */
    public void restore() {
        mAllowLoad = true;
        firstLoad = true;
    }

    /**
     * 锁住
     */
    public void lock() {
        mAllowLoad = false;
        // Clearing firstLoad means tasks released after unlock() decode only positions inside the
        // load range.
        firstLoad = false;
    }

    /**
     * 释放锁
     */
    public void unlock() {
        mAllowLoad = true;
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    /**
     * 表情解析
     * @param position
     * @param tv
     * @param text
     * @param tweetId
     */
    public void decodeEmoji(final int position, final TextView tv, final String text, final long tweetId) {
        // The tag records which tweet this view now shows; the posted update compares against it
        // because list rows are reused for other tweets.
        tv.setTag(tweetId);
        final Spanned spanned = mLruCache.get(tweetId);
        if (spanned != null) {
            tv.setText(spanned);
        }

        // A background decode is queued even on a cache hit, so the cached entry is rebuilt and
        // reposted.
        ThreadPoolExecutorProxyFactory.getThreadPoolExecutorProxy()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        if (!mAllowLoad) {
                            KLog.d("prepare to load");
                            synchronized (lock) {
                                try {
                                    // Blocks until unlock() calls notifyAll on the same monitor.
                                    lock.wait();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (mAllowLoad && firstLoad) {
                            decodeEmoji(tv, position, text, tweetId);
                        }

                        if (mAllowLoad && position <= mStopLoadLimit && position >= mStartLoadLimit) {
                            decodeEmoji(tv, position, text, tweetId);
                        }
                    }
                });
    }

    private void decodeEmoji(final TextView tv, final int position, String text, final long tweetId) {
        // Runs on the worker thread: the HTML is parsed first and the emoji codes in the result
        // are then replaced by InputHelper.
        final Spanned spanned = InputHelper.displayEmoji(tv.getResources(), Html.fromHtml(text));
        mLruCache.put(tweetId, spanned);
        // The text is set through post because TextView may only be changed on the UI thread.
        tv.post(new Runnable() {
            @Override
            public void run() {
                // 判断tag，以免数据混乱
                long tag = (long) (tv.getTag());
                // Skips the update when the view was bound to another tweet while decoding ran.
                if (tag != tweetId) {
                    return;
                }
                tv.setText(spanned);
            }
        });
    }
}
