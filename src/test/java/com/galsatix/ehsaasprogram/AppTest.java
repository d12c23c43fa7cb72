/*
 * Drives the app under Robolectric, starting at the splash screen. The next, start and
 * programmeList helpers chain screens: each reads the intent the current activity started and
 * builds the next activity from it. The @Before hook resets the static ad and database switches,
 * and single tests flip them to take the failure or StartApp paths. Ad and database answers arrive
 * as runnables posted to the main looper, so some tests idle it before expecting the next screen.
 */
package com.galsatix.ehsaasprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Drives the app from its launcher, as a person would, through each of its jobs. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * TRACKING is built from HOME, so the three buttons expected to load TRACKING follow any
     * change to HOME.
     */
    private static final String HOME = "https://8171.pass.gov.pk/";
    private static final String TRACKING = HOME + "TrackingComplaints.aspx";

    /**
     * These switches are static, so they are reset before every test to keep one test's change out
     * of the next.
     */
    @Before
    public void unityAds() {
        SplashActivity.unity = true;
        SplashActivity.intersitial_Unity = "Interstitial_Android";
        FirebaseDatabase.readable = true;
    }

    /** Asserts that the activity started the given screen, and opens that screen. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // The shadow hands back each started intent once, so later calls see later starts. A
        // missing start gives null and fails at getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from that same intent passes its extras on, such as the link DisplayActivity
        // loads.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static MainActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = next(splash, MainActivity.class);
        // Confirms the splash closes itself after handing over to the main screen.
        assertTrue(splash.isFinishing());
        return main;
    }

    private static ProgrammeList programmeList() {
        MainActivity main = start();
        main.findViewById(R.id.enterBtn).performClick();
        return next(main, ProgrammeList.class);
    }

    @Test
    public void splashShowsTheInterstitialThenTheMainScreen() {
        start();
    }

    @Test
    public void splashOpensTheMainScreenWhenTheInterstitialFailsToLoad() {
        // UnityAds.load rejects an empty placement id, so the interstitial fails and only the
        // fallback to the main screen is checked.
        SplashActivity.intersitial_Unity = "";
        start();
    }

    @Test
    public void splashOpensTheMainScreenWhenTheControlReadIsRefused() {
        // Every read then reaches onCancelled instead of onDataChange.
        FirebaseDatabase.readable = false;
        start();
    }

    @Test
    public void splashOnTheStartAppPathShowsItsAdAndOpensTheMainScreen() {
        SplashActivity.unity = false;
        start();
        // StartAppAd toasts "Ad" only when init received a non-empty app id, so the toast shows
        // that init ran before the ad.
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainScreenOpensTheProgrammeList() {
        programmeList();
    }

    @Test
    public void serviceButtonsOpenTheirPagesAfterTheInterstitialAndLoadTheNext() {
        ProgrammeList list = programmeList();
        // The single child is the banner view posted by UnityBanners.loadBanner.
        assertEquals(1, ((LinearLayout) list.findViewById(R.id.adview)).getChildCount());
        int[] buttons = {R.id.gharanaBtn, R.id.rashanBtn, R.id.rayatBtn, R.id.thumbBtn};
        String[] links = {HOME, TRACKING, TRACKING, TRACKING};
        for (int i = 0; i < buttons.length; i++) {
            list.findViewById(buttons[i]).performClick();
            // The click waits for the show callbacks posted to the looper, so no page has started
            // before idle runs them.
            assertNull(shadowOf(list).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idle();
            WebView page = next(list, DisplayActivity.class).findViewById(R.id.webView);
            assertEquals(links[i], shadowOf(page).getLastLoadedUrl());
            // Show removes the placement from the loaded set, so this holds only if a fresh load
            // followed each of the four clicks.
            assertTrue(list.loaded);
        }
    }

    @Test
    public void serviceButtonOpensItsPageAtOnceWithNoInterstitialLoaded() {
        ProgrammeList list = programmeList();
        // Forces the path with no interstitial, where the page starts during the click itself.
        list.loaded = false;
        list.findViewById(R.id.gharanaBtn).performClick();
        assertEquals(HOME, shadowOf(list).getNextStartedActivity().getStringExtra("link"));
    }

    @Test
    public void serviceButtonOnTheStartAppPathShowsItsAdAndOpensItsPageAtOnce() {
        SplashActivity.unity = false;
        ProgrammeList list = programmeList();
        list.findViewById(R.id.thumbBtn).performClick();
        assertEquals(TRACKING, shadowOf(list).getNextStartedActivity().getStringExtra("link"));
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideButtonOpensTheGuideText() {
        ProgrammeList list = programmeList();
        list.findViewById(R.id.guideBtn).performClick();
        TextView text = next(list, Guide.class).findViewById(R.id.guideText);
        assertEquals(list.getString(R.string.guide_text), text.getText().toString());
    }

    @Test
    public void menuSharesRatesShowsMoreAppsAndPrivacyAndLeadsUpToTheMainScreen() {
        ProgrammeList list = programmeList();
        Menu menu = shadowOf(list).getOptionsMenu();
        // Runs the same handler as choosing that menu item.
        menu.performIdentifierAction(R.id.shareBtn, 0);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.galsatix.ehsaasprogram"));
        menu.performIdentifierAction(R.id.rateBtn, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.galsatix.ehsaasprogram",
                shadowOf(list).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.moreBtn, 0);
        assertTrue(shadowOf(list).getNextStartedActivity().getDataString().contains("/store/apps/developer?id="));
        menu.performIdentifierAction(R.id.privacyBtn, 0);
        assertTrue(shadowOf(list).getNextStartedActivity().getDataString().startsWith("https://privacy.example/"));
        // Up navigation from the list leads back to MainActivity.
        assertEquals(MainActivity.class.getName(), list.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
