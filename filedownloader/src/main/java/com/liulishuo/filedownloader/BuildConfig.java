package com.liulishuo.filedownloader;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  // Fields from default config.
  public static final String APPLICATION_ID = "com.liulishuo.filedownloader";
  public static final int VERSION_CODE = 32;
  public static final String VERSION_NAME = "1.2.0";
}
