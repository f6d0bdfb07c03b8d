/*
 * Gson-mapped settings for one ad name: the counts first and next, and an ordered list of ad
 * units. Every constructor but the full one sets both counts to 1, and the no-argument one also
 * starts with an empty list.
 */
package com.elroren.common.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class AdUnitCollection {
        @SerializedName("first")
        @Expose
        private Integer first;

        @SerializedName("next")
        @Expose
        private Integer next;

        @SerializedName("units")
        @Expose
        private List<AdUnitItem> units;

        public AdUnitCollection(Integer first, Integer next, List<AdUnitItem> units) {
            this.first = first;
            this.next = next;
            this.units = units;
        }

        public AdUnitCollection(List<AdUnitItem> units) {
            this.first = 1;
            this.next = 1;
            this.units = units;
        }
    /**
     * Gson uses this constructor, so first and next stay 1 and units stays empty when the JSON
     * leaves them out.
     */
    public AdUnitCollection() {
        this.first = 1;
        this.next = 1;
        this.units = new ArrayList<AdUnitItem>();
    }

    public int getFirst() {
            return first;
        }

        public int getNext() {
            return next;
        }

        public List<AdUnitItem> getUnits() {
            return units;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setNext(int next) {
            this.next = next;
        }

        public void setUnits(List<AdUnitItem> units) {
            this.units = units;
        }
}
