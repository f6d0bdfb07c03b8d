/*
 * Gson-mapped notification settings: a time of day as hour and minute, title and content text, a
 * repeat interval in hours and an enable flag. AdConfigManager.scheduleNotification schedules or
 * cancels the alarm with it according to isEnable.
 */
package com.elroren.common.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class NotificationConfig {

    /**
     * Primitive ints default to 0 when the JSON omits them, so a missing hour and minute mean 0:00
     * and a missing interval is 0.
     */
    @SerializedName("hour")
    @Expose
    private int hour;
    @SerializedName("minute")
    @Expose
    private int minute;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("interval_in_hour")
    @Expose
    private int intervalInHour;
    @SerializedName("enable")
    @Expose
    private Boolean enable = true;

    public String getContent() {
        return content;
    }

    public int getHour() {
        return hour;
    }

    public int getIntervalInHour() {
        return intervalInHour;
    }

    public int getMinute() {
        return minute;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A missing or null enable counts as on; only an explicit false makes scheduleNotification
     * cancel the alarm.
     */
    public boolean isEnable() {
        return enable == null || enable;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setIntervalInHour(int intervalInHour) {
        this.intervalInHour = intervalInHour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
