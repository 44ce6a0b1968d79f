// Stand-in for the QQ open SDK's UiError (com.tencent.tauth, not served on Maven Central): the
// error a failed login reports.
package com.tencent.tauth;

/**
 * Error code, message and detail of a failed QQ call.
 */
public class UiError {

    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
