/*
 * Thin static wrappers around Gson for JSON conversion. The four fromJson overloads take either a
 * parsed JsonElement or a raw string. They also take either a Class for plain types or a TypeToken
 * for generic types such as lists. Each creates a fresh Gson, prints the stack trace of any parse
 * exception and returns null instead. toJson serializes with default Gson settings and does not
 * catch.
 */
package com.wellelor.dadatruck.parsers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

/**
 * Json 解析器
 * 
 */
public class ParserJson {

    /**
     * 反序列化成相应的数据类型
     * 
     * @param jsonElement jsonElement对象
     * @param typeToken 类型令牌
     * @return 解析结果，失败则返回null
     */
    public static <T> T fromJson(JsonElement jsonElement, TypeToken<T> typeToken) {
        T result = null;
        try {
            // getType keeps generic parameters that a Class object loses; for example new
            // TypeToken<List<ResultBean>>(){} yields ResultBean elements rather than generic maps.
            result = new Gson().fromJson(jsonElement, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 反序列化成相应的数据类型
     * 
     * @param jsonElement jsonElement对象
     * @param cls 类
     * @return 解析结果，失败则返回null
     */
    public static <T> T fromJson(JsonElement jsonElement, Class<T> cls) {
        T result = null;
        try {
            result = new Gson().fromJson(jsonElement, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 反序列化成相应的数据类型
     * 
     * @param jsonString jsonString
     * @param typeToken 类型令牌
     * @return 解析结果，失败则返回null
     */
    public static <T> T fromJson(String jsonString, TypeToken<T> typeToken) {
        // A null result can mean malformed input or input that Gson maps to null, such as a null
        // string, and callers cannot tell the two apart.
        T result = null;
        try {
            result = new Gson().fromJson(jsonString, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 反序列化成相应的数据类型
     * 
     * @param jsonString jsonString
     * @param cls 类
     * @return 解析结果，失败则返回null
     */
    public static <T> T fromJson(String jsonString, Class<T> cls) {
        T result = null;
        try {
            result = new Gson().fromJson(jsonString, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 序列化对象成Json
     * 
     * @param src 对象
     * @return Json字符串
     */
    public static String toJson(Object src) {
        return new Gson().toJson(src);
    }

}
