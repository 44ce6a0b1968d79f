/*
 * Base class for request bodies that carry a device ID and an app version code. The request
 * converter fills the ID when it is empty and the code when it is zero or less.
 */
package com.u7u9.android.data.api.core;

public class BaseRequest {
    public void setDeviceAppVersionCode(int deviceAppVersionCode) {
        this.DeviceAppVersionCode = deviceAppVersionCode;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    /**
     * 设备ID
     */
    private String DeviceID;
    /**
     * 应用版本号
     */
    private int DeviceAppVersionCode;

    public String getDeviceID() {
        return DeviceID;
    }

    public int getDeviceAppVersionCode() {
        return this.DeviceAppVersionCode;
    }
}
