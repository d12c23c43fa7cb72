/*
 * Starts the ad SDKs at launch, then opens MainActivity after showing at most one interstitial.
 * onCreate initializes Unity Ads and StartApp and reads the Firebase "Control" node once; a
 * successful read calls loadads, while a failed read goes straight to MainActivity. loadads
 * chooses a network from the static unity flag. On the Unity path, every outcome of init, load or
 * show ends by starting MainActivity and finishing the splash. The public static ID fields and the
 * flag are also read by ProgrammeList.
 */
package com.galsatix.ehsaasprogram;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.ads.metadata.PlayerMetaData;

public class SplashActivity extends AppCompatActivity {

    /**
     * Used as the app's identifier in both Unity Ads initialize calls in this class.
     */
    public static String GameID = "YOUR_UNITY_GAME_ID";
    /**
     * The placement names are static so that ProgrammeList loads its banner and interstitial from
     * the same IDs.
     */
    public static String banner_Unity="Banner_Android";
    public static String intersitial_Unity="Interstitial_Android";

    /**
     * True selects the Unity Ads path here and in ProgrammeList; false selects StartApp.
     */
    public static boolean unity = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // The callbacks of this first initialize are empty, so navigation does not depend on it;
        // the flow continues only from the Firebase read.
        UnityAds.initialize(this, GameID, false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

            }
        });
        StartAppSDK.init(this, getString(R.string.startappid), false);
        firebaseinitilize();
    }

    private void firebaseinitilize() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference("Control");
        // A single read: later changes under Control must not run loadads again after the splash
        // screen has finished. The snapshot contents are never read.
        myRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                loadads();

            }

            // A failed read is logged, and MainActivity opens without the ad.
            @Override
            public void onCancelled(DatabaseError error) {

                // Failed to read value
                Log.w("ContentValues", "Failed to read value.", error.toException());
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                finish();

            }
        });
    }

    private void loadads() {

        if (unity){

            // Initializing again with a listener makes the interstitial load start only after
            // initialization completes.
            UnityAds.initialize(this, GameID, false, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {
                    // The metadata is committed before the load, the same order loadunity uses in
                    // ProgrammeList.
                    PlayerMetaData playerMetaData = new PlayerMetaData(SplashActivity.this);
                    playerMetaData.setServerId("rikshot");
                    playerMetaData.commit();

                    MediationMetaData mediationMetaData = new MediationMetaData(SplashActivity.this);
                    mediationMetaData.setOrdinal(1);
                    mediationMetaData.commit();

                    UnityAds.load(intersitial_Unity, new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {

                            // Shows the interstitial as soon as it has loaded, so the splash waits
                            // only for that one ad.
                            showAd();

                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

                            // A failed load still moves on to MainActivity, so the splash screen
                            // never stays open.
                            startActivity(new Intent(getApplicationContext(),MainActivity.class));
                            finish();

                        }
                    });
                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

                    // A failed initialization also skips the ad and opens MainActivity.
                    startActivity(new Intent(getApplicationContext(),MainActivity.class));
                    finish();
                }
            });


        }else {
            // The StartApp ad is requested, then MainActivity starts and the splash finishes
            // without waiting for the ad.
            StartAppAd.showAd(this);
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            finish();
        }

    }

    /**
     * MainActivity opens only after the ad reports that it completed or failed to show, so the
     * user reaches it once the interstitial is gone.
     */
    private void showAd() {
        UnityAds.show(this, intersitial_Unity, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                finish();
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                finish();
            }
        });
    }
}
