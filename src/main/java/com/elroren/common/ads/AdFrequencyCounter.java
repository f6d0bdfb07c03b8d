/*
 * Builds an AdConfigManager from the context and starts an empty map from string keys to integer
 * counts, with no other operations.
 */
package com.elroren.common.ads;

import android.content.Context;

import com.elroren.common.data.AdConfigManager;

import java.util.HashMap;
import java.util.Map;

public class AdFrequencyCounter {
    private final AdConfigManager dataManager;
    private final Map<String, Integer> counts;

    public AdFrequencyCounter(Context context) {
        this.counts = new HashMap<>();
        dataManager = new AdConfigManager(context);
    }

}
