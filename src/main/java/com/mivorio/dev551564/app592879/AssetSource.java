/*
 * Decodes one dashboard thumbnail: the position indexes the string array of asset paths, and the
 * opened asset stream goes to ImageUtils for a sampled decode.
 */
package com.mivorio.dev551564.app592879;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the dashboard thumbnail for a position from the app's assets.
 */
final class AssetSource {

    final Context context;

    AssetSource(Context context) {
        this.context = context;
    }

    final Bitmap decode(int position) throws IOException {
        String[] paths = context.getResources().getStringArray(R.array.activity_000_thumbnails);
        InputStream stream = context.getAssets().open(paths[position]);
        try {
            return ImageUtils.decodeSampledBitmap(stream);
        } finally {
            // Closing in finally releases the asset even when decoding throws.
            stream.close();
        }
    }
}
