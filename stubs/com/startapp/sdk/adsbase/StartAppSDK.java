// Stand-in for the StartApp SDK, which no registry here serves: it keeps the app id that StartAppAd needs.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    static String appId;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }
}
