/*
 * Wraps the serializer from CallStateEntity's companion in a TransformingSerializer and exposes
 * one shared instance, so callers need not build their own.
 */
package se.elnefen.carealot.internal.data.service.call;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import unnamed.TransformingSerializer;

public final class CallStateEntitySerializer extends TransformingSerializer<CallStateEntity> {
   @NotNull
   public static final CallStateEntitySerializer INSTANCE = new CallStateEntitySerializer(CallStateEntity.Companion.serializer());

   public CallStateEntitySerializer(KSerializer serializer) {
      super(serializer);
   }
}
