/*
 * Serves photo pages to a ViewPager, one for each entry in this gallery's photo files array. Each
 * page combines the file path, title and caption at the same index with the gallery's overlay
 * state. instantiateItem asks the superclass for a page, which calls getItem only when none is
 * saved. It then tracks that page by position for getFragment, and destroyItem clears the tracking
 * reference.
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

public final class Gallery86684PagerAdapter extends FragmentStatePagerAdapter {
	final Gallery86684 gallery;
	/**
	 * Keyed by page position; values are WeakReferences, so holding them does not keep destroyed
	 * pages alive, and cleared entries remain in the map.
	 */
	private Map fragments;

	public Gallery86684PagerAdapter(Gallery86684 gallery, FragmentManager fm) {
		super(fm);
		this.gallery = gallery;
		fragments = new HashMap();
	}

	public final Fragment getFragment(int pos) {
		WeakReference ref = (WeakReference)fragments.get(pos);
		return ref != null ? (Fragment)ref.get() : null;
	}

	public final void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		WeakReference ref = (WeakReference)fragments.get(position);
		if (ref != null) {
			ref.clear();
		}
	}

	public final int getCount() {
		return gallery.getResources().getStringArray(R.array.Gallery86684_photo_files).length;
	}

	public final Fragment getItem(int pos) {
		Fragment fragment = null;
		Resources res = gallery.getResources();
		if (res != null) {
			String[] files = res.getStringArray(R.array.Gallery86684_photo_files);
			String[] titles = res.getStringArray(R.array.Gallery86684_photo_titles);
			String[] descs = res.getStringArray(R.array.Gallery86684_photo_captions);
			// The index pos is used on all three arrays, so titles and captions must be no shorter
			// than files, the array that getCount measures.
			if (files != null && titles != null && descs != null) {
				fragment = PhotoViewerFragment.newInstance("Gallery86684/gallery_592879_551564_86684/" + files[pos], 
						titles[pos],
						descs[pos],
						gallery.overlayVisible,
						gallery.overlayMode);
			}
		}
		return fragment;
	}

	public final Object instantiateItem(ViewGroup container, int position) {
		Object fragment = super.instantiateItem(container, position);
		if (fragment != null) {
			PhotoViewerFragment viewFrag = (PhotoViewerFragment)fragment;
			WeakReference ref = (WeakReference)fragments.get(position);
			if (ref != null) {
				ref.clear();
			}

			fragments.put(position, new WeakReference(viewFrag));
		}
		return fragment;
	}
}
