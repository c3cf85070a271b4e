/*
 * Finds consoles on the local network with one UDP search and hands the outcome to the Handler
 * that bindService stored. Call bindService first: startDiscovery's background thread posts
 * through that Handler, and cancelDiscovery clears messages from it. startDiscovery runs search on
 * a new thread. The search sends one request, gathers replies for a fixed window and turns each
 * reply into server data through parseReply. The search token is guarded by the manager's lock, so
 * a cancel and the end of a search cannot both act on the same search.
 */
package com.ralverio.companionutil;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Binds to the network and searches it for consoles. It answers through the Handler given to
 * bindService: MSG_DISCONNECTED when the network is lost after a bind, and MSG_DISCOVERY_RESULT with
 * a CompanionUtilDiscoveryResult when a search ends.
 * The search goes to the system properties companionutil.discovery.address and
 * companionutil.discovery.port, by default the broadcast address and port 987.
 */
public class CompanionUtilManager {
    public static final int MSG_DISCONNECTED = 512;
    public static final int MSG_DISCOVERY_RESULT = 513;

    private static final String LOG_TAG = "CompanionUtilManager";
    private static final String SEARCH_REQUEST = "SRCH * HTTP/1.1\ndevice-discovery-protocol-version:00020020\n";
    /**
     * Replies are gathered for this long after the request is sent; a console that answers later
     * is not in the result.
     */
    private static final int REPLY_WINDOW_MS = 1000;

    /** Base of the request codes of the activities that the library starts; discovery starts none. */
    private final int mRequestCodeOffset;
    /**
     * Set only by a bindService that found a connected network; until then it is null and
     * setInitialInfo refuses.
     */
    private Handler mHandler;
    private CompanionUtilInitialInfo mInitialInfo;
    /** The running search; a search whose token is no longer here posts nothing. */
    private Object mSearch;

    public CompanionUtilManager(int requestCodeOffset) {
        mRequestCodeOffset = requestCodeOffset;
    }

    /**
     * Hands RESULT_OK to the listener when a network is connected, and then watches it; else
     * ERROR_BIND_FAILED.
     */
    public void bindService(Activity activity, final Handler handler, ICompanionUtilManagerOnCallbackListener listener) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no connected network the listener gets ERROR_BIND_FAILED, and neither the Handler
        // nor a network callback is kept, so the manager stays unbound.
        if (network == null || !network.isConnected()) {
            listener.resultCallback(CompanionUtilResult.ERROR_BIND_FAILED);
            return;
        }
        mHandler = handler;
        // Each loss of the default network posts MSG_DISCONNECTED through the handler given to
        // this call; a search in flight goes on regardless.
        connectivity.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onLost(Network lost) {
                handler.sendEmptyMessage(MSG_DISCONNECTED);
            }
        });
        // Called synchronously on the caller's thread; the int code reaches the listener boxed as
        // an Integer.
        listener.resultCallback(CompanionUtilResult.RESULT_OK);
    }

    public void setInitialInfo(CompanionUtilInitialInfo initialInfo) throws CompanionUtilException {
        // Only the bound state is checked; the info object is kept as given, with whatever values
        // its setters accepted.
        if (mHandler == null) {
            throw new CompanionUtilException("Not bound");
        }
        mInitialInfo = initialInfo;
    }

    /**
     * Searches the network on a background thread; a console counts as connectable while it runs
     * one of titleIds.
     */
    public void startDiscovery(ArrayList<String> titleIds) {
        // Copied so that changes the caller makes to its list after this call do not reach the
        // running search.
        final ArrayList<String> titles = new ArrayList<String>(titleIds);
        // A fresh object per call identifies this search; a newer startDiscovery replaces it, so
        // only the newest search can post its result.
        final Object search = new Object();
        synchronized (this) {
            mSearch = search;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs outside the lock, so cancelDiscovery and further startDiscovery calls are
                // not held up for the reply window.
                CompanionUtilDiscoveryResult result = search(titles);
                synchronized (CompanionUtilManager.this) {
                    // The check and the post share the lock with cancelDiscovery. A search
                    // cancelled before this point never posts, and a result posted before the
                    // cancel is removed from the queue by it.
                    if (mSearch == search) {
                        mSearch = null;
                        mHandler.obtainMessage(MSG_DISCOVERY_RESULT, result).sendToTarget();
                    }
                }
            }
        }).start();
    }

    /**
     * Posts nothing itself: it drops the token, so a running search's result is discarded, and it
     * removes a result that is queued but not yet handled.
     */
    public synchronized void cancelDiscovery() {
        mSearch = null;
        mHandler.removeMessages(MSG_DISCOVERY_RESULT);
    }

    private static CompanionUtilDiscoveryResult search(ArrayList<String> titleIds) {
        ArrayList<CompanionUtilServerData> servers = new ArrayList<CompanionUtilServerData>();
        // Starts at 1 and becomes 0 only once the request is sent, so the catch can tell a failed
        // send from the timeout that ends every normal search.
        int reason = 1;
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] request = SEARCH_REQUEST.getBytes(StandardCharsets.UTF_8);
            // Lets the socket send to the default broadcast address.
            socket.setBroadcast(true);
            // Both properties are read at every search, so changing them takes effect on the next
            // startDiscovery. An address that cannot be resolved throws before anything is sent,
            // which leaves reason at 1.
            socket.send(new DatagramPacket(request, request.length,
                    InetAddress.getByName(System.getProperty("companionutil.discovery.address", "255.255.255.255")),
                    Integer.getInteger("companionutil.discovery.port", 987)));
            reason = 0;
            // One buffer serves every reply; parseReply turns each reply into a String before the
            // next receive overwrites it, and longer datagrams are cut at 2048 bytes.
            byte[] buffer = new byte[2048];
            long end = System.currentTimeMillis() + REPLY_WINDOW_MS;
            // Ends with a SocketTimeoutException once the window is over.
            for (long left; (left = end - System.currentTimeMillis()) > 0; ) {
                DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                // The timeout is what is left of the window. For example, a reply at 300 ms leaves
                // 700 ms for the next. left is above 0 here, so the timeout is never 0, which
                // would block without limit.
                socket.setSoTimeout((int) left);
                socket.receive(reply);
                CompanionUtilServerData server = parseReply(reply, titleIds);
                if (server != null) {
                    servers.add(server);
                }
            }
        } catch (IOException e) {
            // A timeout or other error after the send keeps the servers gathered so far and logs
            // nothing.
            if (reason == 1) {
                Log.d(LOG_TAG, "Search not sent: " + e);
            }
        }
        return new CompanionUtilDiscoveryResult(reason, servers);
    }

    /** A console's reply: a status line, then key:value lines. Anything else is not a console. */
    private static CompanionUtilServerData parseReply(DatagramPacket reply, ArrayList<String> titleIds) {
        // Accepts both \n and \r\n line ends.
        String[] lines = new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8).split("\r?\n");
        // Status 200 and status 620 both count as a console; any other first line gives null, and
        // the reply is dropped.
        if (!lines[0].startsWith("HTTP/1.1 200") && !lines[0].startsWith("HTTP/1.1 620")) {
            return null;
        }
        HashMap<String, String> fields = new HashMap<String, String>();
        for (String line : lines) {
            // Splits at the first colon, so a value may hold colons. Keys and values are not
            // trimmed, a line that starts with a colon is skipped, and a repeated key keeps its
            // last value.
            int colon = line.indexOf(':');
            if (colon > 0) {
                fields.put(line.substring(0, colon), line.substring(colon + 1));
            }
        }
        // A missing field gives null. For example, with titleIds [GAME00001], a reply running
        // GAME00002 yields a null title, which isConnectableGame reports as false.
        String titleId = fields.get("running-app-titleid");
        // The address comes from the packet's sender, not from the reply text.
        return new CompanionUtilServerData(fields.get("host-name"), reply.getAddress().getHostAddress(),
                fields.get("running-app-name"), titleIds.contains(titleId) ? titleId : null);
    }
}
