/*
 * Pairs a message with a CompanionUtilResult code read through getError; CompanionUtilInitialInfo
 * uses ERROR_INVALID_PARAM for every refusal.
 */
package com.ralverio.companionutil;

/**
 * Thrown when CompanionUtilInitialInfo is given an invalid value; getError() is a CompanionUtilResult
 * error code.
 */
public class CompanionUtilInitialInfoException extends CompanionUtilException {
    private final int mError;

    public CompanionUtilInitialInfoException(String message, int error) {
        super(message);
        mError = error;
    }

    public int getError() {
        return mError;
    }
}
