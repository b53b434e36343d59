/*
 * Holds an app's name, package, version name, version code and download address, all as strings
 * behind getters and setters.
 */
package com.wellelor.dadatruck.beans;

import java.io.Serializable;

public class AppMsgBean implements Serializable {

    private String AppName;
    private String PackageName;
    private String VersionName;
    /**
     * A string, so comparing two codes as text puts them in the wrong order: "10".compareTo("9")
     * is negative because '1' sorts before '9'. Parse to a number before deciding which version is
     * newer.
     */
    private String VersionCode;
    private String AppUrl;


    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getVersionName() {
        return VersionName;
    }

    public void setVersionName(String versionname) {
        VersionName = versionname;
    }
    
	public String getVersionCode() {
        return VersionCode;
    }

    public void setVersionCode(String versionCode) {
        VersionCode = versionCode;
    }

    public String getAppUrl() {
        return AppUrl;
    }

    public void setAppUrl(String appUrl) {
        AppUrl = appUrl;
    }
}
