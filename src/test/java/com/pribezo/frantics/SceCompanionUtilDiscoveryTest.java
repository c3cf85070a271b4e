/*
 * Drives SceCompanionUtilDiscovery's static API from a Robolectric activity and checks what it
 * sends to the scene, which the UnityPlayer stub logs under the tag "Unity". System properties
 * point discovery at loopback, where ConsoleStandIn answers, so each test controls which consoles
 * reply. Results are posted to the main looper from another thread, so the tests idle that looper
 * before they read messages, waiting up to five seconds.
 */
package com.pribezo.frantics;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import com.ralverio.companionutil.CompanionUtilResult;

import consoles.ConsoleStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Calls the plug-in as Unity does and reads what the scene receives. */
@RunWith(RobolectricTestRunner.class)
public class SceCompanionUtilDiscoveryTest {
    private static final String SCENE = "SCECompanionDiscoveryManager.";
    private static final String NOTIFICATION = SCENE + "ReceiveNotification: ";

    private Activity activity;
    private ConsoleStandIn consoles;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set through static calls before every test, so one test's credentials or separator do
        // not carry into the next.
        SceCompanionUtilDiscovery.SetClientIDAndSecret("client", "secret");
        SceCompanionUtilDiscovery.SetMessageSeparator("[@val@]");
        System.setProperty("companionutil.discovery.address", "127.0.0.1");
        System.setProperty("frantics.wifi.ip1", "127.0.0.1");
        System.setProperty("frantics.wifi.ip2", "127.0.0.2");
    }

    @After
    public void tearDown() {
        if (consoles != null) {
            consoles.close();
        }
    }

    private void startConsoles(String... consoleSpecs) throws IOException {
        consoles = new ConsoleStandIn(0, consoleSpecs);
        System.setProperty("companionutil.discovery.port", String.valueOf(consoles.getPort()));
    }

    private static List<String> unityMessages() {
        List<String> messages = new ArrayList<String>();
        // Works because the UnityPlayer stub logs every message under this tag as object.method:
        // message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> notifications() {
        List<String> notifications = new ArrayList<String>();
        for (String message : unityMessages()) {
            if (message.startsWith(NOTIFICATION)) {
                // For example, "SCECompanionDiscoveryManager.ReceiveNotification:
                // Error|PS4_NOT_FOUND" becomes "Error|PS4_NOT_FOUND".
                notifications.add(message.substring(NOTIFICATION.length()));
            }
        }
        return notifications;
    }

    /** Runs the main looper for up to five seconds, until Unity receives one more notification. */
    private static String awaitNotification() throws InterruptedException {
        // Counts the earlier notifications so that only a new one ends the wait; 100 rounds of 50
        // ms give the five seconds.
        int seen = notifications().size();
        for (int i = 0; i < 100 && notifications().size() == seen; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        List<String> notifications = notifications();
        // Fails if none arrived in time or if more than one did.
        assertEquals(seen + 1, notifications.size());
        return notifications.get(seen);
    }

    private void loseNetwork() {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Calls onLost on every registered callback by hand; idling then delivers whatever those
        // callbacks posted.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(connectivity.getActiveNetwork());
        }
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void initializeReportsOk() {
        SceCompanionUtilDiscovery.Initialize(activity);

        // Exactly one message reaches Unity: the initialisation result, with no notification.
        assertEquals(Collections.singletonList(SCENE + "ReceiveInitializationNotification: OK"), unityMessages());
    }

    @Test
    public void withoutNetworkInitializeFailsAndNothingStarts() {
        // With no active network the bind is refused, so the plug-in is expected to report FAIL,
        // finish the activity and answer 1 to both calls.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        SceCompanionUtilDiscovery.Initialize(activity);

        assertEquals(Collections.singletonList(SCENE + "ReceiveInitializationNotification: FAIL"), unityMessages());
        assertTrue(activity.isFinishing());
        assertEquals(1, SceCompanionUtilDiscovery.StartDiscovery());
        assertEquals(1, SceCompanionUtilDiscovery.CancelDiscovery());
    }

    @Test
    public void emptyClientIdIsRefusedAndInitializationStillReportsOk() {
        // The empty ID is refused with ERROR_INVALID_PARAM, which the plug-in is expected to log
        // under its own tag while initialisation still reports OK.
        SceCompanionUtilDiscovery.SetClientIDAndSecret("", "secret");

        SceCompanionUtilDiscovery.Initialize(activity);

        boolean refusalLogged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SceCompanionDiscovery")) {
            refusalLogged |= item.msg.endsWith(":" + CompanionUtilResult.ERROR_INVALID_PARAM);
        }
        assertTrue(refusalLogged);
        assertEquals(Collections.singletonList(SCENE + "ReceiveInitializationNotification: OK"), unityMessages());
    }

    @Test
    public void losingTheNetworkReportsDisconnectAndAllowsANewSearch() throws Exception {
        startConsoles();
        SceCompanionUtilDiscovery.Initialize(activity);
        assertEquals(0, SceCompanionUtilDiscovery.StartDiscovery());

        loseNetwork();

        // Checked without awaiting, because loseNetwork has already idled the looper.
        assertEquals(Collections.singletonList("Error[@val@]Disconnect."), notifications());
        // A new search is expected to be accepted after the disconnect; with nobody replying, it
        // ends in PS4_NOT_FOUND.
        assertEquals(0, SceCompanionUtilDiscovery.StartDiscovery());
        assertEquals("Error[@val@]PS4_NOT_FOUND", awaitNotification());
    }

    @Test
    public void noConsoleAnsweringIsReportedWithTheSeparatorSet() throws Exception {
        startConsoles();
        SceCompanionUtilDiscovery.Initialize(activity);
        // Set after Initialize; the message is still expected to use it.
        SceCompanionUtilDiscovery.SetMessageSeparator("|");

        assertEquals(0, SceCompanionUtilDiscovery.StartDiscovery());

        assertEquals("Error|PS4_NOT_FOUND", awaitNotification());
    }

    @Test
    public void consolesCountOnlyWhileTheyRunAListedTitle() throws Exception {
        startConsoles("Living room|Party Game|GAME00001", "Den|Party Game 2|GAME00002", "Attic");
        SceCompanionUtilDiscovery.Initialize(activity);
        SceCompanionUtilDiscovery.AddTitleID("GAME00001");
        SceCompanionUtilDiscovery.AddTitleID("GAME00002");

        assertEquals(0, SceCompanionUtilDiscovery.StartDiscovery());
        // Called while the first search is still running, where 2 is expected.
        assertEquals(2, SceCompanionUtilDiscovery.StartDiscovery());
        assertEquals("Address[@val@]Living room[@val@]127.0.0.1[@val@]Den[@val@]127.0.0.2", awaitNotification());

        SceCompanionUtilDiscovery.ClearTitleIDs();
        assertEquals(0, SceCompanionUtilDiscovery.StartDiscovery());
        // With no listed titles no console counts, which gives NO_RUNNING_TITLE_FOUND rather than
        // PS4_NOT_FOUND.
        assertEquals("Address[@val@]NO_RUNNING_TITLE_FOUND", awaitNotification());
    }

    @Test
    public void aConsoleWithoutANameIsNamedByItsAddress() throws Exception {
        startConsoles("|Party Game|GAME00001");
        SceCompanionUtilDiscovery.Initialize(activity);
        SceCompanionUtilDiscovery.AddTitleID("GAME00001");

        SceCompanionUtilDiscovery.StartDiscovery();

        assertEquals("Address[@val@]127.0.0.1[@val@]127.0.0.1", awaitNotification());
    }

    @Test
    public void aSearchThatCannotBeSentFallsBackToPingingTheWifiAddresses() throws Exception {
        // An opening bracket with no closing one makes InetAddress.getByName throw, so the search
        // cannot be sent.
        System.setProperty("companionutil.discovery.address", "[x");
        SceCompanionUtilDiscovery.Initialize(activity);

        SceCompanionUtilDiscovery.StartDiscovery();
        // The answering address is expected as both name and address.
        assertEquals("Address[@val@]127.0.0.1[@val@]127.0.0.1", awaitNotification());

        // With both wifi addresses unresolvable as well, NO_WIFI is expected.
        System.setProperty("frantics.wifi.ip1", "[x");
        System.setProperty("frantics.wifi.ip2", "[x");
        SceCompanionUtilDiscovery.StartDiscovery();
        assertEquals("Error[@val@]NO_WIFI", awaitNotification());
    }

    @Test
    public void aCancelledSearchReportsNothing() throws Exception {
        startConsoles("Living room|Party Game|GAME00001");
        SceCompanionUtilDiscovery.Initialize(activity);
        SceCompanionUtilDiscovery.AddTitleID("GAME00001");
        // Cancelling with no search running is expected to return 2.
        assertEquals(2, SceCompanionUtilDiscovery.CancelDiscovery());

        SceCompanionUtilDiscovery.StartDiscovery();
        // Cancelling a running search is expected to return 0.
        assertEquals(0, SceCompanionUtilDiscovery.CancelDiscovery());

        // Gives the search time to end; idling then shows that its result was dropped.
        Thread.sleep(1500);
        shadowOf(getMainLooper()).idle();
        assertEquals(Collections.emptyList(), notifications());
    }
}
