// Stand-in for the Unity Ads SDK's banners: the banner is a plain placeholder view, posted to the listener on
// the main thread.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public final class UnityBanners {
    private static IUnityBannerListener listener;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void loadBanner(Activity activity, String placementId) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.DKGRAY);
        IUnityBannerListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.onUnityBannerLoaded(placementId, banner));
    }
}
