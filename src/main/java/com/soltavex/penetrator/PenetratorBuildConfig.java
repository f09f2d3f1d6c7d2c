/*
 * Build-time constants for the application: a release build with debugging off, its application
 * id, and its version code and name.
 */
package com.soltavex.penetrator;

public final class PenetratorBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.soltavex.penetrator";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 88;
  public static final String VERSION_NAME = "1.88";
}
