/*
 * One gallery screen, built on GalleryActivity: the superclass's onCreate asks it for its pager
 * adapter and wallpaper receiver, while taps flip overlaysVisible and long presses set
 * settingWallpaper through the overridden hooks.
 */
package com.mivorio.dev551564.app592879;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * A gallery whose adapter and receiver read overlaysVisible, displayOption and settingWallpaper.
 */
public final class Gallery86676 extends GalleryActivity {

    boolean overlaysVisible = true;
    int displayOption = 0;
    boolean settingWallpaper = false;

    @Override
    final PagerAdapter createAdapter() {
        return new Gallery86676PagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    final BroadcastReceiver createReceiver() {
        return new Gallery86676WallpaperReceiver(this);
    }

    @Override
    final Fragment getPage(int position) {
        // The cached fragment for the position, or null if the adapter has none yet; onClick skips
        // nulls.
        return ((Gallery86676PagerAdapter) pager.getAdapter()).getCachedFragment(position);
    }

    @Override
    final boolean toggleOverlays() {
        // Returns the flipped flag so the caller can apply it to each page.
        overlaysVisible = !overlaysVisible;
        return overlaysVisible;
    }

    @Override
    final void setWallpaperPending(boolean pending) {
        settingWallpaper = pending;
    }

    /**
     * Clears the pending flag; this method is not an override of the superclass.
     */
    final void onWallpaperSet() {
        settingWallpaper = false;
    }
}
