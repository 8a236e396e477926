/*
 * Drives both gallery activities the way a user reaches them, by clicking their dashboard row, and
 * checks paging, overlay toggling and wallpaper setting through synthetic touches. open turns the
 * click into the started intent, builds that activity and waits with StartApp.settle so photo
 * loads have landed. page, pixel and pending then read state off whatever page the pager currently
 * shows. Each test loops over the kinds, indexing ROWS and COLOURS with the same kind index, so
 * the two arrays must stay in the same order.
 */
package com.mivorio.dev551564.app592879;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    // The dashboard rows of the two kinds of gallery: 86674 and 86681.
    private static final int[] ROWS = {0, 2};
    /**
     * Expected colour at pixel (10, 10) of photos one and two, indexed [kind][position] in step
     * with ROWS; the wallpaper test checks the first of each pair.
     */
    private static final int[][] COLOURS = {{0xffc0392b, 0xffe67e22}, {0xff8e44ad, 0xff2c3e50}};

    // Opens the gallery at a dashboard row as a click there does.
    private GalleryActivity open(int row) throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ListView list = dashboard.getListView();
        // The row index serves as both position and id; under Robolectric the dashboard only
        // records the started intent, which is read back next.
        list.performItemClick(list.getChildAt(row), row, row);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        // The gallery class is taken from the intent, so the test follows whatever class the
        // dashboard picks for that row.
        Class gallery = Class.forName(intent.getComponent().getClassName());
        GalleryActivity activity = (GalleryActivity) Robolectric.buildActivity(gallery.asSubclass(Activity.class), intent).setup().get();
        // Without settling, the photo decoded off the main thread may not yet be on the page's
        // image view.
        StartApp.settle();
        return activity;
    }

    private static PhotoViewerFragment page(GalleryActivity gallery) {
        // Reads the pager's current position each time, so it reflects any setCurrentItem made
        // before the call.
        return (PhotoViewerFragment) gallery.getPage(gallery.pager.getCurrentItem());
    }

    private static int pixel(PhotoViewerFragment page) {
        // Casts to BitmapDrawable, which only holds once the load has finished and set the photo.
        return ((BitmapDrawable) page.imageView.getDrawable()).getBitmap().getPixel(10, 10);
    }

    private static boolean pending(GalleryActivity gallery) {
        // The two gallery classes keep the pending-request flag in different fields; any other
        // GalleryActivity subclass would fail the cast.
        return gallery instanceof Gallery86674 ? ((Gallery86674) gallery).settingWallpaper : ((Gallery86681) gallery).wallpaperPending;
    }

    // A tap lifts the finger at once; a long press keeps it down.
    private static void press(View view, boolean hold) {
        long t = SystemClock.uptimeMillis();
        // A single pointer at (100, 100), inside the image view.
        StartApp.touch(view, t, t, MotionEvent.ACTION_DOWN, 100F, 100F);
        if (!hold) {
            StartApp.touch(view, t, t + 50, MotionEvent.ACTION_UP, 100F, 100F);
        }
        // Advancing the clock a second lets tap detection complete, or with the finger still down,
        // lets the long press fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void aGalleryPagesThroughItsPhotosWithTitlesAndCaptions() throws Exception {
        String[] names = {"coastline", "mountains"};
        for (int kind = 0; kind < 2; kind++) {
            GalleryActivity gallery = open(ROWS[kind]);
            // Three photos per gallery, though the loop checks only the first two; the third is
            // the wide one used in the overlay test.
            assertEquals(3, gallery.pager.getAdapter().getCount());
            for (int position = 0; position < 2; position++) {
                gallery.pager.setCurrentItem(position);
                StartApp.settle();
                PhotoViewerFragment page = page(gallery);
                // Captions count from 1 while positions count from 0, e.g. kind 0 at position 1
                // gives "Photo 2 of the coastline gallery".
                assertEquals("Photo " + (position + 1) + " of the " + names[kind] + " gallery", page.captionView.getText().toString());
                assertTrue(page.titleView.getText().toString().endsWith(" " + (position + 1)));
                assertEquals(View.VISIBLE, page.titleView.getVisibility());
                assertEquals(View.VISIBLE, page.captionView.getVisibility());
                assertEquals(COLOURS[kind][position], pixel(page));
            }
        }
    }

    @Test
    public void aTapTogglesTheOverlaysOfLiveAndLaterPages() throws Exception {
        for (int row : ROWS) {
            GalleryActivity gallery = open(row);
            PhotoViewerFragment first = page(gallery);
            press(first.imageView, false);
            assertEquals(View.GONE, first.titleView.getVisibility());
            assertEquals(View.GONE, first.captionView.getVisibility());
            // Position 2 was not the live page at the time of the tap, so this checks a page
            // created later starts with overlays hidden.
            gallery.pager.setCurrentItem(2);
            StartApp.settle();
            PhotoViewerFragment later = page(gallery);
            assertEquals(View.GONE, later.titleView.getVisibility());
            // The third photo, 2048 pixels wide, is decoded at half size.
            assertEquals(1024, ((BitmapDrawable) later.imageView.getDrawable()).getBitmap().getWidth());
            // A second tap on the later page shows both overlays again, so the hidden state is a
            // toggle the pages share.
            press(later.imageView, false);
            assertEquals(View.VISIBLE, later.titleView.getVisibility());
            assertEquals(View.VISIBLE, later.captionView.getVisibility());
        }
    }

    @Test
    public void aLongPressSetsTheWallpaperAndTheBroadcastEndsTheRequest() throws Exception {
        for (int kind = 0; kind < 2; kind++) {
            GalleryActivity gallery = open(ROWS[kind]);
            ShadowToast.reset();
            // A wallpaper broadcast with no request pending must be ignored, producing no toast.
            gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
            StartApp.settle();
            assertNull(ShadowToast.getLatestToast());

            // Holding the finger down makes the press a long press, which starts the wallpaper
            // request.
            press(page(gallery).imageView, true);
            assertTrue(pending(gallery));
            WallpaperManager wallpaper = WallpaperManager.getInstance(gallery);
            // The shadow WallpaperManager keeps the bitmap that was set, so its pixel shows the
            // first photo became the system wallpaper.
            assertEquals(COLOURS[kind][0], shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(10, 10));
            gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
            StartApp.settle();
            assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
            assertFalse(pending(gallery));

            // A photo that can't be read ends the request at once.
            page(gallery).getArguments().putString(PhotoViewerFragment.ASSET_PATH, "missing.png");
            // With the page's arguments pointing at an unreadable asset, the flag must already be
            // false without any broadcast.
            press(page(gallery).imageView, true);
            assertFalse(pending(gallery));
        }
    }
}
