/*
 * Holds two strings that Gson reads from the JSON keys serveradd and serverplatform through the
 * @SerializedName annotations, with plain accessors.
 */
package com.dw.bossreport.app.pojo;

import com.google.gson.annotations.SerializedName;

public class YhyfwqdzConfig {
    /**
     * The key is all lowercase while the field is camel case, so removing the annotation would
     * stop the value from binding.
     */
    @SerializedName("serveradd")
    String serverAdd;
    @SerializedName("serverplatform")
    String serverPlatform;

    public String getServerAdd() {
        return serverAdd;
    }

    public void setServerAdd(String serverAdd) {
        this.serverAdd = serverAdd;
    }

    public String getServerPlatform() {
        return serverPlatform;
    }

    public void setServerPlatform(String serverPlatform) {
        this.serverPlatform = serverPlatform;
    }
}
