/*
 * Response for the update check: an ApiResponse whose payload wraps one AndroidData record.
 * AndroidData holds the latest version code and name, a file URL, MD5 and SHA-256 hash strings, a
 * force-update flag and release notes, each stored exactly as set and returned unchanged.
 */
package com.u7u9.android.data.api.model;

import com.u7u9.android.data.api.core.ApiResponse;

public class CheckUpdateRsp extends ApiResponse<CheckUpdateRsp.CheckUpdateRspData> {

    /**
     * Hands setData an empty CheckUpdateRspData at construction; its android field is still null
     * until setAndroid runs, so code reading getAndroid must handle null.
     */
    public CheckUpdateRsp(){
        setData(new CheckUpdateRspData());
    }

    public static class CheckUpdateRspData {
        private AndroidData android;

        public void setAndroid(AndroidData android) {
            this.android = android;
        }

        public AndroidData getAndroid() {
            return android;
        }

        public static class AndroidData {
            private String fileHashMD5;
            private String fileHashSHA256;
            private String fileUrl;
            /**
             * Defaults to false when never set, so a missing value reads as not forced.
             */
            private boolean forceUpdate;
            /**
             * Integer version code, 0 when never set; no comparison against any installed version
             * happens in this class.
             */
            private int lastVersionCode;
            private String lastVersionName;
            private String releaseNotes;

            public void setFileHashMD5(String fileHashMD5) {
                this.fileHashMD5 = fileHashMD5;
            }

            public void setFileHashSHA256(String fileHashSHA256) {
                this.fileHashSHA256 = fileHashSHA256;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public void setForceUpdate(boolean forceUpdate) {
                this.forceUpdate = forceUpdate;
            }

            public void setLastVersionCode(int lastVersionCode) {
                this.lastVersionCode = lastVersionCode;
            }

            public void setLastVersionName(String lastVersionName) {
                this.lastVersionName = lastVersionName;
            }

            public void setReleaseNotes(String releaseNotes) {
                this.releaseNotes = releaseNotes;
            }

            public int getLastVersionCode() {
                return lastVersionCode;
            }

            public String getLastVersionName() {
                return lastVersionName;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public String getFileHashMD5() {
                return fileHashMD5;
            }

            public String getFileHashSHA256() {
                return fileHashSHA256;
            }

            public boolean isForceUpdate() {
                return forceUpdate;
            }

            public String getReleaseNotes() {
                return releaseNotes;
            }
        }
    }
}
