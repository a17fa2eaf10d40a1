/*
 * Analytics parameter whose key is always the string revenue_amount.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class RevenueAmountParam extends AnalyticsEvent2 {
   @NotNull
   public final String KEY = "revenue_amount";

   @NotNull
   public String getKey() {
      return this.KEY;
   }
}
