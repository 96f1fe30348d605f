package com.ralraro.poem;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renvonix.tangpoem";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "CONFIG";
  public static final int VERSION_CODE = 36;
  public static final String VERSION_NAME = "5.1011.36";
}
