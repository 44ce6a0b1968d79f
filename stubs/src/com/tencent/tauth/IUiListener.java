// Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth, not served on Maven Central):
// the login callbacks the game detail page implements.
package com.tencent.tauth;

/**
 * Receives the outcome of a QQ login.
 */
public interface IUiListener {

    /** Login approved; response is a JSONObject with access_token, expires_in and openid. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
