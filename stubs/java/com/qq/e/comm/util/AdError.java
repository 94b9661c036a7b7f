// Stand-in for the Tencent GDT ad SDK error (com.qq.e.comm.util.AdError): a code and a message. Only the
// app's adapter code (never reached) reads it.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
