/*
 * Collects the values for setInitialInfo and checks each one as it is set, so a refused value
 * never replaces an earlier one.
 */
package com.ralverio.companionutil;

/**
 * Client ID, client secret and server (0 or 1) that CompanionUtilManager.setInitialInfo takes.
 */
public class CompanionUtilInitialInfo {
    private String mClientId;
    private String mClientSecret;
    /**
     * 0 until setServer accepts another value.
     */
    private int mServer;

    public void setClientId(String clientId) throws CompanionUtilInitialInfoException {
        mClientId = checkNotEmpty(clientId, "Invalid client ID");
    }

    public void setClientSecret(String clientSecret) throws CompanionUtilInitialInfoException {
        mClientSecret = checkNotEmpty(clientSecret, "Invalid client secret");
    }

    public void setServer(int server) throws CompanionUtilInitialInfoException {
        if (server != 0 && server != 1) {
            throw new CompanionUtilInitialInfoException("Invalid server", CompanionUtilResult.ERROR_INVALID_PARAM);
        }
        mServer = server;
    }

    /**
     * Null and the empty string are refused alike; any other string, even one of blanks only, is
     * accepted.
     */
    private static String checkNotEmpty(String value, String message) throws CompanionUtilInitialInfoException {
        if (value == null || value.length() == 0) {
            throw new CompanionUtilInitialInfoException(message, CompanionUtilResult.ERROR_INVALID_PARAM);
        }
        return value;
    }
}
