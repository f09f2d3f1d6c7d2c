/*
 * Collects facts about the device and the app into a request object and renders them as a JSON
 * string. buildDeviceInfoJson is the one entry point that fills every field. Package name, client
 * id and Android id come from SdkUtils, hardware and OS values from Build, the app version from
 * the PackageManager and the SDK version from UdpBuildConfig. The inherited toJsonObject then
 * produces the JSON, and the remaining methods are plain field accessors.
 */
package com.zenbevio.udp.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zenbevio.udp.sdk.common.rest.RestRequest;
import com.zenbevio.udp.sdk.purchase.SdkUtils;

public class DeviceInfoRequest extends RestRequest {
    /**
     * Holds the value passed to setDeviceId, which buildDeviceInfoJson fills from
     * SdkUtils.getAndroidId; getDeviceId reads it back.
     */
    private String androidId;
    private String appVersion;
    private String clientId;
    private String manufacturer;
    private String model;
    private String osVersion;
    private String packageName;
    private String product;
    private String sdkVersion;

    public static String buildDeviceInfoJson(Context context) {
        DeviceInfoRequest deviceInfoRequest = new DeviceInfoRequest();
        deviceInfoRequest.setPackageName(SdkUtils.getPackageName());
        deviceInfoRequest.setManufacturer(Build.MANUFACTURER);
        deviceInfoRequest.setModel(Build.MODEL);
        // The API level is an int, so the concatenation stores it as text; for example, 33 becomes
        // "33".
        deviceInfoRequest.setOsVersion("" + Build.VERSION.SDK_INT);
        deviceInfoRequest.setProduct(Build.PRODUCT);
        deviceInfoRequest.setClientId(SdkUtils.getSerialNumber());
        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            deviceInfoRequest.setAppVersion(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed; appVersion then stays unset.
        }
        deviceInfoRequest.setDeviceId(SdkUtils.getAndroidId(context));
        deviceInfoRequest.setSdkVersion(UdpBuildConfig.VERSION_NAME);
        // Field-to-JSON mapping is left to the inherited toJsonObject; this method returns that
        // object's string form.
        return deviceInfoRequest.toJsonObject().toString();
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getModel() {
        return this.model;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getProduct() {
        return this.product;
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getDeviceId() {
        return this.androidId;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setDeviceId(String deviceId) {
        this.androidId = deviceId;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
