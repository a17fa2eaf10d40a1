/*
 * Lazily builds the message for an unrecognised RUM event meta type by inserting the stored value
 * into a fixed template.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class UnknownRumMetaTypeMessage extends Lambda<String> implements Function0<String> {
   public final String eventType;

   public UnknownRumMetaTypeMessage(String eventType) {
      super(0);
      this.eventType = eventType;
   }

   @Override
   public final String invoke() {
      // Locale.US keeps the formatting the same whatever the device locale is.
      Locale locale = Locale.US;
      return String.format(locale, "Unknown RUM event meta type value [%s]", this.eventType);
   }
}
