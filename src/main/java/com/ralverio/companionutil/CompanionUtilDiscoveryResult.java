/*
 * Carries one search's outcome from CompanionUtilManager's search thread to the Handler; only this
 * package can build it.
 */
package com.ralverio.companionutil;

import java.util.ArrayList;

/**
 * What a discovery search found, posted as message CompanionUtilManager.MSG_DISCOVERY_RESULT.
 * getReason() is 0 when the search was sent, 1 when it could not be.
 */
public class CompanionUtilDiscoveryResult {
    private final int mReason;
    private final ArrayList<CompanionUtilServerData> mServerDataList;

    CompanionUtilDiscoveryResult(int reason, ArrayList<CompanionUtilServerData> serverDataList) {
        mReason = reason;
        mServerDataList = serverDataList;
    }

    public int getReason() {
        return mReason;
    }

    /**
     * Returns the stored list itself, which is empty when nothing answered or the search was not
     * sent.
     */
    public ArrayList<CompanionUtilServerData> getServerDataList() {
        return mServerDataList;
    }
}
