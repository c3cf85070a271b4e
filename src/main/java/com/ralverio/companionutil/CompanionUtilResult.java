/*
 * Defines the public result and error codes callers see, plus package-private detail codes and
 * convertErrorCode, which turns a raw non-negative code below 0x10000000 into that detail form.
 * Detail codes come from ORing a raw value with ERROR_DETAIL_MASK, so they are all negative and
 * can be compared directly with the ERROR_DETAIL_ constants.
 */
package com.ralverio.companionutil;

/**
 * Defines constants and APIs for CompanionUtil result code.
 * Provides APIs for converting error code.
 *
 */
public class CompanionUtilResult {
    /**
     * Error code for unknown error.
     */
    public static final int ERROR_UNKNOWN = 100;
    /**
     * Error code for bind error.
     */
    public static final int ERROR_BIND_FAILED = 2;
    /**
     * Error code for session error.
     */
    public static final int ERROR_SESSION_FAILED = 3;
    /**
     * Error code for not bound.
     */
    public static final int ERROR_NOT_BIND = 4;
    /**
     * Error code for InvalidParameter of Bind or CompanionUtil.
     */
    public static final int ERROR_INVALID_PARAM = 5;
    /**
     * Error code for NotGrantedPermission of Bind or CompanionUtil.
     */
    public static final int ERROR_PERMISSION_NOT_GRANTED = 6;
    /**
     * Error code for AccountInfoInputNeeded.
     */
    public static final int ERROR_ACCOUNT_INFO_INPUT_NEEDED = 7;
    /**
     * Result code.
     */
    public static final int RESULT_OK     = -1;
    /**
     * Result code.
     */
    public static final int RESULT_CANCELED = 0;

    /**
     * Zero here cannot come out of convertErrorCode, since every converted value has the mask bits
     * set.
     */
    static final int ERROR_DETAIL_NONE = 0;
    /**
     * The top bit is set, so any value ORed with this mask is negative; as a signed int the mask
     * alone is -2131230720.
     */
    static final int ERROR_DETAIL_MASK = 0x80f80000;
    static final int RETRY_DISCOVERY = 101;

    /**
     * Each detail code below is the mask ORed with a small offset; for example ERROR_DETAIL_BUSY
     * is -2131230720 + 1, so convertErrorCode(1) returns it.
     */
    static final int ERROR_DETAIL_INTERNAL_ERROR = -2131228415;
    static final int ERROR_DETAIL_AUTHORIZE_GENERIC = -2131227647;
    static final int ERROR_DETAIL_NO_RESPONSE = -2131228670;
    static final int ERROR_DETAIL_NO_NETWORK = -2131228671;
    static final int ERROR_DETAIL_SIGNIN_OAUTH_GENERIC = -2131228159;
    static final int ERROR_DETAIL_NETWORK_DISCONNECTED = -2131228669;
    static final int ERROR_DETAIL_SIGNIN_LOGIN_GENERIC = -2131227903;
    static final int ERROR_DETAIL_BUSY = -2131230719;
    static final int ERROR_DETAIL_CLIENT_MUST_UPDATE = -2131230718;
    static final int ERROR_DETAIL_SERVER_OBSOLETE = -2131230717;
    static final int ERROR_DETAIL_NO_MEMORY = -2131230715;
    static final int ERROR_DETAIL_AUTH_FAILURE = -2131230714;
    static final int ERROR_DETAIL_MAX_USER = -2131230713;
    static final int ERROR_DETAIL_ALREADY_CONNECTED_SYSCOMP = -2131230712;
    static final int ERROR_DETAIL_ALREADY_CONNECTED_GAMECOMP = -2131230703;
    static final int ERROR_DETAIL_PROHIBITED = -2131230711;
    static final int ERROR_DETAIL_NOT_AUTHENTICATED = -2131230709;
    static final int ERROR_DETAIL_NO_SUCH_GAME = -2131230708;
    static final int ERROR_DETAIL_DOWNLOADING = -2131230707;
    static final int ERROR_DETAIL_INVALID_PARAMETER = -2131230706;
    static final int ERROR_DETAIL_NO_CLIENT = -2131230705;
    static final int ERROR_DETAIL_BOOTING = -2131230704;
    static final int ERROR_DETAIL_ANOTHER_USER_IS_ACTIVE = -2131230702;
    static final int ERROR_DETAIL_OSK_USED_BY_ANOTHER_USER = -2131230701;
    static final int ERROR_DETAIL_PIN_IS_NEEDED = -2131230700;
    static final int ERROR_DETAIL_NO_LOCAL_ACCOUNT = -2131230699;
    static final int ERROR_DETAIL_PASSCODE_IS_NEEDED = -2131230698;
    static final int ERROR_DETAIL_PIN_IS_UNMATCHED = -2131230697;
    static final int ERROR_DETAIL_PASSCODE_IS_UNMATCHED = -2131230696;
    static final int ERROR_DETAIL_TOO_MANY_REGISTERED_DEVICES = -2131230694;
    static final int ERROR_DETAIL_ALREADY_LOGGED_OUT = -2131230693;
    static final int ERROR_DETAIL_LOGIN_MGR_BUSY = -2131230690;

    /**
     * Package-private and stateless; callers pass a raw code and compare the result with the
     * ERROR_DETAIL_ constants.
     */
    static int convertErrorCode(int err){
        // Only values whose top four bits are all clear get masked; negative inputs, including
        // codes already in detail form, skip this step.
        if((err & 0xf0000000) == 0){
            // Because & binds tighter than |, the low 28 bits are kept and the mask is added: 0x1
            // becomes 0x80f80001, and 0 becomes -2131230720.
            err = 0xfffffff & err | ERROR_DETAIL_MASK;
        }
        // Inputs that skipped the masking come back unchanged.
        return err;
    }


}
