/*
 * Contract for storing, fetching and checking bitmaps keyed by resource name.
 */
package com.mivorio.dev551564.app592879;

import android.graphics.Bitmap;

/**
 * Bitmap cache interface
 */
public interface BitmapCache {
    Bitmap get(String resourceName);
    void put(String resourceName, Bitmap bmp);
    boolean contains(String resourceName);
}
