package com.bravera.ttalk;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
