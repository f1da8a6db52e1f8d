// 测试用：Robolectric 4.18.1 的 ShadowWallpaperManager 引用这个 SDK 36 才有的类，
// SDK 35 的 android-all 没有它，WallpaperManager 便无法在测试中加载；此空类只为让它能加载。
package android.app.wallpaper;

public final class WallpaperDescription {
}
