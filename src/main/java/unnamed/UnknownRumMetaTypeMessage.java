package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class UnknownRumMetaTypeMessage extends LambdaBase implements Function0 {
   public final String eventType;

   public UnknownRumMetaTypeMessage(String eventType) {
      super(0);
      this.eventType = eventType;
   }

   @Override
   public final Object invoke() {
      // Locale.US keeps the message the same on every device. The text is built only when invoked.
      Locale locale = Locale.US;
      return MiscHelper.formatLocalized(new Object[]{this.eventType}, 1, locale, "Unknown RUM event meta type value [%s]", "format(locale, this, *args)");
   }
}
