package se.elnefen.carealot.internal.data.service.call;

import org.jetbrains.annotations.NotNull;

import unnamed.Serializer;
import unnamed.TransformingSerializer;

public final class CallStateEntitySerializer extends TransformingSerializer<CallStateEntity> {
   @NotNull
   public static final CallStateEntitySerializer INSTANCE = new CallStateEntitySerializer(CallStateEntity.Companion.serializer());

   public CallStateEntitySerializer(Serializer serializer) {
      super(serializer);
   }
}
