/*
 * Gson-mapped entry naming an ad network and its unit id, with an enable flag that counts as on
 * unless it is explicitly false. Constructors set enable to true unless given a value, and the
 * no-argument one, which Gson uses, leaves network and unit null until the JSON fills them.
 */
package com.elroren.common.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AdUnitItem {
    @SerializedName("ad_network")
    @Expose
    private String adNetwork;

    @SerializedName("ad_unit")
    @Expose
    private String adUnit;

    @SerializedName("enable")
    @Expose
    private Boolean enable = true;

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdUnit() {
        return adUnit;
    }

    /**
     * Null counts as enabled, which matches the field's default.
     */
    public boolean isEnable() {
        return enable == null || enable;
    }

    public void setAdNetwork(String adNetwork) {
        this.adNetwork = adNetwork;
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public AdUnitItem(String adNetwork, String adUnit, boolean enable) {
        this.adNetwork = adNetwork;
        this.adUnit = adUnit;
        this.enable = enable;
    }

    public AdUnitItem(String adNetwork, String adUnit) {
        this.adNetwork = adNetwork;
        this.adUnit = adUnit;
        this.enable = true;
    }
    /**
     * Leaves adUnit null, so callers must handle an item with no unit id.
     */
    public AdUnitItem(String adNetwork) {
        this.adNetwork = adNetwork;
        this.adUnit = null;
        this.enable = true;
    }

    public AdUnitItem() {
        this.enable = true;
    }
}
