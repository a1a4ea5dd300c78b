package com.bun.supplier;

/**
 * Stand-in for the MSA (mobile security alliance) OAID SDK, which no package registry serves: the
 * identifiers the SDK hands its listener.
 */
public interface IdSupplier {

    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
