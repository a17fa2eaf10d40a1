package se.elnefen.carealot.internal.data.models.chat;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

import unnamed.ClassBasedSerializer;
import unnamed.Reflection;

public final class ButtonMessageActionSerializer extends ClassBasedSerializer<ButtonMessageAction> {
   @NotNull
   public static final ButtonMessageActionSerializer INSTANCE = new ButtonMessageActionSerializer(Reflection.getOrCreateKotlinClass(ButtonMessageAction.class));

   public ButtonMessageActionSerializer(KClass kClass) {
      super(kClass);
   }
}
