/*
 * Holds one dashboard row's title, subtitle and thumbnail views, stored on the row by setTag.
 */
package com.mivorio.dev551564.app592879;

import android.widget.ImageView;
import android.widget.TextView;

final class DashboardViewHolder {
    TextView titleView = null;
    TextView subtitleView = null;
    ImageView thumbnailView = null;
    int position = 0;
}
