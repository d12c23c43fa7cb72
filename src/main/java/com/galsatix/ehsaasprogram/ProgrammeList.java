/*
 * Shows a list of programme links and opens each one in DisplayActivity, putting an ad in front of
 * the navigation. Each redirect handler builds an Intent carrying a "link" extra, then checks the
 * static SplashActivity.unity flag. When it is true, showAd plays a preloaded Unity interstitial
 * if the loaded flag is set and starts the Intent once the ad completes or fails. When it is
 * false, a StartApp ad is shown and the Intent starts straight away. The loaded flag is set by
 * loadunity's callback and cleared after each show, which then triggers the next preload.
 */
package com.galsatix.ehsaasprogram;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.ads.metadata.PlayerMetaData;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;

public class ProgrammeList extends AppCompatActivity {
    /**
     * Set to true only by the load callback and reset to false after every show, so a loaded
     * interstitial is shown at most once; showAd reads it to decide whether to wait for an ad.
     */
    boolean loaded=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programme_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // This static flag from SplashActivity picks the ad network, both here and again on every
        // tap in the redirect handlers.
        if (SplashActivity.unity){

            // The listener is registered before loadBanner so that its loaded callback can put the
            // banner view into the layout.
            UnityBanners.setBannerListener(new UnityBannerListener());
            UnityBanners.loadBanner(this, SplashActivity.banner_Unity);
            // Preloads the interstitial so that the first tap can already find loaded set to true.
            loadunity();

        }

    }

    @Override
    protected void onDestroy() {
        // The banner listener is static; clear it so it does not keep this finished screen.
        UnityBanners.setBannerListener(null);
        super.onDestroy();
    }

    private void showAd(Intent intent) {

        // With no ad ready, the else branch navigates at once instead of waiting for a load.
        if (loaded){
            UnityAds.show(this, SplashActivity.intersitial_Unity, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    // A failed show still opens the target, so the tap is never lost, and then a
                    // fresh interstitial is requested.
                    startActivity(intent);
                    loaded=false;
                    loadunity();
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {

                }

                @Override
                public void onUnityAdsShowClick(String placementId) {

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    startActivity(intent);
                    // Clearing loaded before reloading stops a second tap from trying to show the
                    // ad that was just used.
                    loaded=false;
                    loadunity();

                }
            });
        }else {
            startActivity(intent);

        }
    }

    /**
     * The View parameter is the form Android needs for a click handler declared in a layout; the
     * argument is not used.
     */
    public void redirectGharanaSurvey(View view) {

        Intent intent = new Intent(getApplicationContext(), DisplayActivity.class);
        intent.putExtra("link", "https://8171.pass.gov.pk/");
        if (SplashActivity.unity){
            showAd(intent);
        }else {
            // The StartApp ad is requested and the Intent is started right after, without waiting
            // for the ad to close.
            StartAppAd.showAd(this);
            startActivity(intent);

        }



    }
    /**
     * Follows the same flow as redirectGharanaSurvey but passes the tracking page as the link
     * extra.
     */
    public void redirectRashanHome(View view) {
        Intent intent = new Intent(getApplicationContext(), DisplayActivity.class);
        intent.putExtra("link", "https://8171.pass.gov.pk/TrackingComplaints.aspx");
        if (SplashActivity.unity){
            showAd(intent);
        }else {
            StartAppAd.showAd(this);
            startActivity(intent);

        }


    }

    /**
     * Follows the same flow, with the tracking page as the link extra.
     */
    public void redirectRayatStore(View view) {


        Intent intent = new Intent(getApplicationContext(), DisplayActivity.class);
        intent.putExtra("link", "https://8171.pass.gov.pk/TrackingComplaints.aspx");
        if (SplashActivity.unity){
            showAd(intent);
        }else {
            StartAppAd.showAd(this);
            startActivity(intent);

        }

    }

    /**
     * Follows the same flow, with the tracking page as the link extra.
     */
    public void redirectThumbComplain(View view) {


        Intent intent = new Intent(getApplicationContext(), DisplayActivity.class);
        intent.putExtra("link", "https://8171.pass.gov.pk/TrackingComplaints.aspx");
        if (SplashActivity.unity){
            showAd(intent);
        }else {
            StartAppAd.showAd(this);
            startActivity(intent);

        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.top_right_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu id calls the matching click handler with null, which those handlers accept
        // because they never read the View.
        switch (item.getItemId()) {
            case R.id.shareBtn:
                shareAction(null);
                break;
            case R.id.rateBtn:
                rateAction(null);
                break;
            case R.id.moreBtn:
                moreAppsAction(null);
                break;
            case R.id.privacyBtn:
                // The privacy page opens in an external viewer through ACTION_VIEW, not inside
                // DisplayActivity.
                Intent shopIntent = new Intent(Intent.ACTION_VIEW);
                shopIntent.setData(Uri.parse("https://privacy.example/2021/05/ehsas-program-register-online.html"));
                startActivity(shopIntent);

                break;
        }

        // Every item, handled or not, still ends by returning the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts another ProgrammeList on top of the current one.
     */
    public void enterEhsasActivity(View view) {

        Intent intent = new Intent(getApplicationContext(), ProgrammeList.class);
        startActivity(intent);
    }

    public void guideActivity(View view) {

        Intent intent = new Intent(getApplicationContext(), Guide.class);
        startActivity(intent);
    }
    /**
     * Sends plain text through a chooser so the user can pick the receiving app; the body joins
     * the store link with lines written as Unicode escapes.
     */
    public void shareAction(View view) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Ehsaas Program Online Register\n" +
                "https://play.google.com/store/apps/details?id=com.galsatix.ehsaasprogram\n" +
                " \u0627\u0646\u0633\u0679\u0627\u0644 \u0627\u0648\u0631 \u0634\u0626\u06cc\u0631 \u06a9\u0631\u06cc\u06ba\n" +
                " \u0631\u062c\u0633\u0679\u0631\u06cc\u0634\u0646 \u06a9\u0631\u0646\u06d2 \u06a9\u0627 \u0637\u0631\u06cc\u0642\u06c1 \u06a9\u0627\u0631\u06d4\n" +
                " \u0631\u0642\u0645 21000 \u06a9\u06cc \u0627\u06c1\u0644\u06cc\u062a CNIC \u0646\u0645\u0628\u0631 \u0633\u06d2 \u0686\u06cc\u06a9 \u06a9\u0631\u06cc\u06ba\n";


        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Subject Here");
        startActivity(Intent.createChooser(sharingIntent, "Share using"));

    }

    /**
     * Opens the app's store page with ACTION_VIEW.
     */
    public void rateAction(View view) {
        Intent shopIntent = new Intent(Intent.ACTION_VIEW);
        shopIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.galsatix.ehsaasprogram"));
        startActivity(shopIntent);
    }

    public void moreAppsAction(View view) {
        Intent shopIntent = new Intent(Intent.ACTION_VIEW);
        shopIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=YOUR_DEVELOPER_ID"));
        startActivity(shopIntent);
    }

    /**
     * Only the loaded callback does anything: it appends the banner view to the adview
     * LinearLayout, so each banner load adds one more child view.
     */
    private class UnityBannerListener implements IUnityBannerListener {

        @Override
        public void onUnityBannerLoaded(String placementId, View view) {

            LinearLayout adview = findViewById(R.id.adview);
            adview.addView(view);

        }

        @Override
        public void onUnityBannerUnloaded(String placementId) {

        }

        @Override
        public void onUnityBannerShow(String placementId) {

        }

        @Override
        public void onUnityBannerClick(String placementId) {

        }

        @Override
        public void onUnityBannerHide(String placementId) {

        }

        @Override
        public void onUnityBannerError(String message) {

        }
    }


    /**
     * Commits player and mediation metadata before each interstitial load; the success callback
     * sets loaded, and a failed load clears loaded and calls loadunity again at once.
     */
    private void loadunity() {
        PlayerMetaData playerMetaData = new PlayerMetaData(this);
        playerMetaData.setServerId("rikshot");
        playerMetaData.commit();

        MediationMetaData mediationMetaData = new MediationMetaData(this);
        mediationMetaData.setOrdinal(1);
        mediationMetaData.commit();

        UnityAds.load(SplashActivity.intersitial_Unity, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                loaded = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                loaded=false;
                loadunity();
            }
        });
    }

}
