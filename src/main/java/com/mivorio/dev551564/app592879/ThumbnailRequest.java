/*
 * Position and target are set after construction by the code that queues the request.
 */
package com.mivorio.dev551564.app592879;

/**
 * One queued thumbnail load: the row position and the listener to hand the thumbnail to.
 */
final class ThumbnailRequest {

    final ThumbnailLoader loader;
    int position;
    BitmapLoadListener target;

    ThumbnailRequest(ThumbnailLoader loader) {
        this.loader = loader;
    }
}
