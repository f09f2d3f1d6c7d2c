/*
 * Abstract builder producing an array of type Array; subclasses supply the result, capacity growth
 * and the count that the static bridge uses.
 */
package kotlinx.serialization.internal;

@kotlin.PublishedApi
public abstract class a1<Array> {
  // Default-argument bridge for a(int): without an explicit capacity, b() + 1 is used.
  public static void a(a1 builder, int requiredCapacity, int mask, Object marker) {
    // A non-null marker signals a super call with defaults, which is rejected.
    if (marker == null) {
      // If b() is 3 and mask is 1, a(4) is called; with mask 0 the given requiredCapacity is used.
      builder.a((mask & 1) != 0 ? builder.b() + 1 : requiredCapacity);
      return;
    }
    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
  }

  public abstract Array a();

  public abstract void a(int requiredCapacity);

  public abstract int b();
}
