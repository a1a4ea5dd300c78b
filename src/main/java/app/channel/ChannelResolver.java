/*
 * Works out the app's install channel string and caches it in the static channel field. Device
 * checks from DeviceUtils2 choose which source to try first: a file under a path taken from a
 * system property, a fixed appchannel file, the ro.channel.red system property, or a path returned
 * by a reflectively loaded vendor class. Each reflection failure becomes an empty string. When no
 * device check matches, every source is tried in a fixed order.
 */
package app.channel;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Method;

import app.core.main.storage.FileStorage;
import app.util.DeviceUtils2;

public class ChannelResolver {

    /**
     * An empty value means "not resolved". An empty result is therefore never cached, and the
     * whole lookup runs again on the next call.
     */
    public static String channel = "";

    public static String resolveChannel(Context context) {
        if (!channel.isEmpty()) {
            return channel;
        }

        boolean isVivo = false;
        try{
            // The assignment inside the condition records the check for the fallback block below.
            // If the check itself throws, the flag stays false and resolution moves on.
            if (isVivo = DeviceUtils2.isVivo()) {
                String tmpChannel = readVivoChannel(context);
                if (!TextUtils.isEmpty(tmpChannel)) {
                    channel = tmpChannel;
                    return channel;
                }
            }
        }catch (RuntimeException e){}

        boolean isOppo = false;
        try{
            if (isOppo = DeviceUtils2.isOppo()){
                String tmpChannel = readAppChannelFile(context);
                if (!TextUtils.isEmpty(tmpChannel)){
                    channel = tmpChannel;
                    return channel;
                }
            }
        }catch (RuntimeException e){}


        // Unlike the two checks above, this check is not wrapped in a try block, so a
        // RuntimeException from it reaches the caller.
        boolean isHuawei = DeviceUtils2.isHuawei();
        if (isHuawei){
            String tmpChannel = getRedChannel(context);
            if (!TextUtils.isEmpty(tmpChannel)){
                channel = tmpChannel;
                return channel;
            }
        }

        boolean hasPreinstallChannel = hasPreinstallChannel();
        if (hasPreinstallChannel){
            String tmpChannel = readPackageChannel(context);
            if (!TextUtils.isEmpty(tmpChannel)){
                channel = tmpChannel;
                return channel;
            }
        }

        // Runs only when no device check matched; if a check matched but its source was empty,
        // this block is skipped and an empty channel is returned. Here all four sources are tried
        // in order, and the last one is stored even if it is empty.
        if (!isVivo && !isOppo && !isHuawei && !hasPreinstallChannel){
            String tmpChannel = readVivoChannel(context);
            if (!TextUtils.isEmpty(tmpChannel)){
                channel = tmpChannel;
                return channel;
            }
            tmpChannel = readAppChannelFile(context);
            if (!TextUtils.isEmpty(tmpChannel)){
                channel = tmpChannel;
                return channel;
            }
            tmpChannel = getRedChannel(context);
            if (!TextUtils.isEmpty(tmpChannel)){
                channel = tmpChannel;
                return channel;
            }
            channel = readPackageChannel(context);
        }

        return channel;
    }

    /**
     * Loads the platform SystemProperties class through the context's class loader and calls its
     * static get(String). Any reflection failure, such as a missing class or method, yields an
     * empty string.
     */
    public static String getSystemProperty(Context context, String key) {
        try {
            ClassLoader cl = context.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            //参数类型
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = {String.class};
            Method get = SystemProperties.getDeclaredMethod("get", paramTypes);
            return (String) get.invoke(SystemProperties, new String(key));
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Returns an empty string when the vendor class or method is absent, and readPackageChannel
     * then passes that empty path on to FileStorage.readFile.
     */
    public static String getMiuiChannelPath(String packageName) {
        try {
            Class clazz = Class.forName("miui.os.MiuiInit");
            Method method = clazz.getMethod("getMiuiChannelPath", String.class);
            String result = (String) method.invoke(null, packageName);
            return result;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True when any of the first three device checks matches, or when isMiui returns true. An
     * exception from isMiui counts as false.
     */
    public static boolean hasPreinstallChannel() {
        boolean isXiaomi = DeviceUtils2.isXiaomi() || DeviceUtils2.isMeituDevice() || DeviceUtils2.isRedmi();
        if (isXiaomi) {
            return true;
        }

        try {
            boolean isMiui = DeviceUtils2.isMiui();
            if (isMiui) {
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    public static String getRedChannel(Context context) {
        return getSystemProperty(context, "ro.channel.red");
    }

    /**
     * Builds the fixed path /data/etc/appchannel, then the platform separator, then red.
     */
    public static String readAppChannelFile(Context context) {
        StringBuilder fileNameBuilder = new StringBuilder();
        fileNameBuilder.append("/data/etc/appchannel");
        fileNameBuilder.append(File.separator);
        fileNameBuilder.append("red");
        String fileName = fileNameBuilder.toString();
        return FileStorage.readFile(context, fileName);
    }

    /**
     * The property value is used as a directory prefix with no separator added, so it must end
     * with one. When the property read fails, only the bare file name is passed on.
     */
    public static String readVivoChannel(Context context) {
        String path = getSystemProperty(context, "ro.preinstall.path");
        StringBuilder fileNameBuilder = new StringBuilder();
        fileNameBuilder.append(path);
        fileNameBuilder.append("vivo_channel.txt");
        String fileName = fileNameBuilder.toString();
        return FileStorage.readFile(context, fileName);
    }

    /**
     * 读取一个小米的渠道信息
     */
    public static String readPackageChannel(Context context) {
        String path = getMiuiChannelPath(context.getPackageName());
        return FileStorage.readFile(context, path);
    }
}
