package mobi.renreria.adapter.fyber.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "mobi.renreria.adapter.fyber.core";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prodPub";

  public static final String FLAVOR_api = "prod";

  public static final String FLAVOR_user = "pub";

  public static final int SDK_VERSION_CODE = 49;

  public static final String SDK_VERSION_NAME = "1.1.0-alpha02";
}
