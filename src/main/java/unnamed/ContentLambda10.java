/*
 * Compose content lambda whose variant picks one of three bodies, each run with a Composer and a
 * changed-flags int. Variant 0 draws an ActionButton that uses any as its click callback. Variant
 * 1 draws an image whose description names the PatientEntry in any. Any other variant draws a
 * TextBubble with the resolved text of a chat message. Each body first checks the changed flags
 * and skips its work when the composer allows it.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import android.content.Context;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class ContentLambda10 extends Lambda implements Function2
{
   public final int variant;
   public final Object any;

   public ContentLambda10(int variant, Object obj)
   {
      super(2);
      this.variant = variant;
      this.any = obj;
   }

   @Override
   public final Object invoke(Object arg, Object changed)
   {
      Composer composer;
      int n;

      switch (variant) {
         case 0:
            composer = (Composer) arg;
            // Masking with 11 keeps only the bits tested for skipping, and a result of exactly 2
            // lets the body skip while the composer is skipping. For example, changed 6 gives 6 &
            // 11 = 2, so n is 1, while changed 3 gives 3, so the body always runs.
            if ((((Number) changed).intValue() & 11) == 2) {
               n = 1;
            } else {
               n = 0;
            }

            if (n == 1 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               ActionButtonKt.ActionButton((Function0) this.any, null, false, null, JournalNoteComposables.iconContent, composer, 24576, 14);
            }

            return Unit.INSTANCE;
         case 1:
            composer = (Composer) arg;
            if ((((Number) changed).intValue() & 11) == 2) {
               n = 1;
            } else {
               n = 0;
            }

            if (n == 1 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               ImageKt.Image(PainterResources_androidKt.painterResource(2131231148, composer, 0),
                     "Register child named " + ((PatientEntry) this.any).getName(),
                     null, null, null, 0.0F, null, composer, 8, 124);
            }

            return Unit.INSTANCE;
         default:
            composer = (Composer) arg;
            if ((((Number) changed).intValue() & 11) == 2) {
               n = 1;
            } else {
               n = 0;
            }

            if (n == 1 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The text is resolved against the Context read from LocalContext, and the casts
               // require any to be a ViewSystemMessage.
               TextBubble.show(((ViewSystemMessage) (ChatMessageState) this.any).getText().resolve((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())), null, composer, 0, 2);
            }

            return Unit.INSTANCE;
      }
   }
}
