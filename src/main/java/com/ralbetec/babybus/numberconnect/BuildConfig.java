package com.ralbetec.babybus.numberconnect;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
