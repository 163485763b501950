/*
 * Exercises JarClass's static calls against a BuildHouse activity that is set up fresh before each
 * test. Results are read from the "Unity" and "IronSource" logs, Robolectric's toast and dialog
 * shadows, and the Facebook SDK's log output. Going offline is done by clearing the shadow
 * ConnectivityManager's active network, and the tests expect both ad kinds to become unavailable
 * then.
 */
package com.obmedor.unityandroid;

import static com.obmedor.buildthehouse.BuildHouseTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.internal.FacebookInitProvider;
import com.obmedor.buildthehouse.BuildHouse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class JarClassTest {
    private BuildHouse activity;

    @Before
    public void startGame() {
        // As in BuildHouseTest, AsyncTask work runs inline, so the activity's setup has finished
        // before each test body runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(BuildHouse.class).setup().get();
    }

    private ConnectivityManager network() {
        return (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Test
    public void interstitialIsShownReloadedAndLoadedWhenNoneIsReady() {
        JarClass.showIntrestitial(activity);
        JarClass.showIntrestitial(activity);
        // Both shows report interstitialAdCallBack to Unity, and an interstitial is ready
        // afterwards, so one is expected to be reloaded after each show.
        assertEquals(2, Collections.frequency(logged("Unity"), "ExternalObject.interstitialAdCallBack()"));
        assertTrue(BuildHouse.IsFullscreenAdsAvailable());

        NetworkInfo online = network().getActiveNetworkInfo();
        // The online NetworkInfo is kept so it can be restored; clearing the active network takes
        // the device offline.
        shadowOf(network()).setActiveNetworkInfo(null);
        JarClass.showIntrestitial(activity);
        // Offline, the show fails, Unity receives interstitialAdBackFail and no interstitial is
        // ready.
        assertTrue(logged("Unity").contains("ExternalObject.interstitialAdBackFail()"));
        assertFalse(BuildHouse.IsFullscreenAdsAvailable());

        shadowOf(network()).setActiveNetworkInfo(online);
        JarClass.showIntrestitial(activity);
        assertTrue(BuildHouse.IsFullscreenAdsAvailable());
        // Back online, this call is expected to load rather than show: an interstitial becomes
        // ready while the callback count stays at 2.
        assertEquals(2, Collections.frequency(logged("Unity"), "ExternalObject.interstitialAdCallBack()"));
    }

    @Test
    public void rewardedVideoIsShownOrToldUnavailable() {
        JarClass.showVideoAds(activity);
        // Online, the rewarded video plays and its reward reaches Unity as videoCallBack.
        assertTrue(logged("IronSource").contains("rewarded video played"));
        assertTrue(logged("Unity").contains("ExternalObject.videoCallBack()"));

        shadowOf(network()).setActiveNetworkInfo(null);
        // Offline, no rewarded video is available, so showVideoAds is expected to show the "No
        // Videos Available" toast and send videoCallBackFail to Unity.
        assertFalse(BuildHouse.IsRewardedAdsAvailable());
        JarClass.showVideoAds(activity);
        assertEquals("No Videos Available", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("Unity").contains("ExternalObject.videoCallBackFail()"));
    }

    @Test
    public void quitDialogNoGoesOnAndYesFinishes() {
        JarClass.showExitPopUp(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Build the House", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you want to quit the game ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the click's dismissal and any work it posts run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Pressing No only closes the dialog, and the activity keeps running.
        assertFalse(activity.isFinishing());

        JarClass.showExitPopUp(activity);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing Yes in a new dialog is expected to finish the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void analyticsEventIsLoggedAsFacebookAppEvent() {
        // The SDK is initialised through its content provider, with debug mode and APP_EVENTS
        // logging on, so a created app event is written to the log.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        JarClass.analyticsEvent("level_complete", activity);
        boolean created = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The test passes if any log line announces a created app event whose JSON carries
            // _eventName level_complete.
            created |= item.msg.startsWith("Created app event") && item.msg.contains("\"_eventName\":\"level_complete\"");
        }
        assertTrue(created);
    }
}
