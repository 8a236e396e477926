package com.mivorio.dev551564.app592879;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Shows the success toast for a pending wallpaper request.
 */
final class Gallery86683WallpaperReceiver extends BroadcastReceiver {
	final Gallery86683 gallery;
    
	Gallery86683WallpaperReceiver(Gallery86683 slideshow) {
    	super();
    	gallery = slideshow;
    }
    
	public final void onReceive(Context context, Intent intent) {
    	// Ignored unless gallery.wallpaperPending is set, so only a pending request shows the
    	// toast and calls onWallpaperSet.
    	if (gallery.wallpaperPending) {
    		Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            gallery.onWallpaperSet();
    	}
    }
}
