// Stand-in for the Unity engine's player view (the engine is not rebuilt here):
// an empty FrameLayout that logs each call it gets under the tag "Unity".
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
        setFocusable(true);
    }

    /**
     * Only logs here; Unity delivers the message to a GameObject's method.
     */
    public static void UnitySendMessage(String object, String method, String message) {
        Log.i(TAG, object + "." + method + "(" + message + ")");
    }

    public void start() { Log.i(TAG, "start"); }
    public void resume() { Log.i(TAG, "resume"); }
    public void pause() { Log.i(TAG, "pause"); }
    public void stop() { Log.i(TAG, "stop"); }
    public void quit() { Log.i(TAG, "quit"); }
    public void lowMemory() { Log.i(TAG, "lowMemory"); }

    public void configurationChanged(Configuration config) {
        Log.i(TAG, "configurationChanged " + config.orientation);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged " + hasFocus);
    }

    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent " + event);
        return true;
    }
}
