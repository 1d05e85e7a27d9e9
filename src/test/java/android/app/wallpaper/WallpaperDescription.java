package android.app.wallpaper;

// Robolectric 4.18.1's wallpaper shadow names this API 36 class, so WallpaperManager won't load at SDK 35 without it.
public class WallpaperDescription {
}
