/*
 * Gson-mapped global ad settings whose getters supply defaults for absent fields: ads count as
 * enabled, and the interval as 30, when the JSON omits them.
 */
package com.elroren.common.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AdConfig {
    @SerializedName("enable")
    @Expose
    private Boolean enable = true;

    @SerializedName("interval")
    @Expose
    private Integer adInterval;

    public Integer getAdInterval() {
        return adInterval == null ? 30 :adInterval;
    }

    public boolean isEnable() {
        // A missing or null enable counts as on; only an explicit false disables ads.
        return enable == null || enable;
    }

    public void setAdInterval(Integer adInterval) {
        this.adInterval = adInterval;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
