/*
 * Mutable holder for a device ID and an app version code. The request body converter reads it to
 * fill in those fields on outgoing BaseRequest bodies that lack their own values.
 */
package com.u7u9.android.data.api;

public class DataConverterConfig {
    /**
     * 设备ID
     */
    private String DeviceID;
    /**
     * 应用版本号
     */
    private int DeviceAppVersionCode;

    public void setDeviceAppVersionCode(int deviceAppVersionCode) {
        this.DeviceAppVersionCode = deviceAppVersionCode;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public int getDeviceAppVersionCode() {
        return DeviceAppVersionCode;
    }
}
