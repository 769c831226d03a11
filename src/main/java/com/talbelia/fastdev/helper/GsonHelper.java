/*
 * Converts between Java objects and JSON text with Gson. Most methods build a new Gson for each
 * call, while fromGlobalGson, listFromGlobalGson and toGlobalGsonJson use the shared static gson
 * created when the class loads. The parse methods first parse the text into a JsonElement. They
 * return null instead of converting when the input is empty, the JSON literal null, or of the
 * wrong shape. The Field variants take one field out with getJsonFieldString and pass its text
 * back into parseObject or parseArray.
 */
package com.talbelia.fastdev.helper;

import android.text.TextUtils;

import com.google.common.reflect.TypeParameter;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @describe json相关帮助方法集合
 */

public class GsonHelper {
    /**
     * Shared instance used by the GlobalGson methods; it is public and not final, so other code
     * may replace it or set it to null, which those methods check for.
     */
    public static Gson gson = null;
    static {
        // Always true at this point, since the field starts as null, so the instance is built once
        // when the class loads.
        if (gson == null) {
            gson = new Gson();
        }
    }
    public static <T> T fromJson(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, classOfT);
    }
    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        Gson gson = new Gson();
        // Guava's where() puts cls in place of T, so Gson receives a concrete type such as
        // List<User> for User.class and builds elements of that class.
        Type type = new TypeToken<List<T>>() {
        }.where(new TypeParameter<T>() {}, cls).getType();
        return gson.fromJson(json, type);
    }
    /**
     * json转listMap
     * @param jsonStr
     * @return
     */
    public static <T> List<Map<String, T>> fromJsonListOfMaps(String jsonStr) {
        Gson gson = new Gson();
        // T is not tied to any class here, unlike fromJsonList, so the value type is left to Gson
        // and the result is an unchecked List<Map<String, T>>.
        Type typeList = new TypeToken<List<Map<String, T>>>() {}.getType();
        return gson.fromJson(jsonStr, typeList);
    }

    /**
     * json转map
     *
     * @return
     */
    public static <T> Map<String, T> fromJsonMap(String jsonStr) {
        Gson gson = new Gson();
        Type typeMap = new TypeToken<Map<String, T>>() {}.getType();
        return gson.fromJson(jsonStr, typeMap);
    }

    public static String toJson(Object object) {
        Gson gson = new Gson();

        return gson.toJson(object);
    }

    /**
     * 对象转换为gson并进行url编码
     *
     * @param val
     * @return
     */
    public static String urlEncodeJson(Object val) {
        // Any failure while serializing or encoding ends in null instead of an exception; for
        // example {"a":1} is encoded as %7B%22a%22%3A1%7D.
        try {
            return URLEncoder.encode(toJson(val), "utf-8");
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * 根据关键字返回json中字段的值
     *
     * @param strJson
     * @param strFieldName
     * @return
     */
    public static String getJsonFieldString(String strJson, String strFieldName) {

        if (TextUtils.isEmpty(strJson)) {
            return null;
        }

        if (TextUtils.isEmpty(strFieldName)) {
            return null;
        }

        // getAsJsonObject below throws IllegalStateException when the text is valid JSON but not
        // an object, such as an array.
        JsonElement el = new JsonParser().parse(strJson);

        if (el.isJsonNull()){
            return null;
        }

        JsonObject jo = el.getAsJsonObject();

        // Returns the field's JSON text, not its plain value, so "x" comes back with its quotes,
        // or null when the field is absent. The callers below reparse this text.
        return jo.has(strFieldName) ? jo.get(strFieldName).toString() : null;
    }

    /**
     * Returns an untyped Object from the shared instance, and null only if gson has been set to
     * null.
     */
    public static Object fromGlobalGson(String json, Class<?> cls) {
        if (null != gson) {
            return gson.fromJson(json, cls);
        }
        return null;
    }

    /**
     * rType must describe the whole list, for example new TypeToken<List<User>>(){}.getType(),
     * because it goes straight to Gson; the cast to List<T> is unchecked.
     */
    public static  <T> List<T> listFromGlobalGson(String json, Type rType) {
        if (null != gson) {
            return (List<T>) gson.fromJson(json, rType);
        }
        return null;
    }

    public static String toGlobalGsonJson(Object object) {
        if (null != gson) {
            return gson.toJson(object);
        }
        return null;
    }

    /**
     * 解析对象
     *
     * @param strJson
     * @return
     */
    public static <T> T parseObject(String strJson, Class<T> cls) {

        // Empty or null text, the JSON literal null and any JSON that is not an object, such as
        // [1,2], all give null.
        if (TextUtils.isEmpty(strJson)) {
            return null;
        }

        JsonElement el = new JsonParser().parse(strJson);

        if (el.isJsonNull()){
            return null;
        }

        if (!el.isJsonObject()) {
            return null;
        }

        Gson gson = new Gson();
        return gson.fromJson(el, cls);
    }

    /**
     * 解析json字段对象
     *
     * @param strJson
     * @param strFieldName
     * @param cls
     * @return
     */
    public static <T> T parseObjectField(String strJson, String strFieldName,
                                         Class<T> cls) {
        // Example: for {"user":{"id":1},"n":null}, the field user gives the text {"id":1}, which
        // is parsed into cls; an absent field gives null text and the field n gives "null", and
        // both end in a null result.
        return parseObject(
                getJsonFieldString(strJson, strFieldName), cls);

    }

    /**
     * 对象数组列表解析
     *
     * @param strJson
     * @return
     */
    public static <T> List<T> parseArray(String strJson, Class<T> cls) {

        // Only a JSON array is converted; [] gives an empty list, while empty text, null and
        // non-arrays give null.
        if (TextUtils.isEmpty(strJson)) {
            return null;
        }

        JsonElement el = new JsonParser().parse(strJson);

        if (el.isJsonNull()){
            return null;
        }

        if (!el.isJsonArray()) {
            return null;
        }

        JsonArray arr = el.getAsJsonArray();

        List<T> list = new ArrayList<T>();
        Iterator<JsonElement> it = arr.iterator();
        Gson gson = new Gson();
        while (it.hasNext()) {
            JsonElement arrEl = it.next();
            // Each element is converted on its own into cls and added in array order.
            T obj = gson.fromJson(arrEl, cls);
            list.add(obj);
        }
        return list;
    }

    /**
     * 对象数组列表解析（字段）
     *
     * @param strJson
     * @param strFieldName
     * @param cls
     * @return
     */
    public static <T> List<T> parseArrayField(String strJson, String strFieldName,
                                              Class<T> cls) {
        // A field that holds an object instead of an array makes parseArray return null rather
        // than throw.
        return parseArray(
                getJsonFieldString(strJson, strFieldName), cls);

    }

    /**
     * Applies the same checks and conversion as parseObject.
     */
    public static <T> T parseObjectElement(String strJson,
                                           Class<T> cls) {

        if (TextUtils.isEmpty(strJson))
            return null;

        JsonElement je = new JsonParser().parse(strJson);

        if (je.isJsonNull()){
            return null;
        }

        if (!je.isJsonObject())
            return null;

        Gson gson = new Gson();
        return gson.fromJson(je, cls);

    }
    /**
     * 严格检查对象json化
     *
     * @param object
     * @return
     */
    public static String toJsonChecked(Object object) {
        // toJson turns null into the text null, but this method rejects a null argument with a
        // RuntimeException.
        if (object == null) {

            throw new RuntimeException("对象不能为空");
        }

        Gson gson = new Gson();
        return gson.toJson(object);

    }
}
