/*
 * Value object holding three startup clock readings, with equality, hashing and text form over all
 * three fields.
 */
package unnamed;

public final class StartupTime extends com.google.firebase.StartupTime {
   public final long epochMillis;
   public final long elapsedRealtime;
   public final long uptimeMillis;

   public StartupTime(final long epochMillis, final long elapsedRealtime, final long uptimeMillis) {
      super();
      this.epochMillis = epochMillis;
      this.elapsedRealtime = elapsedRealtime;
      this.uptimeMillis = uptimeMillis;
   }

   @Override
   public final boolean equals(final Object o) {
      if (o == this) {
         return true;
      } else {
         // Matches any firebase StartupTime with equal epoch, elapsed and uptime values, not only
         // this class.
         if (o instanceof com.google.firebase.StartupTime) {
            com.google.firebase.StartupTime other = (com.google.firebase.StartupTime)o;
            // All three values must match exactly.
            return epochMillis == other.getEpochMillis() && elapsedRealtime == other.getElapsedRealtime() && uptimeMillis == other.getUptimeMillis();
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      long epoch = epochMillis;
      long elapsed = elapsedRealtime;
      long uptime = uptimeMillis;
      // Each long is folded to an int by xoring its high and low 32 bits, then the three are mixed
      // by xor and multiplication by 1000003 with int overflow; for example 1L << 32 folds to 1
      // and 5 folds to 5. The mixing order matters, so swapping two fields' values changes the
      // hash.
      return (((int) (epoch ^ epoch >>> 32) ^ 1000003) * 1000003 ^ (int) (elapsed ^ elapsed >>> 32)) * 1000003 ^ (int) (uptime >>> 32 ^ uptime);
   }

   @Override
   public final String toString() {
      // Values 1, 2 and 3 print as StartupTime{epochMillis=1, elapsedRealtime=2, uptimeMillis=3}.
      StringBuilder builder = new StringBuilder();
      builder.append("StartupTime{epochMillis=");
      builder.append(epochMillis);
      builder.append(", elapsedRealtime=");
      builder.append(elapsedRealtime);
      builder.append(", uptimeMillis=");
      builder.append(uptimeMillis);
      builder.append("}");
      return builder.toString();
   }

   @Override
   public final long getElapsedRealtime() {
      return elapsedRealtime;
   }

   @Override
   public final long getUptimeMillis() {
      return uptimeMillis;
   }

   @Override
   public final long getEpochMillis() {
      return epochMillis;
   }
}
