/*
 * Hosts the Unity player as the activity's whole content and forwards lifecycle, focus,
 * configuration, memory and input events to it. On creation it looks up the advertising id in the
 * background, then sets this activity as the IronSource interstitial and rewarded video listener
 * and initializes the SDK. Static entry points turn ad and exit-dialog requests into Message codes
 * that a static Handler runs on the UI thread. Ad outcomes go back to the Unity object
 * ExternalObject through UnitySendMessage, and interstitials reload after each close or failure.
 * The static handler and context are set in onCreate, so the static methods depend on it having
 * run.
 */
package com.obmedor.buildthehouse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.unity3d.player.UnityPlayer;

public class BuildHouse  extends Activity implements InterstitialListener, RewardedVideoListener {

    protected UnityPlayer mUnityPlayer;
    /**
     * These message codes are matched exactly in the handler's switch; any other value is ignored.
     */
    private static final int SHOW_INTERSTITIAL = 0x1;
    private static final int SHOW_REWARDED_VIDEO = 0x2;
    private static final int SHOW_EXITPOPUP = 0x4;

    /**
     * Both statics are written in onCreate and read by the static methods; a later onCreate
     * replaces them.
     */
    private static Handler handler;
    private static Context mContext;
    private Placement mPlacement;
    // Setup activity layout
    @SuppressLint("HandlerLeak")
    @Override protected void onCreate (Bundle savedInstanceState)
    {
        // A window feature has to be requested before any content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // The application context is kept because ReportFacebookEvent builds its logger from it.
        mContext = getApplicationContext();

        // IronSource.init runs only after the background advertiser-id lookup completes, so ad
        // calls can arrive before initialization.
        startIronSourceInitTask();

        IronSource.shouldTrackNetworkState(this, true);

        // Each case goes through runOnUiThread, so the ad and dialog methods run on the UI thread
        // whatever thread reached the switch.
        handler = new Handler()
        {
            public void handleMessage(Message msg) {
                switch(msg.what) {
                    case SHOW_INTERSTITIAL:
                        runOnUiThread(new Runnable() {
                            public void run() {
                                OnShowFullscreenAd();
                            }
                        });
                        break;
                    case SHOW_REWARDED_VIDEO:
                        runOnUiThread(new Runnable() {
                            public void run() {
                                OnShowRewardedVideo();
                            }
                        });
                        break;
                    case SHOW_EXITPOPUP:
                        runOnUiThread(new Runnable() {
                            public void run() {
                                OnNativeExitPopup();
                            }
                        });
                        break;
                }
            }
        };
    }

    private void startIronSourceInitTask() {
        // getAdvertiserId runs off the main thread in doInBackground; onPostExecute then
        // initializes the SDK back on the main thread.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return IronSource.getAdvertiserId(BuildHouse.this);
            }
            @Override
            protected void onPostExecute(String advertiserId) {
                String appKey = getString(R.string.ironsource_app_key);
                initIronSource(appKey, advertiserId);
            }
        }.execute();
    }

    /**
     * The listeners are set before init so callbacks from initialization and the first
     * interstitial load reach this activity.
     */
    private void initIronSource(String appKey, String advertiserId) {
        IronSource.setInterstitialListener(this);
        IronSource.setRewardedVideoListener(this);
        IronSource.setUserId(advertiserId);
        IronSource.init(this, appKey);
        IronSource.loadInterstitial();
    }

    // ads
    public static void showInterstitial () {
        Message msg = new Message();
        msg.what = SHOW_INTERSTITIAL;
        // handleMessage is called directly, not queued, so the switch runs on the caller's thread;
        // runOnUiThread then runs the work at once if that is the UI thread, or posts it
        // otherwise.
        handler.handleMessage(msg);
    }

    public static void showVideoAd () {
        Message msg = new Message();
        msg.what = SHOW_REWARDED_VIDEO;
        handler.handleMessage(msg);
    }

    public static void showExitPopUp (Activity act) {
        Message msg = new Message();
        msg.what = SHOW_EXITPOPUP;
        handler.handleMessage(msg);
    }
    //events

    public static void OnSubmitEvents(String s, Activity act) {
    }

    public static void OnSubmitSceneName(String s, Activity act) {
    }

    /**
     * Builds a new logger on each call and logs an event named by s with no parameters.
     */
    public static void ReportFacebookEvent (String s) {
        AppEventsLogger logger = AppEventsLogger.newLogger(mContext);
        logger.logEvent(s);
    }

    public void OnNativeExitPopup () {
        AlertDialog.Builder dialogBuilder;
        // From Honeycomb on, the dialog is themed through UnityThemeSelector; older versions use
        // the activity's own theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            dialogBuilder = new AlertDialog.Builder(
                    new ContextThemeWrapper(this, R.style.UnityThemeSelector));
        } else {
            dialogBuilder = new AlertDialog.Builder(this);
        }

        dialogBuilder.setTitle(getString(R.string.app_name));
        // Yes ends the activity with finish(); No and the back key only dismiss the dialog, since
        // it is cancelable.
        dialogBuilder.setMessage("Do you want to quit the game ?")
                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    public static Context getAppContext() {
        return BuildHouse.mContext;
    }

    public static boolean IsFullscreenAdsAvailable() {
        return IronSource.isInterstitialReady();
    }

    private void OnShowFullscreenAd() {
        // When no interstitial is ready, nothing is shown and no callback is sent; a load starts
        // so a later call can show one.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        } else {
           IronSource.loadInterstitial();
        }
    }

    public static boolean IsRewardedAdsAvailable() {
        return IronSource.isRewardedVideoAvailable();
    }

    private void OnShowRewardedVideo() {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        } else {
            // When no video is ready, the player sees a toast and Unity gets videoCallBackFail;
            // the reward itself arrives later through onRewardedVideoAdRewarded.
            Toast.makeText(getApplicationContext(), "No Videos Available", Toast.LENGTH_SHORT).show();
            UnityPlayer.UnitySendMessage("ExternalObject", "videoCallBackFail", "");
        }
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // This is the only success signal for rewarded video and is sent with an empty payload.
        UnityPlayer.UnitySendMessage("ExternalObject", "videoCallBack", "");
    }

    @Override
    public void onInterstitialAdReady() {
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        // Each failed load starts another load right away.
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {
        // Unity is notified first, then the next interstitial is preloaded.
        UnityPlayer.UnitySendMessage("ExternalObject", "interstitialAdCallBack", "");
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        // A failed show reports interstitialAdBackFail to Unity and then reloads.
        UnityPlayer.UnitySendMessage("ExternalObject", "interstitialAdBackFail", "");
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdClicked() {
    }

    @Override protected void onNewIntent(Intent intent)
    {
        // This makes getIntent return the newest intent delivered to this running activity.
        setIntent(intent);
    }

    @Override protected void onDestroy ()
    {
        // The Unity player is shut down before the activity's own teardown.
        mUnityPlayer.quit();

        super.onDestroy();
    }

    // Pause Unity
    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override protected void onStart()
    {
        super.onStart();
        mUnityPlayer.start();
    }

    @Override protected void onStop()
    {
        super.onStop();
        mUnityPlayer.stop();
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical trim level is passed to Unity, as a low-memory signal.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE events go straight to Unity; all others take the normal dispatch path,
        // which reaches onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Key, touch and generic motion events all go to Unity, and its return value tells Android
     * whether the event was consumed.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
}
