/*
 * Static helpers that read and write named values in one SharedPreferences file. Every call
 * fetches the preferences afresh in multi-process mode, and writes use commit, which saves
 * synchronously and returns whether it succeeded. Two getters read fixed keys: an int status with
 * -1 as the unset value and a string timestamp with null as the unset value.
 */
package com.wellelor.verify;

import android.content.Context;
import android.content.SharedPreferences;

public class BoyhoodSettingUtils {
    
    /**
     * Name of the preferences file that every method here opens.
     */
    public static final String BOYHOOD_SETTING_NAME = "boyhood_setting";

    // JNI验证标志
    public static final String BOYHOOD_SETTING_ITEM_JNI_STATUS = "jni_status";
    
    //验证失败时间戳
    public static final String BOYHOOD_SETTING_ITEM_VERIFY_TIME = "lst_time";

    // 获取一个设置项
    public static boolean getBooleanSettingItem(Context context, String name) {
        // MODE_MULTI_PROCESS makes Android check the file for changes made by other processes when
        // it is fetched again.
        SharedPreferences localSharedPrefs = context.getSharedPreferences(
                BoyhoodSettingUtils.BOYHOOD_SETTING_NAME, Context.MODE_MULTI_PROCESS);
        // Returns false both when the key is absent and in this branch.
        if (null != localSharedPrefs) {
            return localSharedPrefs.getBoolean(name, false);
        } else {
            return false;
        }
    }

    public static boolean getBooleanSettingItem(Context context,String name, boolean defValue) {
        SharedPreferences localSharedPrefs = context.getSharedPreferences(
                BoyhoodSettingUtils.BOYHOOD_SETTING_NAME, Context.MODE_MULTI_PROCESS);
        if (null != localSharedPrefs) {
            // The caller's default is used both for an absent key and in the else branch.
            return localSharedPrefs.getBoolean(name, defValue);
        } else {
            return defValue;
        }
    }

    public static String getStringSettingItem(Context context,String name) {
        SharedPreferences localSharedPrefs = context.getSharedPreferences(
                BoyhoodSettingUtils.BOYHOOD_SETTING_NAME, Context.MODE_MULTI_PROCESS);
        if (null != localSharedPrefs) {
            // An absent key yields an empty string, while null comes only from the else branch.
            return localSharedPrefs.getString(name, "");
        } else {
            return null;
        }
    }

    public static int getIntSettingItem(Context context, String name) {
        SharedPreferences localSharedPrefs = context.getSharedPreferences(
                BoyhoodSettingUtils.BOYHOOD_SETTING_NAME, Context.MODE_MULTI_PROCESS);
        if (null != localSharedPrefs) {
            // An absent key reads as 0, which callers cannot tell apart from a stored 0.
            return localSharedPrefs.getInt(name, 0);
        } else {
            return 0;
        }
    }
    
    // 获取JNI验证标志
    public static int getJNIStatus(Context context) {
        SharedPreferences localSharedPrefs = context.getSharedPreferences(
                BoyhoodSettingUtils.BOYHOOD_SETTING_NAME, Context.MODE_MULTI_PROCESS);
        if (null != localSharedPrefs) {
            // The -1 default lets callers tell an unset status from any stored value.
            return localSharedPrefs.getInt(
                    BoyhoodSettingUtils.BOYHOOD_SETTING_ITEM_JNI_STATUS, -1);
        } else {
            return -1;
        }
    }
    
    //获取验证失败时间戳
    public static String getVerifyTime(Context context) {
        SharedPreferences localSharedPrefs = context.getSharedPreferences(
                BoyhoodSettingUtils.BOYHOOD_SETTING_NAME, Context.MODE_MULTI_PROCESS);
        if (null != localSharedPrefs) {
            // Unlike getStringSettingItem, an absent timestamp yields null, not an empty string.
            return localSharedPrefs.getString(
                    BoyhoodSettingUtils.BOYHOOD_SETTING_ITEM_VERIFY_TIME, null);
        } else {
            return null;
        }
    }

    // 更新设置
    public static boolean updateSettingItem(Context context, String name,
            int value) {
        SharedPreferences localSharedPrefs = context.getSharedPreferences(
                BoyhoodSettingUtils.BOYHOOD_SETTING_NAME, Context.MODE_MULTI_PROCESS);
        // Unlike the getters, the preferences object is used without a null check.
        SharedPreferences.Editor settingItemEditor = localSharedPrefs.edit();
        settingItemEditor.putInt(name, value);
        // commit writes synchronously and returns false if the write fails.
        return settingItemEditor.commit();
    }

    public static boolean updateSettingItem(Context context, String name,
            String value) {
        SharedPreferences localSharedPrefs = context.getSharedPreferences(
                BoyhoodSettingUtils.BOYHOOD_SETTING_NAME,Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor settingItemEditor = localSharedPrefs.edit();
        // Storing a null string through the editor removes the key.
        settingItemEditor.putString(name, value);
        return settingItemEditor.commit();
    }

    public static boolean updateBooleanItem(Context context, String name,boolean value) {
        SharedPreferences localSharedPrefs = context.getSharedPreferences(
                BoyhoodSettingUtils.BOYHOOD_SETTING_NAME,Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor settingItemEditor = localSharedPrefs.edit();
        settingItemEditor.putBoolean(name, value);
        return settingItemEditor.commit();
    }
}
