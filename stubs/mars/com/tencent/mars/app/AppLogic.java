/*
 * Keeps the callback in a static field and never calls it itself, unlike Mars, whose native core
 * asks it for paths, account and device data.
 */
package com.tencent.mars.app;

/** Stand-in of Mars' AppLogic: the app-side information Mars asks for. */
public final class AppLogic {

    private static volatile ICallBack callBack;

    private AppLogic() {
    }

    public interface ICallBack {
        String getAppFilePath();

        AccountInfo getAccountInfo();

        int getClientVersion();

        DeviceInfo getDeviceType();
    }

    public static class AccountInfo {
        public long uin;
        public String userName;

        public AccountInfo() {
        }

        public AccountInfo(long uin, String userName) {
            this.uin = uin;
            this.userName = userName;
        }
    }

    public static class DeviceInfo {
        public String devicename;
        public String devicetype;

        public DeviceInfo(String devicename, String devicetype) {
            this.devicename = devicename;
            this.devicetype = devicetype;
        }
    }

    public static void setCallBack(ICallBack newCallBack) {
        callBack = newCallBack;
    }

    public static ICallBack getCallBack() {
        return callBack;
    }
}
