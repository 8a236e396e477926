/*
 * Keeps bitmaps in memory behind soft references keyed by resource name; each method locks the
 * cache, so the loader thread and UI callers can share it.
 */
package com.mivorio.dev551564.app592879;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * In-memory bitmap cache
 */
public final class MemoryBitmapCache implements BitmapCache {

    private final HashMap bitmaps;

    public MemoryBitmapCache() {
        bitmaps = new HashMap();
    }

    @Override
    public final synchronized Bitmap get(String resourceName) {
        // Needs a prior contains check; a soft reference the collector has cleared yields null.
        return (Bitmap) ((SoftReference)bitmaps.get(resourceName)).get();
    }

    @Override
    public final synchronized void put(String resourceName, Bitmap bmp) {
        bitmaps.put(resourceName, new SoftReference(bmp));
    }

    @Override
    public final synchronized boolean contains(String resourceName) {
        return bitmaps.containsKey(resourceName);
    }
}
