/*
 * Response for the captcha call: an ApiResponse whose data payload holds a code id and an image
 * string.
 */
package com.u7u9.android.data.api.model;

import com.u7u9.android.data.api.core.ApiResponse;

public class AccountCaptchaRsp extends ApiResponse<AccountCaptchaRsp.AccountCaptchaResponseData> {
    /**
     * Hands setData a fresh empty payload at construction; its codeId and image stay null until
     * their setters run.
     */
    public AccountCaptchaRsp() {
        setData(new AccountCaptchaResponseData());
    }

    public static class AccountCaptchaResponseData {
        private String codeId;
        private String image;

        public void setCodeId(String codeId) {
            this.codeId = codeId;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }

        public String getCodeId() {
            return codeId;
        }
    }
}
