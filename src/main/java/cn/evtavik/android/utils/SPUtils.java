package cn.evtavik.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Constants;

public class SPUtils {

    private static SharedPreferences sp() {
        return CustomApplication.getContext().getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setValue(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void setValue(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void setValue(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getStringValue(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static int getIntValue(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    /** 存一组键值（存成 JSON，保留顺序） */
    public static void putMap(String key, Map<String, String> map) {
        sp().edit().putString(key, new Gson().toJson(map)).apply();
    }

    /** 取 putMap 存的键值；没存过时为 null */
    public static Map<String, String> getMap(String key) {
        String json = sp().getString(key, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
    }

    /** 本机的 IPv4 地址（第一个非回环网卡的），没有时为空串 */
    public static String getIpAddressString() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            LogWritter.LogStr("SPUtils", e.toString());
        }
        return "";
    }
}
