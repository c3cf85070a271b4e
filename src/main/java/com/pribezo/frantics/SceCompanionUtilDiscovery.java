/*
 * Connects a Unity game to the CompanionUtilManager discovery service. Initialize binds the
 * service, and once the bind callback reports success, setup passes the client credentials and
 * marks discovery as ready. StartDiscovery and CancelDiscovery return 0 when they act, 1 before
 * initialization and 2 when the running flag makes the call redundant. Results and disconnects
 * arrive as Messages on CommunicationHandler, which turns them into separator-joined strings sent
 * to the Unity object "SCECompanionDiscoveryManager". All state is static and shared, so
 * Initialize must run first, and calling it again resets the title list and both flags.
 */
package com.pribezo.frantics;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import com.ralverio.companionutil.CompanionUtilDiscoveryResult;
import com.ralverio.companionutil.CompanionUtilException;
import com.ralverio.companionutil.CompanionUtilInitialInfo;
import com.ralverio.companionutil.CompanionUtilInitialInfoException;
import com.ralverio.companionutil.CompanionUtilManager;
import com.ralverio.companionutil.CompanionUtilServerData;
import com.ralverio.companionutil.ICompanionUtilManagerOnCallbackListener;
import com.unity3d.player.UnityPlayer;

import java.net.InetAddress;
import java.util.ArrayList;

public class SceCompanionUtilDiscovery {

    /**
     * Passed as the only constructor argument to CompanionUtilManager in Initialize.
     */
    private final static int REQUEST_CODE_OFFSET = 0xFF;
    private static CompanionUtilManager mCompanionManager = null;
    private static CommunicationHandler mHandler = null;
    private static String LOG_TAG = "SceCompanionDiscovery";

	/**
	 * Joins the fields of every message sent to Unity, and SetMessageSeparator can replace it, so
	 * the Unity side must split on the same string.
	 */
	private static String MESSAGE_SEPARATOR = "[@val@]";
	public static Activity unityActivity;
	/**
	 * Set to true only by the bind callback after setup has run, and it gates both StartDiscovery
	 * and CancelDiscovery.
	 */
	private static Boolean isDiscoveryInitialized = false;
	/**
	 * Set by StartDiscovery and cleared by CancelDiscovery, notifyDisconnect or the end of
	 * notifyDiscovery, so only one discovery request is accepted at a time.
	 */
	private  static  Boolean isDiscoveryRunning = false;
	/**
	 * Null until Initialize runs, so AddTitleID or ClearTitleIDs called before it throw a
	 * NullPointerException.
	 */
	static ArrayList<String> titleIdList;
	static String CLIENT_ID = "YOUR_CLIENT_ID";
	static String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

	/**
	 * setup reads these fields once, inside the bind callback, so later changes have no effect on
	 * the manager.
	 */
	static void SetClientIDAndSecret(String clientID, String secret)
	{
		CLIENT_ID = clientID;
		CLIENT_SECRET = secret;
	}

	static void SetMessageSeparator(String separator)
	{
		MESSAGE_SEPARATOR = separator;
	}

	/**
	 * Duplicates are kept, and the list goes unchanged to startDiscovery.
	 */
	static  void AddTitleID(String titleID)
	{
		titleIdList.add(titleID);
		Log.d(LOG_TAG, "Added TitleID: " + titleID);
	}

	/**
	 * Resets both flags before binding, so discovery stays unusable until the asynchronous bind
	 * callback sets isDiscoveryInitialized, and a repeat call discards earlier title IDs and
	 * replaces the manager and handler.
	 */
	public  static void Initialize(Activity unityActivity)
	{
		SceCompanionUtilDiscovery.unityActivity = unityActivity;
		Log.d(LOG_TAG, "Initializing.");
		isDiscoveryInitialized =false; //If discovery is initialized.
		isDiscoveryRunning = false; //If discovery is running.
		titleIdList = new ArrayList<String>();
		
		// Initialize CompanionManager
		mCompanionManager = new CompanionUtilManager(REQUEST_CODE_OFFSET);
		// Initialize Handler
		mHandler = new CommunicationHandler();
		// Runs after the handler is created because bindService receives mHandler.
		initializeDiscovery();
		Log.d(LOG_TAG, "Finished Initialization.");
	}

	static  void ClearTitleIDs()
	{
		titleIdList.clear();
		Log.d(LOG_TAG, "TitleID list initialized.");
	}

	/**
	 * Example: two calls with no result in between return 0 and then 2, because the running flag
	 * is set once startDiscovery has returned.
	 */
	public static int StartDiscovery()
	{
		if (!isDiscoveryInitialized) {
			Log.e(LOG_TAG, "Attempted to start discovery before module initialization!");
			return 1;
		}
		else if(isDiscoveryRunning)
		{
			Log.e(LOG_TAG, "Discovery already started! Wait for a notification or cancel before re-starting. Start attempt ignored!");
			return 2;
		}
		else
		{
			Log.d(LOG_TAG, "Starting discovery");
			mCompanionManager.startDiscovery(titleIdList);
			isDiscoveryRunning = true;
			return 0;
		}
	}

	/**
	 * Returns 2 without contacting the manager when nothing is running, for example after
	 * notifyDiscovery has already delivered a result.
	 */
	public static int CancelDiscovery()
	{
		if (!isDiscoveryInitialized) {
			Log.e(LOG_TAG, "Attempted to cancel discovery before module initialization!");
			return 1;
		}
		else
		{
			Log.d(LOG_TAG, "Attempting to cancel discovery.");
			if(isDiscoveryRunning)
			{
				mCompanionManager.cancelDiscovery();
				Log.d(LOG_TAG, "Discovery canceled.");
				isDiscoveryRunning = false;
				return 0;
			}
			else
			{
				Log.d(LOG_TAG, "Discovery not currently running. Attempt ignored.");
				return 2;
			}

		}
	}

	/**
	 * UnitySendMessage targets a GameObject by name and a method on it, and passes the message as
	 * its single string argument.
	 */
	private static void NotifyUnity(String message)
	{
		UnityPlayer.UnitySendMessage("SCECompanionDiscoveryManager", "ReceiveNotification", message);
	}

	private static void notifyDisconnect()
	{
		// With the default separator this sends "Error[@val@]Disconnect.".
		NotifyUnity("Error" + MESSAGE_SEPARATOR + "Disconnect.");
		isDiscoveryRunning = false;
	}

	private static void notifyInitialization(String message)
	{
		UnityPlayer.UnitySendMessage("SCECompanionDiscoveryManager", "ReceiveInitializationNotification", message);
	}

	/**
	 * The no-argument Handler constructor ties it to the Looper of the thread that runs
	 * Initialize, so notifyDiscovery runs on that thread, and messages with any other what are
	 * ignored.
	 */
	private static class CommunicationHandler extends MyHandler {
		public CommunicationHandler() {
			super();
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case CompanionUtilManager.MSG_DISCONNECTED:
					notifyDisconnect();
					break;
				case CompanionUtilManager.MSG_DISCOVERY_RESULT:
					notifyDiscovery(msg.obj);
					break;
			}
		}
	}

	/**
	 * Binding is asynchronous: the closing log only means the request was made, and resultCallback
	 * decides later whether it succeeded.
	 */
	public static void initializeDiscovery() {
		Log.d(LOG_TAG, "Attempt Service Bind.");
		mCompanionManager.bindService(
                unityActivity,
                mHandler,
				new ICompanionUtilManagerOnCallbackListener() {
					@Override
					public void resultCallback(Object obj) {
						// Unboxing assumes the callback delivers a non-null Integer.
						Integer result = (Integer)obj;
						if (result == Activity.RESULT_OK) {
							// setup runs before the flag is set, so StartDiscovery cannot be
							// accepted before the credentials reach the manager.
							setup();
							isDiscoveryInitialized = true;
							Log.d(LOG_TAG, "Service bind completed successfully.");
							notifyInitialization("OK");
						} else {
							Log.d(LOG_TAG, "Service bind failed.");
							notifyInitialization("FAIL");
							// On failure the host activity is closed after Unity receives "FAIL".
							unityActivity.finish();
						}
					}
				});
		Log.d(LOG_TAG, "Service bind finished.");
	}

	/**
	 * Errors from setInitialInfo are only logged, and the caller still sets isDiscoveryInitialized
	 * afterwards.
	 */
	private static void setup() {
		try {
			Log.d(LOG_TAG, "Attempt Initial Info Setup.");

			// Create CompanionUtilInitialInfo instance.
			CompanionUtilInitialInfo initialInfo = new CompanionUtilInitialInfo();
			// Set up Client ID and Client secret.
			initialInfo.setClientId(CLIENT_ID);
			initialInfo.setClientSecret(CLIENT_SECRET);

			// Set up server information: 1 for debug builds, 0 otherwise.
			if (BuildConfig.DEBUG) {
				initialInfo.setServer(1);
			} else {
				initialInfo.setServer(0);
			}

			mCompanionManager.setInitialInfo(initialInfo);

		} catch (CompanionUtilInitialInfoException e) {
			Log.d(LOG_TAG, e.getMessage() + ":" + e.getError());
		} catch (CompanionUtilException e) {
			Log.d(LOG_TAG, e.getMessage() + ":" + e.getMessage());
		}
		Log.d(LOG_TAG, "Initial Info setup completed.");
	}

	/**
	 * Sends exactly one message to Unity per result and collects a debug text in msg; the running
	 * flag is cleared at the end, so a new StartDiscovery is accepted only after this returns.
	 */
	private static void notifyDiscovery(Object obj) {
		CompanionUtilDiscoveryResult result = (CompanionUtilDiscoveryResult)obj;


		String msg = "";
		// Each address gets up to 1000 ms, so this branch can block handleMessage for about two
		// seconds. The first reachable address wins.
		if (result.getReason() == 1) {
			// Fall back to pinging the fixed Wi-Fi addresses.
			String wifiIP1 = System.getProperty("frantics.wifi.ip1", "192.168.52.1");
			String wifiIP2 = System.getProperty("frantics.wifi.ip2", "192.168.53.1");
			// Stays null unless a ping succeeds, and the second address is tried only while it is
			// still null.
			String foundWifiIP = null;

			try
			{
				InetAddress address = InetAddress.getByName(wifiIP1);

				if (address != null && address.isReachable(1000)) {
					foundWifiIP = wifiIP1;
				}
			}
			catch (Exception disException)
			{
				Log.d(LOG_TAG, "disException " + disException.toString());
			}

			try
			{
				InetAddress address = InetAddress.getByName(wifiIP2);
				// The null check keeps the first address when both answer, though the second name
				// is still resolved.
				if (foundWifiIP == null && address != null && address.isReachable(1000)) {
					foundWifiIP = wifiIP2;
				}
			}
			catch (Exception disException)
			{
				Log.d(LOG_TAG, "disException " + disException.toString());
			}

			if (foundWifiIP != null) {
				msg += "serverData.getName(): found some servers by ping";

				// The address fills both the name slot and the address slot so Unity can parse it
				// like a listed server, e.g. "Address[@val@]A[@val@]A".
				String serverInfoString =  "Address" + MESSAGE_SEPARATOR + foundWifiIP + MESSAGE_SEPARATOR + foundWifiIP;
				NotifyUnity(serverInfoString);
			} else {
				msg += "serverData.getName(): NO WIFA";
				NotifyUnity("Error" + MESSAGE_SEPARATOR + "NO_WIFI");
			}
		} else {
			// Reached for any reason other than 1, and an empty server list means no server
			// answered.
			if (result.getServerDataList().size() > 0) {
				ArrayList<CompanionUtilServerData> connectableGameList = new ArrayList<CompanionUtilServerData>();

				for (CompanionUtilServerData serverData : result.getServerDataList()) {
					msg += "---------------------------------------\n";
					msg += "serverData.getName(): " + serverData.getName() + "\n";
					msg += "serverData.getIpAddress(): " + serverData.getIpAddress() + "\n";
					msg += "serverData.getRunningAppName(): " + serverData.getRunningAppName() + "\n";
					msg += "serverData.getConnectableGameNpTitleId(): " + serverData.getConnectableGameNpTitleId() + "\n";
					msg += "serverData.isConnectableGame(): " + serverData.isConnectableGame() + "\n";
					msg += "---------------------------------------\n";

					// Only servers that report a connectable title ID reach Unity, while the
					// others appear only in the log.
					if (serverData.getConnectableGameNpTitleId() != null) {
						connectableGameList.add(serverData);
					}
				}
				if (connectableGameList.size() > 0){
					StringBuilder serverInfoBuilder = new StringBuilder();
					for (CompanionUtilServerData serverData : connectableGameList){
						String displayName = serverData.getName();
						String address = serverData.getIpAddress();
						// A null or empty name falls back to the address so that no display slot
						// is left blank.
						if (displayName == null || displayName.length() == 0) {
							displayName = address;
						}
						// Format: "Address[@val@]displayName1[@val@]address1[@val@]displayName2[@val@]address2..."
						serverInfoBuilder.append(MESSAGE_SEPARATOR).append(displayName).append(MESSAGE_SEPARATOR).append(address);
					}

					// Each server adds a leading separator, so two servers give "Address", then
					// sep name1 sep addr1 sep name2 sep addr2.
					String serverInfoString =  "Address" + serverInfoBuilder.toString();
					NotifyUnity(serverInfoString);
				} else {
					// Uses the "Address" prefix, not "Error", when servers answered but none
					// reported a connectable title.
					NotifyUnity("Address" + MESSAGE_SEPARATOR + "NO_RUNNING_TITLE_FOUND");
				}


			} else {
				msg += "serverData.getName(): PS4 not found";
				NotifyUnity("Error" + MESSAGE_SEPARATOR + "PS4_NOT_FOUND");
			}
		}
		Log.d(LOG_TAG, msg);
		// Cleared on every path, including the ping fallback.
		isDiscoveryRunning = false;
	}
}
