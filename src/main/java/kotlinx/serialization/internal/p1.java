/*
 * Holds one shared Object instance, returned by a(), so callers can compare values with it by
 * identity.
 */
package kotlinx.serialization.internal;

public final class p1 {
  private static final String b = "This class is used only by the plugin in generated code and should not be used directly. Use corresponding factory functions instead";
  private static final Object a = new Object();

  public static final Object a() {
    return a;
  }

  private static void b() {
  }
}
