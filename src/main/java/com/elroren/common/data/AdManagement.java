/*
 * Root of the ad configuration JSON as mapped by Gson: a version, global ad settings, unit
 * collections keyed by ad name, and notification settings. AdConfigManager stores it as JSON and
 * reads it back, and toString renders an indented summary for its debug logging.
 */
package com.elroren.common.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

@Keep
public class AdManagement {

    @SerializedName("version")
    @Expose
    private String version;

    @SerializedName("ads_config")
    @Expose
    private AdConfig adConfig;

    /**
     * Keyed by ad name; each value holds the first and next counts and the unit list for that
     * name.
     */
    @SerializedName("ad_units")
    @Expose
    private Map<String, AdUnitCollection> adUnitResponse;

    @SerializedName("notification_config")
    @Expose
    private NotificationConfig notificationConfig;

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public Map<String, AdUnitCollection> getAdUnitResponse() {
        return adUnitResponse;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Without an ads_config section ads count as disabled, unlike AdConfig, where a missing enable
     * means on.
     */
    public boolean isEnable() {
        return adConfig != null && adConfig.isEnable();
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setAdUnitResponse(Map<String, AdUnitCollection> adUnitResponse) {
        this.adUnitResponse = adUnitResponse;
    }

    public void setNotificationConfig(NotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * For one ad name banner with first 1, next 2 and one enabled unit, this gives a version line,
     * an enable line, a units header, then "  * banner", a first and next line, a collections
     * header and one unit line ending in true.
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append("- Ads verion ").append(getVersion()).append("\n");
        str.append("- Ads enable: " + isEnable()).append("\n");
        str.append("- Ads unit").append("\n");

        if (adUnitResponse != null) for (String adName : adUnitResponse.keySet()) {
            str.append("  * "+ adName).append("\n");
            AdUnitCollection ruleCollection = adUnitResponse.get(adName);

            str.append("      + first " + ruleCollection.getFirst()).append(" - ").append("\t").append("next " + ruleCollection.getNext()).append("\n");
            str.append("      + Ad collections: ").append("\n");
            // A null unit list writes only the collections header for that name.
            if (ruleCollection.getUnits() != null) for (AdUnitItem adUnitItem : ruleCollection.getUnits()) {
                str.append("        ..." + adUnitItem.getAdNetwork()).append("\t  - ").append(adUnitItem.isEnable()).append("\n");
            }

        }
        return str.toString();
    }
}
