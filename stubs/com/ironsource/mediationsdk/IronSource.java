// Stand-in for the ironSource mediation SDK (not served here): no ad network behind it, but ads follow
// init, loads, shows and the device's network, and each step is logged under the tag "IronSource".
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static final String TAG = "IronSource";
    private static InterstitialListener listener;
    private static RewardedVideoListener rewardedListener;
    private static Context networkContext;
    private static boolean started;
    private static boolean interstitialReady;

    public static void shouldTrackNetworkState(Context context, boolean track) {
        networkContext = track ? context.getApplicationContext() : null;
    }

    public static String getAdvertiserId(Context context) {
        // This stub returns the ANDROID_ID setting, unlike the ironSource SDK, which returns the
        // device's advertising ID.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener rewardedVideoListener) {
        rewardedListener = rewardedVideoListener;
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "userId " + userId);
    }

    public static void init(Activity activity, String appKey) {
        started = appKey != null && !appKey.isEmpty();
        interstitialReady = false;
        Log.i(TAG, "init " + appKey + (started ? "" : " refused"));
    }

    public static void loadInterstitial() {
        if (canServe()) {
            interstitialReady = true;
            listener.onInterstitialAdReady();
        }
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * This stub fires opened, show-succeeded and closed at once inside the call, unlike the
     * ironSource SDK, which reports them as a real ad is shown and dismissed.
     */
    public static void showInterstitial() {
        boolean shown = interstitialReady && canServe();
        interstitialReady = false;
        if (shown) {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        } else {
            listener.onInterstitialAdShowFailed(new IronSourceError(IronSourceError.NO_ADS_TO_SHOW, "no interstitial to show"));
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return canServe();
    }

    public static void showRewardedVideo() {
        boolean played = canServe();
        Log.i(TAG, played ? "rewarded video played" : "no rewarded video to show");
        if (played) {
            rewardedListener.onRewardedVideoAdRewarded(new Placement());
        }
    }

    private static boolean canServe() {
        if (!started) {
            return false;
        }
        if (networkContext == null) {
            return true;
        }
        ConnectivityManager connectivity = (ConnectivityManager) networkContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
