/*
 * Empty request type for the captcha call; it adds nothing to BaseRequest.
 */
package com.u7u9.android.data.api.model;

import com.u7u9.android.data.api.core.BaseRequest;

public class AccountCaptchaReq extends BaseRequest {
}
