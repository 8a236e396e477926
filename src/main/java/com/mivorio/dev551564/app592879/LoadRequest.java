/*
 * Fixed record of one queued image load: the owning loader, the asset path and the listener to
 * notify.
 */
package com.mivorio.dev551564.app592879;

final class LoadRequest {

    final ImageLoader loader;
    final String path;
    final BitmapLoadListener callback;

    public LoadRequest(ImageLoader loader, String path, BitmapLoadListener callback) {
        this.loader = loader;
        this.path = path;
        this.callback = callback;
    }

}
