/*
 * Wraps an AdConfigManager created from the given context and exposes no methods of its own.
 */
package com.elroren.common.ads;

import android.content.Context;

import com.elroren.common.data.AdConfigManager;

public class AdDataSource {
    private final AdConfigManager dataManager;

    public AdDataSource(Context context) {
        this.dataManager = new AdConfigManager(context);
    }
}
