/*
 * Delivers a thumbnail to a dashboard row only if the row still belongs to the requested position,
 * so recycled rows never show another row's image.
 */
package com.mivorio.dev551564.app592879;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Sets a loaded thumbnail on its row's view while the view's tag still holds the position it was
 * requested for; the adapter retags recycled rows.
 */
final class ImageTarget implements BitmapLoadListener {

    final ImageView view;
    final int position;

    ImageTarget(ImageView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onLoaded(BitmapDrawable drawable) {
        // Compared by value: a view retagged to 4 while position 3 was loading keeps its current
        // drawable.
        if (Integer.valueOf(position).equals(view.getTag())) {
            view.setImageDrawable(drawable);
        }
    }
}
