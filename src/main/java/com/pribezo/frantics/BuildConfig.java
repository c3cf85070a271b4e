package com.pribezo.frantics;

/**
 * Build constants, as Android's build makes them for a debug build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
