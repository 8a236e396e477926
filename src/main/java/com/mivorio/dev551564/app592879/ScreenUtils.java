package com.mivorio.dev551564.app592879;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Utilities for working with the screen on which the app is currently running.
 */
public final class ScreenUtils {

    /**
     * Checks to see if the device has a small screen (a display height of at most 500 pixels) or not.
     * @param context - The context from which information about the display will be retrieved. If null,
     *                  the screen is not treated as small.
     * @return true if the screen is small; false otherwise.
     */
    public static boolean isSmallScreen(final Context context) {
        DisplayMetrics display = new DisplayMetrics();

        if (context != null) {
            if (context instanceof Activity) {
                /* Get the metrics of the default display if we have an activity. */
                WindowManager windowManager = ((Activity) context).getWindowManager();

                // Fills the existing DisplayMetrics object in place rather than returning new
                // metrics.
                windowManager.getDefaultDisplay().getMetrics(display);
            } else {
                /* Otherwise, if we just have a context, use its resources. */
                Resources resources = context.getResources();

                if (resources != null) {
                    display = resources.getDisplayMetrics();
                }
            }
        }

        // A null context yields false even though display is never null; height is in raw pixels,
        // so 480 counts as small and 800 does not.
        return (context != null && display != null && display.heightPixels <= 500);
    }

}
