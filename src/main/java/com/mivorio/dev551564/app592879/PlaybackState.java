package com.mivorio.dev551564.app592879;

enum PlaybackState {
    /**
     * Media player is neither preparing nor playing.
     */
    Stopped,
    // Media player is preparing for playback
    Preparing,
    // Media player is active and playing audio
    Playing,
    // Media player is active but paused
    Paused,
}
