// Empty stand-in for an SDK 36 class that Robolectric's WallpaperManager shadow names; on SDK 35 it lets WallpaperManager load.
package android.app.wallpaper;

public final class WallpaperDescription {
}
