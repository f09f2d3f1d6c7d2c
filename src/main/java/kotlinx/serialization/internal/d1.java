/*
 * Holds one private int constant equal to 10.
 */
package kotlinx.serialization.internal;

public final class d1 {
  private static final int a = 10;
}
