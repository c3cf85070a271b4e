/*
 * Callback through which bindService reports, synchronously on the calling thread, whether binding
 * succeeded.
 */
package com.ralverio.companionutil;

/**
 * Receives the result of CompanionUtilManager.bindService: an Integer, CompanionUtilResult.RESULT_OK
 * or an error code.
 */
public interface ICompanionUtilManagerOnCallbackListener {
    void resultCallback(Object obj);
}
