package com.mivorio.dev551564.app592879;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Shows the success toast for a pending wallpaper request.
 */
final class Gallery87051WallpaperReceiver extends BroadcastReceiver {
	final Gallery87051 gallery;
    
	private Gallery87051WallpaperReceiver(Gallery87051 slideshow) {
    	super();
    	gallery = slideshow;
    }

	// Package-level entry point to the private constructor
	Gallery87051WallpaperReceiver(Gallery87051 slideshow, byte ignored) {
		this(slideshow);
	}
    
	public final void onReceive(Context context, Intent intent) {
    	// Ignored unless gallery.wallpaperPending is set, so only a pending request shows the
    	// toast and calls access$2700.
    	if (gallery.wallpaperPending) {
    		Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            Gallery87051.access$2700(gallery);
    	}
    }
}
