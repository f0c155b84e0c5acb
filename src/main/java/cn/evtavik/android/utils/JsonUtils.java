package cn.evtavik.android.utils;

import cn.evtavik.android.bean.JsonBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T deserialize(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /** 解析省市区数据 */
    public static ArrayList<JsonBean> parseData(String json) {
        return gson.fromJson(json, new TypeToken<ArrayList<JsonBean>>() {
        }.getType());
    }
}
