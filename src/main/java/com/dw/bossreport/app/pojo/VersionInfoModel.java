/*
 * Holds the fields of the latest release as set: version code, force flag, download url, name and
 * message.
 */
package com.dw.bossreport.app.pojo;

/**
 * Latest release, as published in the version file of the update host.
 */
public class VersionInfoModel {
    /**
     * A String, so it must be parsed before it is compared with an installed version; compared as
     * text, "10" sorts before "9".
     */
    private String versionCode;
    /**
     * Defaults to false, so when the value is missing it reads as no forced update.
     */
    private boolean forceUpdate;
    private String url;
    private String name;
    private String msg;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
