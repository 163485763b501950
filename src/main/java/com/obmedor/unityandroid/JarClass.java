/*
 * Static methods that pass interstitial, video ad, analytics event and exit popup requests on to
 * BuildHouse, and log some calls at error level under the tag "Callback".
 */
package com.obmedor.unityandroid;

import android.app.Activity;
import android.util.Log;

import com.obmedor.buildthehouse.BuildHouse;

public class JarClass
{
	public static void initialize(Activity activity)
	{
		return;
	}
	
    public static void showIntrestitial(Activity activity)
    {
    	BuildHouse.showInterstitial();
    }

    public static void showVideoAds(Activity activity)
    {
        Log.e("Callback", "showVideoAdsid:");
        BuildHouse.showVideoAd();
    }
    
    public static void analyticsEvent(String id, Activity activity)
    {
    	Log.e("Callback", "analyticsEvent:" + id);
		// The id is sent unchanged as the event name reported to BuildHouse.
		BuildHouse.ReportFacebookEvent(id);
    }
    
    public static  void showExitPopUp(Activity activity)
    {
    	Log.e("Callback", "Exit PopUp Displayed");
    	// Only this method passes the Activity on to BuildHouse.
    	BuildHouse.showExitPopUp(activity);
    }
}
