package com.alsavo.auction;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alsavo.auction.customer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "customer";
  public static final int VERSION_CODE = 276;
  public static final String VERSION_NAME = "2.276";
  public static final int VERSION_DATABASE = 276;
  public static final String RELEASE_DATE = "2021-03-14-20-20";
}
