/*
 * Public string constants naming Kotlin array, list, set and map types. As compile-time constants
 * they are inlined into the code that references them.
 */
package kotlinx.serialization.internal;

import org.jetbrains.annotations.NotNull;

public final class p {
  @NotNull
  public static final String a = "kotlin.Array";
  @NotNull
  public static final String b = "kotlin.collections.ArrayList";
  @NotNull
  public static final String c = "kotlin.collections.LinkedHashSet";
  @NotNull
  public static final String d = "kotlin.collections.HashSet";
  @NotNull
  public static final String e = "kotlin.collections.LinkedHashMap";
  @NotNull
  public static final String f = "kotlin.collections.HashMap";
}
