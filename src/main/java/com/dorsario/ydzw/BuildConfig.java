package com.dorsario.ydzw;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
