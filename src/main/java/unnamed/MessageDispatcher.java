/*
 * Handler callback that, for every message, calls the target's dispatch with the target's own
 * stored argument, ignores the message contents and reports the message as handled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageDispatcher implements Handler.Callback {

   public final MessageTarget target;


   public MessageDispatcher(MessageTarget target) {
      this.target = target;
   }

   @Override
   public final boolean handleMessage(Message message) {
      MessageTarget messageTarget = this.target;
      messageTarget.dispatch(messageTarget.argument);
      return true;
   }
}
