/*
 * Holds what parseReply read from one console's reply; only this package can build it, and the
 * getters return the stored values.
 */
package com.ralverio.companionutil;

/**
 * One console that answered a discovery search.
 */
public class CompanionUtilServerData {
    /**
     * Null when the reply had no host-name line; any spaces after the colon are kept.
     */
    private final String mName;
    /**
     * The reply's sender address in text form.
     */
    private final String mIpAddress;
    private final String mRunningAppName;
    private final String mConnectableGameNpTitleId;

    CompanionUtilServerData(String name, String ipAddress, String runningAppName, String connectableGameNpTitleId) {
        mName = name;
        mIpAddress = ipAddress;
        mRunningAppName = runningAppName;
        mConnectableGameNpTitleId = connectableGameNpTitleId;
    }

    public String getName() {
        return mName;
    }

    public String getIpAddress() {
        return mIpAddress;
    }

    public String getRunningAppName() {
        return mRunningAppName;
    }

    /**
     * The running title's ID when it is one of the titles given to startDiscovery, else null.
     */
    public String getConnectableGameNpTitleId() {
        return mConnectableGameNpTitleId;
    }

    public boolean isConnectableGame() {
        return mConnectableGameNpTitleId != null;
    }
}
