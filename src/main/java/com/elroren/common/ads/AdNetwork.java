package com.elroren.common.ads;

public enum AdNetwork {
    ADMOB("admob"),
    MOPUB("mopub"),
    STARTIO("startio");

    private final String adName;

    AdNetwork(String name) {
        this.adName = name;
    }

    public String getAdName() {
        return adName;
    }

    /**
     * Matches case-insensitively against each network's name; returns null for a null or unknown
     * name, so callers must handle null.
     */
    public static AdNetwork fromName(String name) {
        if (name == null) return null;
        for (AdNetwork network : AdNetwork.values()) {
            if (network.getAdName().toLowerCase().equals(name.toLowerCase())) {
                return network;
            }
        }

        return null;
    }
}
