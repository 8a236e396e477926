/*
 * Supplies a ViewPager with one photo viewer fragment per entry in this gallery's photo file
 * array. getItem builds each page from the file, title and caption at the same index, plus the
 * gallery's overlay and display settings. instantiateItem stores each non-null fragment the base
 * adapter returns under its position as a weak reference, getCachedFragment reads it back, and
 * destroyItem clears it.
 */
package com.mivorio.dev551564.app592879;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery86674PagerAdapter extends FragmentStatePagerAdapter {

    final Gallery86674 gallery;
    /**
     * Maps an Integer position to a WeakReference of that page's fragment; entries are cleared but
     * never removed.
     */
    private Map fragments;

    public Gallery86674PagerAdapter(Gallery86674 gallery, FragmentManager fm) {
        super(fm);
        this.fragments = new HashMap();
        this.gallery = gallery;
    }

    /**
     * Null when the position was never instantiated, has been destroyed, or its fragment was
     * collected.
     */
    public final Fragment getCachedFragment(int position) {
        WeakReference fragRef = (WeakReference) this.fragments.get(position);

        Fragment fr = null;

        if (fragRef != null) {
            fr = (Fragment) fragRef.get();
        }

        return fr;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

        WeakReference oldRef = (WeakReference) this.fragments.get(position);

        if (oldRef != null) {
            oldRef.clear();
        }
    }

    @Override
    public final int getCount() {
        // Titles and captions are read at the same index, so each needs at least as many entries
        // as the file array.
        return this.gallery.getResources().getStringArray(R.array.Gallery86674_photo_files).length;
    }

    @Override
    public final Fragment getItem(int position) {
        PhotoViewerFragment photoViewerFragment = null;

        Resources resources = this.gallery.getResources();

        if (resources != null) {
            String[] fileNamesArray = resources.getStringArray(R.array.Gallery86674_photo_files);
            String[] titlesArray = resources.getStringArray(R.array.Gallery86674_photo_titles);
            String[] captionsArray = resources.getStringArray(R.array.Gallery86674_photo_captions);

            if (fileNamesArray != null && titlesArray != null && captionsArray != null) {

                // The asset path is the gallery folder plus the file name, so "a.jpg" gives
                // "Gallery86674/gallery_592879_551564_86674/a.jpg".
                photoViewerFragment = PhotoViewerFragment.newInstance("Gallery86674/gallery_592879_551564_86674/" + fileNamesArray[position], titlesArray[position], captionsArray[position], this.gallery.overlaysVisible, this.gallery.displayOption);
            }
        }

        return photoViewerFragment;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The base class either returns a fragment it already holds or calls getItem, so recording
        // the result here covers both cases.
        Object fragment = super.instantiateItem(container, position);

        if (fragment != null) {
            PhotoViewerFragment photoViewerFragment = (PhotoViewerFragment) fragment;

            WeakReference oldRef = (WeakReference) this.fragments.get(position);

            if (oldRef != null) {
                oldRef.clear();
            }

            this.fragments.put(position, new WeakReference(photoViewerFragment));
        }

        return fragment;
    }

}
