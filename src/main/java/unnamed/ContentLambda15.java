/*
 * Composable content lambda that wraps booking content in the patient theme. When invoked with a
 * Composer and a change mask, it either skips its group or emits ComposeWidget.PatientTheme around
 * a remembered BookingContentLambda built from the three captured values.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda15 extends Lambda implements Function2 {
   public final ChatMessage.BookingMessage scope;
   public final ComposeBookingInfoViewHolder state;
   public final ChatMessageState navigator;

   public ContentLambda15(ChatMessage.BookingMessage scope, ComposeBookingInfoViewHolder state, BookingInfoModel navigator) {
      super(2);
      this.scope = scope;
      this.state = state;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer) composerArg;
      // When the masked bits equal 2, no input changed; if the composer also allows skipping, the
      // whole group is skipped and its earlier output is kept.
      if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         ComposeWidget.PatientTheme(null, false,
               (Function2) ComposableLambdaKt.rememberComposableLambda(-1169146312, true, new BookingContentLambda(this.scope, this.state, this.navigator), composer, 54),
               composer, 384, 3);
      }
      return Unit.INSTANCE;
   }
}
