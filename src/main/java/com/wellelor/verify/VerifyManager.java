/*
 * Gates the host activity on a companion package: verify() runs a fixed sequence of checks against
 * BOYREADING_PACKAGE. At the first failure it shows a non-cancelable dialog whose button finishes
 * the activity, in some cases after launching the companion, opening a download URL or starting
 * the licence service. The checks, in order, are: the companion is installed, its accessibility
 * service is the one enabled, optionally its metadata marks it as standard type, both packages
 * carry identical signatures, and the status BoyhoodSettingUtils reads through a context of the
 * companion package is acceptable. The other public methods repeat single checks without any
 * dialog.
 */
package com.wellelor.verify;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VerifyManager {
    
    public static final String BOYREADING_PACKAGE = "com.wellelor.voiceback";
    public static final String BOYREADING_ENTRANCE = "com.wellelor.voiceback.activity.MainActivity";
    /**
     * The activity that hosts every dialog and starts every intent, and the one each dialog button
     * finishes.
     */
    Activity mContext = null;
    private String mAppName = null;
    /**
     * When true, verify() skips the sw_type metadata check; only the three-argument constructor
     * can set it false, through isJuniorEnabled.
     */
    private boolean mGYVersionEnabled = true;
    /**
     * When true, verify() shows a dialog for most nonzero statuses before the switch is reached;
     * the default false lets every status go straight to the switch.
     */
    private boolean mVerifiedVersionEnabled = false;
    public VerifyManager(Activity context){
          mContext = context;
          // The label becomes the title of every dialog; getAlertDialog omits the title when this
          // is null.
          mAppName = mContext.getPackageManager().getApplicationLabel(
                mContext.getApplicationInfo()).toString();
    }
    
    public VerifyManager(Activity context, boolean isJuniorEnabled,boolean isVerifyEnabled){
        mContext = context;
        mAppName = mContext.getPackageManager().getApplicationLabel(
              mContext.getApplicationInfo()).toString();
        mGYVersionEnabled = isJuniorEnabled;
        mVerifiedVersionEnabled = isVerifyEnabled;
    }
    
    public boolean verify(){
        Signature[]signatures = null;
        Signature[]boySignatures = null;
        boolean retValue = false;
        try {
            // The own-package lookup runs first, so if either lookup throws, boySignatures stays
            // null and the first check below reports the companion as missing.
            signatures = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            boySignatures = mContext.getPackageManager().getPackageInfo(
                  BOYREADING_PACKAGE, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        try {
        // The do-while(false) exists only so each failed check can break out to the shared false
        // return at the end; it never loops.
        do{
            //缺少必要应用
            if(null == boySignatures){
                AlertDialog.Builder alertDialogBuilder = getAlertDialog(
                        ResourceUtils.getStringId(mContext, "verify_mgr_app_not_found_alert_text"));
                alertDialogBuilder.setPositiveButton(
                        ResourceUtils.getStringId(mContext, "verify_mgr_button_ok"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openUrl(mContext.getString(ResourceUtils.getStringId(mContext, "verify_mgr_download_url")));
                        mContext.finish();
                    }
                });
                alertDialogBuilder.create().show();
                break;
            }
            
            //服务是否已经启用
            int serviceState = getServiceEnableState();
            // Only state 1 passes; getServiceEnableState returns 1 solely when the
            // enabled-services list has exactly one entry and that list mentions the companion
            // package.
            if(serviceState != 1){
                AlertDialog.Builder alertDialogBuilder = getAlertDialog(
                        ResourceUtils.getStringId(mContext, "verify_mgr_app_not_enabled_alert_text"));
                alertDialogBuilder.setPositiveButton(ResourceUtils.getStringId(mContext, "verify_mgr_button_ok"),
                        new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    launchVoiceBack();
                                    mContext.finish();
                                }
                            });
                alertDialogBuilder.create().show();
                break;
            }else{
                //当前版本是否为标准版
                if(mGYVersionEnabled != true){
                    String strswType="";
                    ApplicationInfo ai = mContext.getPackageManager().getApplicationInfo(
                            "com.wellelor.voiceback", PackageManager.GET_META_DATA);
                    if(ai != null){
                        Bundle md = ai.metaData;
                        if(md != null){
                            strswType = md.getString("sw_type");
                        }
                    }
                    if(strswType == null || !strswType.equalsIgnoreCase("st")){ 
                        AlertDialog.Builder alertDialogBuilder = getAlertDialog(
                                ResourceUtils.getStringId(mContext, "verify_mgr_product_type_alert_text"));
                        alertDialogBuilder.setPositiveButton(
                                ResourceUtils.getStringId(mContext, "verify_mgr_button_ok"),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        launchVoiceBack();
                                        mContext.finish();
                                    }
                                });
                        alertDialogBuilder.create().show();
                        break;
                    }
                }
            }
            
            //签名验证
            boolean isVerifyPassed = signatures != null && signatures.length == boySignatures.length;
            if (isVerifyPassed) {
                for (int i = 0; i < signatures.length; i++) {
                    Signature myMark = signatures[i];
                    Signature BOYMark = boySignatures[i];
                    if (myMark == null || !myMark.equals(BOYMark)) {
                        isVerifyPassed = false;
                        break;
                    }
                }
            }
            if(!isVerifyPassed){
                    AlertDialog.Builder alertDialogBuilder = getAlertDialog(
                            ResourceUtils.getStringId(mContext, "verify_mgr_cert_invalid_alert_text"));
                    alertDialogBuilder.setPositiveButton(
                            ResourceUtils.getStringId(mContext, "verify_mgr_button_ok"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mContext.finish();
                                }
                            });
                    alertDialogBuilder.create().show();
                    break;
            }
            
            // CONTEXT_IGNORE_SECURITY lets a context of the companion package be built for
            // BoyhoodSettingUtils to read from. If this throws NameNotFoundException, control
            // jumps to the outer catch and verify returns false with no dialog.
            Context targetContext = mContext.createPackageContext(BOYREADING_PACKAGE, Context.CONTEXT_IGNORE_SECURITY);
            int jniStatus = BoyhoodSettingUtils.getJNIStatus(targetContext);
            // With mVerifiedVersionEnabled set, only two nonzero cases reach the switch. One is
            // status -1 on JELLY_BEAN or later with a companion versionCode of 100 or more. The
            // other is status -1 below JELLY_BEAN. Every other nonzero status is stopped here.
            if(this.mVerifiedVersionEnabled && jniStatus != 0){
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && jniStatus == -1){
                    PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(
                            BOYREADING_PACKAGE,0);
                    // Example: versionCode 99 shows the old-version dialog and returns false,
                    // while versionCode 100 skips it and lands in switch case -1.
                    if(packageInfo.versionCode < 100){
                        AlertDialog.Builder alertDialogBuilder = getAlertDialog(
                                ResourceUtils.getStringId(mContext, "verify_mgr_old_version_alert_text"));
                        alertDialogBuilder.setPositiveButton(ResourceUtils.getStringId(mContext, "verify_mgr_button_ok"),
                                new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            mContext.finish();
                                        }
                                    });
                        alertDialogBuilder.create().show();
                        break;
                    }
                }else if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN 
                        || jniStatus != -1){
                    AlertDialog.Builder alertDialogBuilder = getAlertDialog(
                            ResourceUtils.getStringId(mContext, "verify_mgr_invalid_licence_alert_text"));
                    alertDialogBuilder.setPositiveButton(ResourceUtils.getStringId(mContext, "verify_mgr_button_ok"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The licence service starts only when the user taps the
                                    // button, unlike the switch cases below, which start it before
                                    // the dialog is shown.
                                    licenceCheck();
                                    mContext.finish();
                                }
                            });
                    alertDialogBuilder.create().show();
                    break;
                }
            }
            // Status 0 is the only unconditional success. Statuses -1, -3 and any unknown value
            // start the licence service and show the invalid-licence dialog. Status -2 succeeds
            // unless the stored verify year and the current year differ.
            switch (jniStatus) {
                case 0: 
                    return true;
                case -1: 
                    // licenceCheck runs before the dialog is built, so the service request is sent
                    // even if the button is never tapped.
                    licenceCheck();
                    AlertDialog.Builder alertDialogBuilder = getAlertDialog(
                            ResourceUtils.getStringId(mContext, "verify_mgr_invalid_licence_alert_text"));
                    alertDialogBuilder.setPositiveButton(ResourceUtils.getStringId(mContext, "verify_mgr_button_ok"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    launchVoiceBack();
                                    mContext.finish();
                                }
                            });
                    alertDialogBuilder.create().show();
                    break;
                case -3:
                    // Same as case -1 except that the button only finishes the activity, without
                    // launching the companion.
                    licenceCheck();
                    AlertDialog.Builder alertDialogBuilder1 = getAlertDialog(
                            ResourceUtils.getStringId(mContext, "verify_mgr_invalid_licence_alert_text"));
                    alertDialogBuilder1.setPositiveButton(ResourceUtils.getStringId(mContext, "verify_mgr_button_ok"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mContext.finish();
                                }
                            });
                    alertDialogBuilder1.create().show();
                    break;
                case -2: // 时间验证失败
                    // getYMDHMSTimeString produces a yyyyMMddHHmmss string, so the first four
                    // characters of both strings are read as years. The shown code does not fix
                    // the format of the stored verify time.
                    String strVerifyTime = BoyhoodSettingUtils.getVerifyTime(targetContext);
                    if (strVerifyTime != null) {
                        try {
                            final int nVerifyYear = Integer.parseInt(strVerifyTime.substring(0, 4));
                            String strCurTime = getYMDHMSTimeString();
                            final int nCurYear = Integer.parseInt(strCurTime.substring(0, 4));
                            // Any gap of one year or more, in either direction because of
                            // Math.abs, sends the user to the system date settings. Equal years
                            // fall through to the licence service and a true result.
                            if (Math.abs(nVerifyYear - nCurYear) >= 1) {
                                Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                                mContext.finish();
                                // This break leaves only the switch; the do-while then ends and
                                // verify returns false after the activity has been finished.
                                break;
                            }
                        } catch (Exception e) {
                        }
                    }
                    licenceCheck();
                  // Status -2 is tolerated: it still requests a licence check but reports success.
                  return true;
                default:
                    licenceCheck();
                    AlertDialog.Builder alertDialogBuilder2 = getAlertDialog(
                            ResourceUtils.getStringId(mContext, "verify_mgr_invalid_licence_alert_text"));
                    alertDialogBuilder2.setPositiveButton(ResourceUtils.getStringId(mContext, "verify_mgr_button_ok"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    launchVoiceBack();
                                    mContext.finish();
                                }
                            });
                    alertDialogBuilder2.create().show();
                    break;
            }
        }while(false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only cases 0 and -2 return true directly; every other path, including the caught
        // exception, ends here with retValue still false.
        return retValue;
    }
    
    /**
     * Repeats the sw_type check from verify without a dialog. A missing companion, bundle or key,
     * or any value other than "st" in any letter case, yields false.
     */
    public boolean isBYReadingStandardVersion(){
        String strswType="";
        try {
            ApplicationInfo ai = mContext.getPackageManager().getApplicationInfo(
                    "com.wellelor.voiceback", PackageManager.GET_META_DATA);
            if(ai != null){
                Bundle md = ai.metaData;
                if(md != null){
                    strswType = md.getString("sw_type");
                }
            }
            if(strswType != null && strswType.equalsIgnoreCase("st")){ 
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * True only when BoyhoodSettingUtils reports status 0 for the companion's context. A missing
     * companion package makes createPackageContext throw, which yields false.
     */
    public boolean isBYReadingVerified(){
        try {
            Context targetContext = mContext.createPackageContext(
                    BOYREADING_PACKAGE, Context.CONTEXT_IGNORE_SECURITY);
            int jniStatus = BoyhoodSettingUtils.getJNIStatus(targetContext);
            if(jniStatus == 0){
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Every verify dialog is built here; callers add only the positive button.
     */
    private AlertDialog.Builder getAlertDialog(int textId){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        if(null != mAppName){
            alertDialogBuilder.setTitle(mAppName);
        }
        alertDialogBuilder.setMessage(textId);
        // Non-cancelable, so back and outside taps do nothing and the positive button is the only
        // way out, which always finishes the activity.
        alertDialogBuilder.setCancelable(false);
        return alertDialogBuilder;
    }
    /**
     * Starts the companion's main activity by explicit component. NEW_TASK places it in its own
     * task, because the caller finishes the current activity right after. Any failure to start is
     * silently ignored.
     */
    final void launchVoiceBack(){
        try{
            Intent intent = new Intent();
            ComponentName cn = new ComponentName("com.wellelor.voiceback", "com.wellelor.voiceback.activity.MainActivity");
            intent.setComponent(cn);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }catch(Exception ex){
        
        }
    }
    /**
     * Opens the URL with whatever app handles ACTION_VIEW; a missing handler or bad URL is
     * ignored, and the caller still finishes the activity.
     */
    final void openUrl(String url){
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        } catch (Exception e) {
            
        }
    }
    /**
     * Reports this package's name, version code and version name to the licence service action.
     * The version code and name default to 0 and "0.0" when the lookup fails. The licence type and
     * channel extras are fixed strings.
     */
    final void licenceCheck(){
        int versionCode = 0;
        String versionName = "0.0";
        PackageManager pm = mContext.getPackageManager();
        if(pm != null){
            try {
                PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
                versionCode = pi.versionCode;
                versionName = pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } 
        }
        Intent intent = new Intent("com.wellelor.LisenceService");
        intent.putExtra("extra_lisence_type", "st");
        intent.putExtra("extra_package", mContext.getPackageName());
        intent.putExtra("extra_ver_code", versionCode);
        intent.putExtra("extra_ver_name", versionName);
        intent.putExtra("extra_channel", "boyhd");
        mContext.startService(intent);
    }
    
    /**
     * Reads the secure setting that lists enabled accessibility services, separated by colons. The
     * result is 1 or -1, and only 1 counts as enabled.
     */
    private int getServiceEnableState(){
        int state = -1;
        String enabledServicesStr = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if(enabledServicesStr != null){
            String services[] = enabledServicesStr.split(":");
            int serviceCount = services.length;
            // The package match is a plain substring search over the whole string. A list with two
            // entries, one of them the companion's service, still yields -1, because serviceCount
            // must be exactly 1.
            if(serviceCount >0 && enabledServicesStr.indexOf("com.wellelor.voiceback") >= 0){
                if(serviceCount == 1){
                    state = 1;
                }
            }
        }
        return state;
    }
    
    /** 获取系统时间， 24小时 返回:年月日时分秒(20130305151021) */
    public String getYMDHMSTimeString() {
        // A new formatter per call, using the default locale and time zone; the 24-hour pattern
        // always gives 14 characters, with the year first.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        final Date curDate = new Date();
        final String strTime = sdf.format(curDate);
        return strTime;
    }
}
