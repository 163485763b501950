/*
 * Sets up the BuildHouse activity with Robolectric and checks its startup. The UnityPlayer must be
 * the first child of the content root and hold focus, and IronSource must be initialised with the
 * app key from resources. Both ad kinds must report available, and pause and resume must reach the
 * Unity player. IronSource and UnityPlayer log under the tags "IronSource" and "Unity", so the
 * assertions read ShadowLog.
 */
package com.obmedor.buildthehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BuildHouseTest {

    /**
     * Collects the message text of every ShadowLog entry under tag, in logged order; JarClassTest
     * reuses it.
     */
    public static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startShowsUnityPlayerAndStartsIronSource() {
        // AsyncTask work runs inline on the calling thread, so any such work started during setup
        // has finished before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<BuildHouse> controller = Robolectric.buildActivity(BuildHouse.class).setup();
        BuildHouse activity = controller.get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertTrue(activity.mUnityPlayer.isFocused());
        assertTrue(logged("IronSource").contains("init " + activity.getString(R.string.ironsource_app_key)));
        assertTrue(BuildHouse.IsFullscreenAdsAvailable());
        assertTrue(BuildHouse.IsRewardedAdsAvailable());

        controller.pause().resume();
        // The expected log is "start" and "resume" from setup(), followed by "pause" and "resume"
        // from the explicit controller calls.
        assertEquals("[start, resume, pause, resume]", logged("Unity").toString());
    }
}
