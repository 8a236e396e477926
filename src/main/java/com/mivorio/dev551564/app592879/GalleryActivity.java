/*
 * Sets up the shared gallery screen. onCreate builds the image loader, inflates the layout,
 * installs the subclass's pager adapter and registers its receiver for wallpaper changes until
 * onDestroy. A tap flips the subclass's overlay flag and applies it to every live page. A long
 * press marks a wallpaper request pending and streams the current page's asset to
 * WallpaperManager.
 */
package com.mivorio.dev551564.app592879;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * What the six galleries share: a pager over the photos, the overlay toggle on a tap and the
 * wallpaper request on a long press. Each gallery keeps the flags under the names that its own
 * adapter and receiver read.
 */
abstract class GalleryActivity extends FragmentActivity implements View.OnClickListener, View.OnLongClickListener {

    // One loader for all pages, so a page seen before comes from its cache.
    ImageLoader imageLoader;
    ViewPager pager;
    private BroadcastReceiver receiver;

    abstract PagerAdapter createAdapter();

    abstract BroadcastReceiver createReceiver();

    /**
     * The live page at this position, or null.
     */
    abstract Fragment getPage(int position);

    /**
     * Flips the overlay flag and returns its new value.
     */
    abstract boolean toggleOverlays();

    abstract void setWallpaperPending(boolean pending);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before the adapter is set, because each page reads gallery.imageLoader when its
        // view is created.
        imageLoader = ImageLoader.create(this);
        setContentView(R.layout.gallery);
        pager = (ViewPager) findViewById(R.id.gallery_pager);
        pager.setAdapter(createAdapter());
        // The instance is kept so that onDestroy unregisters exactly the receiver that was
        // registered.
        receiver = createReceiver();
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public final void onClick(View view) {
        boolean visible = toggleOverlays();
        // Every adapter position is visited, not only the current one; pages that getPage returns
        // as null are skipped.
        for (int position = 0; position < pager.getAdapter().getCount(); position++) {
            PhotoViewerFragment page = (PhotoViewerFragment) getPage(position);
            if (page != null) {
                page.setOverlaysVisible(visible);
            }
        }
    }

    /**
     * Gives the current page's photo to the wallpaper manager; the receiver ends the request when
     * the wallpaper-changed broadcast comes.
     */
    @Override
    public final boolean onLongClick(View view) {
        PhotoViewerFragment page = (PhotoViewerFragment) getPage(pager.getCurrentItem());
        // Raised before the stream is opened, so the flag is already set when the
        // wallpaper-changed broadcast comes.
        setWallpaperPending(true);
        try {
            InputStream stream = getAssets().open(page.getArguments().getString(PhotoViewerFragment.ASSET_PATH));
            try {
                WallpaperManager.getInstance(this).setStream(stream);
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            // A missing asset or a failed write ends the request here, because no broadcast will
            // come to clear the flag.
            setWallpaperPending(false);
        }
        // The long press is always reported as consumed, whether or not the wallpaper was set.
        return true;
    }
}
