/*
 * Contract that combines a varargs list of serializers, possibly empty, into a single non-null
 * serializer.
 */
package kotlinx.serialization.internal;

import kotlin.DeprecationLevel;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "Inserted into generated code and should not be used directly")
public interface j1 {
  @NotNull
  KSerializer<?> a(@NotNull KSerializer<?>... serializers);
}
