/*
 * One gallery screen. GalleryActivity.onCreate gets its pager adapter and wallpaper receiver from
 * here. A tap flips overlayVisible and a long press raises wallpaperPending, both through the
 * overridden hooks, and the receiver later lowers the flag.
 */
package com.mivorio.dev551564.app592879;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * A gallery whose adapter and receiver read overlayVisible, overlayMode and wallpaperPending.
 */
public final class Gallery86681 extends GalleryActivity {

    boolean overlayVisible = true;
    int overlayMode = 0;
    boolean wallpaperPending = false;

    // Called by the receiver once the wallpaper is set.
    final void onWallpaperSet() {
        wallpaperPending = false;
    }

    @Override
    final PagerAdapter createAdapter() {
        return new Gallery86681PagerAdapter(this, getSupportFragmentManager());
    }

    @Override
    final BroadcastReceiver createReceiver() {
        return new Gallery86681WallpaperReceiver(this);
    }

    @Override
    final Fragment getPage(int position) {
        // The adapter's fragment at this position; GalleryActivity treats null as a page that is
        // not alive.
        return ((Gallery86681PagerAdapter) pager.getAdapter()).getFragment(position);
    }

    @Override
    final boolean toggleOverlays() {
        overlayVisible = !overlayVisible;
        // The flipped value goes back to onClick, which applies it to every live page.
        return overlayVisible;
    }

    @Override
    final void setWallpaperPending(boolean pending) {
        // Set true before the wallpaper stream is written, and false again if that write fails.
        wallpaperPending = pending;
    }
}
