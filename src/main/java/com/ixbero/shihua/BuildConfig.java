package com.ixbero.shihua;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixbero.shihua";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tongjibao";
  public static final int VERSION_CODE = 186;
  public static final String VERSION_NAME = "3.2.6(正式)";
}
