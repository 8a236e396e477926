package android.app.wallpaper;

/**
 * Test-only stand-in for an Android 16 class. Robolectric 4.18.1's WallpaperManager shadow names
 * it in its signatures, and the SDK 35 classes lack it, so WallpaperManager can't load without it.
 * Nothing calls a member of it at SDK 35.
 */
public final class WallpaperDescription {
}
