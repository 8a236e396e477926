/*
 * Decodes an image stream into a bitmap shrunk by a power-of-two sample size so neither side
 * exceeds the texture limit. The stream is read twice: once for the image bounds, once for the
 * pixels.
 */
package com.mivorio.dev551564.app592879;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {
	static int maxTextureWidth;
	static int maxTextureHeight;

	static int calculateSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		int maxWidth = 0;
		int maxHeight = 0;
		if (maxTextureWidth > 0)
			maxWidth = maxTextureWidth;
		else
			maxWidth = 1024;
		if (maxTextureHeight > 0)
			maxHeight = maxTextureHeight;
		else
			maxHeight = 1024;

		if (1024 > maxWidth)
			reqWidth = maxWidth;
		if (1024 > maxHeight)
			reqHeight = maxHeight;

		// Doubles until both scaled sides fit: a 3000x2000 image with 1024 limits tries 1, then 2,
		// then stops at 4 (750x500).
		while ((height / inSampleSize) > reqHeight
				|| (width / inSampleSize) > reqWidth) {
			inSampleSize *= 2;
		}

		return inSampleSize;
	}

	public static Bitmap decodeSampledBitmap(InputStream stream) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(stream, null, options);
		options.inSampleSize = calculateSampleSize(options, 1024, 1024);
		options.inJustDecodeBounds = false;
		try {
			// Rewinds for the second decode, which needs the stream to support reset; a failure is
			// only logged.
			stream.reset();
		} catch (IOException e) {
			Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
		}

		return BitmapFactory.decodeStream(stream, null, options);
	}
}
