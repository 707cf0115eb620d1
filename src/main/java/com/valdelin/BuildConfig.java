package com.valdelin;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valdelin";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL_CONTACT = " http://api.transitapp.example/Api/MST_AppVersions/";
  public static final String app_key_feedback = "1234";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.10";
}
