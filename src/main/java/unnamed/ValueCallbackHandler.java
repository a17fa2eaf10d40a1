/*
 * Lambda that wraps a WebView ValueCallback in a ShowFileChooserDisplayed chat event, passes it to
 * the handler and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.webkit.ValueCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackHandler extends Lambda implements Function1 {
   public final Function1<ChatEvent2, Unit> handler;

  public ValueCallbackHandler(final Function1<? super ChatEvent2, Unit> handler) {
    super(1);
    // An unchecked cast narrows the handler's parameter type.
    this.handler = (Function1<ChatEvent2, Unit>) handler;
  }

   @Override
   public final Object invoke(final Object value) {
      ValueCallback callback = (ValueCallback) value;
      this.handler.invoke(new ChatEvent2.ShowFileChooserDisplayed(callback));
      return Unit.INSTANCE;
   }
}
