/*
 * Non-instantiable class; its HIDDEN deprecation level hides it from source code.
 */
package kotlinx.serialization.internal;

import kotlin.DeprecationLevel;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "Inserted into generated code and should not be used directly")
public final class i1 {
  private i1() {
  }
}
