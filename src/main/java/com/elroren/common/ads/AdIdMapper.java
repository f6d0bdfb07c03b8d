package com.elroren.common.ads;

/**
 * Maps between ad unit names and ad unit ids in both directions.
 */
public interface AdIdMapper {
    String mapAdUnit(String name);

    String mapAdName(String id);
}
