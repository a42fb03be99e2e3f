/*
 * Compile-time constants describing the build: its application id, release build type and version
 * one.
 */
package unnamed;

public final class BuildInfo {
  public static final String applicationId = "com.nights.in.miami";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 1;
  public static final String versionName = "1";
}
