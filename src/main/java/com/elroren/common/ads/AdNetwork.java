/*
 * Lists the three supported ad networks with the lowercase names used in ad configuration, and
 * resolves a name back to its constant.
 */
package com.elroren.common.ads;

public enum AdNetwork {
    ADMOB("admob"),
    MOPUB("mopub"),
    STARTIO("startio");

    private final String networkName;

    AdNetwork(String name) {
        this.networkName = name;
    }

    public String getNetworkName() {
        return networkName;
    }

    /**
     * Matching ignores case, and a null or unknown name gives null.
     */
    public static AdNetwork fromName(String name) {
        if (name == null) return null;
        for (AdNetwork network : AdNetwork.values()) {
            if (network.getNetworkName().toLowerCase().equals(name.toLowerCase())) {
                return network;
            }
        }

        return null;
    }
}
