/*
 * Provides one shared empty KSerializer array, exposed as a JvmField so callers read the field
 * directly.
 */
package kotlinx.serialization.internal;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class z0 {
  @kotlin.jvm.JvmField
  @NotNull
  public static final KSerializer<?>[] a = new KSerializer[0];

  public static void a() {
  }
}
