/*
 * An immutable value holding a pending intent and a no-op flag, with equals, hashCode and toString
 * based on those two fields.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfo extends ReviewInfoBase {
   public final PendingIntent pendingIntent;
   public final boolean noOp;

   public ReviewInfo(PendingIntent pendingIntent, boolean noOp) {
      // A null pending intent is rejected with NullPointerException, so every later method can
      // dereference it without a check.
      if (pendingIntent != null) {
         this.pendingIntent = pendingIntent;
         this.noOp = noOp;
      } else {
         throw new NullPointerException("Null pendingIntent");
      }
   }

   @Override
   public final PendingIntent getPendingIntent() {
      return this.pendingIntent;
   }

   @Override
   public final boolean isNoOp() {
      return this.noOp;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof ReviewInfoBase) {
         ReviewInfoBase info = (ReviewInfoBase)other;
         PendingIntent intent = info.getPendingIntent();
         if (this.pendingIntent.equals(intent) && this.noOp == info.isNoOp()) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Mixes the intent hash with the multiplier 1000003 and the Boolean hash values, 1231 for
      // true and 1237 for false, so objects equal under equals hash alike.
      return (this.pendingIntent.hashCode() ^ 1000003) * 1000003 ^ (true == this.noOp ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      String intentText = this.pendingIntent.toString();
      boolean noOp = this.noOp;
      StringBuilder builder = new StringBuilder();
      builder.append("ReviewInfo{pendingIntent=");
      builder.append(intentText);
      builder.append(", isNoOp=");
      builder.append(noOp);
      builder.append("}");
      return builder.toString();
   }
}
