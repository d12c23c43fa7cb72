// Stand-in for the StartApp SDK: once init has an app id, its ad is a plain toast.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.widget.Toast;

public class StartAppAd {
    public static void showAd(Context context) {
        if (StartAppSDK.appId != null && !StartAppSDK.appId.isEmpty()) {
            Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
        }
    }
}
