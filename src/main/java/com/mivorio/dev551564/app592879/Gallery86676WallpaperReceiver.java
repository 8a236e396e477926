/*
 * Broadcast receiver held by a gallery screen: when a broadcast arrives while the gallery's
 * settingWallpaper flag is set, it shows a success toast and calls onWallpaperSet; otherwise it
 * does nothing.
 */
package com.mivorio.dev551564.app592879;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery86676WallpaperReceiver extends BroadcastReceiver {

    final Gallery86676 gallery;

    Gallery86676WallpaperReceiver(Gallery86676 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.gallery.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();

            this.gallery.onWallpaperSet();

            return;
        }
    }
}
