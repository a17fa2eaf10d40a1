/*
 * Compose content lambda that renders a server image message through ImageGroupScreen.render.
 * Unless the changed flags allow skipping, it builds a ChatImageData from the message's attachment
 * key, conversation id and creation time. It then passes render the holder's image loader and
 * three action lambdas built on that same holder.
 */
package unnamed;

import coil.ImageLoader;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SubmitLambda extends Lambda implements Function2
{
   public final ServerImageMessage config;
   public final ComposeCardViewHolder state;
   public final BubblePosition actions;

   public SubmitLambda(ServerImageMessage config, ComposeCardViewHolder state, BubblePosition actions)
   {
      super(2);
      this.config = config;
      this.state = state;
      this.actions = actions;
   }

   @Override
   public final Object invoke(Object obj, Object obj2)
   {
      Composer composer = (Composer) obj;
      // With mask 11, a result of exactly 2 lets the body skip while the composer is skipping; for
      // example, changed 6 gives 6 & 11 = 2.
      if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping())
      {
         composer.skipToGroupEnd();
      }
      else
      {
         ChatImageData chatImageData = new ChatImageData(config.getAttachmentKey(), config.getConversationId(), null, null, config.getCreated());
         // A view type of 2 sets the boolean passed to render right after the bubble position; any
         // other view type passes false.
         boolean z = this.config.getViewType() == 2;
         ComposeCardViewHolder chatCardViewHolder = this.state;
         ImageLoader imageLoader = chatCardViewHolder.imageLoader;
         ItemActionLambda itemActionLambda = new ItemActionLambda(chatCardViewHolder, 1);
         ActionLambda1 actionLambda1 = new ActionLambda1(2, chatCardViewHolder);
         ActionLambda2 actionLambda2 = new ActionLambda2(2, chatCardViewHolder);
         // ActionLambda2 takes the clicked caption text, so it is the caption handler; this row
         // shows no upload-again button, which keeps its default.
         ImageGroupScreen.render(chatImageData, this.config.getAspectRatio(), this.actions, z, false, false, false, null, imageLoader, itemActionLambda, actionLambda1, null, (Function1) actionLambda2, composer, 148594696, 0, 2048);
      }
      return Unit.INSTANCE;
   }
}
