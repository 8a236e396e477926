package com.mivorio.dev551564.app592879;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Manages image loading and caching
 */
public class ImageLoader {

    /**
     * Uses the fully qualified class name as the log tag.
     */
    static final String TAG = ImageLoader.class.getName();

    // Thread management
    final Handler handler = new Handler();
    /**
     * Every thread started below runs this same worker, which reads its queue through this loader.
     */
    private final LoadWorker worker = new LoadWorker(this);
    WeakReference contextRef = null;
    private Thread thread = new Thread(worker);

    // Resources
    final BitmapCache cache;
    final ArrayList pendingRequests;

    /**
     * Instances are built only through create, which supplies an in-memory cache.
     */
    private ImageLoader(BitmapCache cache, Context context) {
        this.cache = cache;
        pendingRequests = new ArrayList();
        contextRef = new WeakReference(context);
    }

    public static ImageLoader create(Context context) {
        return new ImageLoader(new MemoryBitmapCache(), context);
    }

    // Main interface

    /**
     * Loads a drawable asynchronously. If the drawable is already in cache, the method returns it immediately.
     * If it's not cached, the drawable will be returned as null and callback.onLoaded will be called later.
     *
     * @param resourceName Path to the drawable asset
     * @param callback Callback to be called when drawable is loaded.
     * @return Drawable reference, or null if the drawable is not ready yet.
     */
    public final BitmapDrawable loadDrawable(String resourceName, BitmapLoadListener callback) {
        // Use cached drawable if available
        if (cache.contains(resourceName)) {
            Bitmap bmp = cache.get(resourceName);
            // A key can be present while its bitmap is gone, so a null bitmap falls through to a
            // fresh load.
            if  (bmp != null)
                return new BitmapDrawable(bmp);
        }

        // Schedule drawable load
        LoadRequest request = new LoadRequest(this, resourceName, callback);
        // The worker drains the same list, so both change it only under its lock.
        synchronized (pendingRequests) {
            pendingRequests.add(request);

            // A Thread can start only once, so a finished thread is replaced by a new one over the
            // same worker. A request that finds the list empty gets a new thread too, as a running
            // worker may have just found the list empty and be about to end.
            if (this.thread.getState() == Thread.State.NEW) {
                this.thread.start();
            } else if (this.thread.getState() == Thread.State.TERMINATED || pendingRequests.size() == 1) {
                this.thread = new Thread(worker);
                this.thread.start();
            }
        }

        // Null means the callback will run later, posted through this loader's handler.
        return null;
    }

}
