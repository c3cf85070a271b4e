/*
 * Runs the plug-in once against whatever answers on the network and prints what Unity receives,
 * with no assertions.
 */
package com.pribezo.frantics;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the Unity scene's part: initialises the plug-in, lists the titles given with -Dtitles=A,B,
 * searches once and prints every message that Unity receives. The README says how to start it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitySceneExample {
    @Test
    public void playScene() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SceCompanionUtilDiscovery.SetClientIDAndSecret("example-client", "example-secret");
        SceCompanionUtilDiscovery.Initialize(activity);
        // An unset property gives one empty ID, which the isEmpty check skips, so no title is
        // listed.
        for (String titleId : System.getProperty("titles", "").split(",")) {
            if (!titleId.isEmpty()) {
                SceCompanionUtilDiscovery.AddTitleID(titleId);
            }
        }

        int started = SceCompanionUtilDiscovery.StartDiscovery();
        System.out.println("StartDiscovery: " + started);
        // Counts the initialisation message already logged, so the wait ends at the first message
        // after StartDiscovery; it waits only if the search started, for up to five seconds.
        int received = ShadowLog.getLogsForTag("Unity").size();
        for (int i = 0; started == 0 && i < 100 && ShadowLog.getLogsForTag("Unity").size() == received; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("Unity received " + item.msg);
        }
        // Called at the end whether or not a result arrived.
        System.out.println("CancelDiscovery: " + SceCompanionUtilDiscovery.CancelDiscovery());
    }
}
