/*
 * Tests CompanionUtilManager's search end to end over loopback, with the test itself playing the
 * console. A socket bound to a free port receives the search, checks its exact text and sends two
 * replies back. A Handler on the main looper collects the posted result.
 */
package com.ralverio.companionutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CompanionUtilManagerTest {
    /**
     * Replies go to the search's source address, the manager's own socket, which is where search
     * listens for replies.
     */
    private static void reply(DatagramSocket responder, DatagramPacket search, String reply) throws Exception {
        byte[] data = reply.getBytes(StandardCharsets.UTF_8);
        responder.send(new DatagramPacket(data, data.length, search.getSocketAddress()));
    }

    @Test
    public void aStandbyConsoleCountsAndAnyOtherReplyDoesNot() throws Exception {
        try (DatagramSocket responder = new DatagramSocket(new InetSocketAddress("127.0.0.1", 0))) {
            // Read at each search, so setting them before startDiscovery points the search at the
            // responder.
            System.setProperty("companionutil.discovery.address", "127.0.0.1");
            System.setProperty("companionutil.discovery.port", String.valueOf(responder.getLocalPort()));
            final ArrayList<Object> results = new ArrayList<Object>();
            Handler handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    results.add(msg.obj);
                }
            };
            CompanionUtilManager manager = new CompanionUtilManager(0);
            // The listener ignores the bind result; the test relies on bindService storing the
            // handler.
            manager.bindService(Robolectric.buildActivity(Activity.class).setup().get(), handler, result -> { });

            manager.startDiscovery(new ArrayList<String>(Collections.singletonList("GAME00001")));
            DatagramPacket search = new DatagramPacket(new byte[512], 512);
            // Blocks until the search arrives.
            responder.receive(search);
            assertEquals("SRCH * HTTP/1.1\ndevice-discovery-protocol-version:00020020\n",
                    new String(search.getData(), 0, search.getLength(), StandardCharsets.UTF_8));
            // The 404 status is not a console and must be dropped; the 620 reply with \r\n line
            // ends must be kept.
            reply(responder, search, "HTTP/1.1 404 Not Found\nhost-name:Stranger\n");
            reply(responder, search, "HTTP/1.1 620 Server Standby\r\nhost-name:Resting\r\n");

            // Waits up to five seconds: the result is posted only after the one-second window, and
            // idling the main looper delivers it to handleMessage.
            for (int i = 0; i < 100 && results.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            CompanionUtilDiscoveryResult result = (CompanionUtilDiscoveryResult) results.get(0);
            // Reason 0 because the request was sent. The one server is named from host-name and is
            // not connectable, because its reply names no running title.
            assertEquals(0, result.getReason());
            assertEquals(1, result.getServerDataList().size());
            CompanionUtilServerData console = result.getServerDataList().get(0);
            assertEquals("Resting", console.getName());
            assertFalse(console.isConnectableGame());
        }
    }
}
