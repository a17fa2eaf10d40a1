/*
 * Holds a list of LogRequest objects as an ItemHolder2 value, with equality, hashing and text form
 * all based only on that list.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.datatransport.cct.internal.LogRequest;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequest extends ItemHolder2 {
   /**
    * The caller's list is stored as passed, so later changes to that list show through
    * getLogRequests, equals and hashCode.
    */
   public final List<LogRequest> logRequests;

   public BatchedLogRequest(final ArrayList logRequests) {
      super();
      this.logRequests = logRequests;
   }

   @NonNull
   @Override
   public final List<LogRequest> getLogRequests() {
      return logRequests;
   }

   @Override
   public final boolean equals(final Object o) {
      if (o == this) {
         return true;
      } else {
         // Any ItemHolder2 with an equal list counts as equal, not only another BatchedLogRequest.
         if (o instanceof ItemHolder2) {
            ItemHolder2 other = (ItemHolder2)o;
            return logRequests.equals(other.getLogRequests());
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // An empty ArrayList hashes to 1, which gives 1 ^ 1000003 = 1000002.
      return logRequests.hashCode() ^ 1000003;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // An empty list prints as BatchedLogRequest{logRequests=[]}.
      builder.append("BatchedLogRequest{logRequests=");
      builder.append(logRequests);
      builder.append("}");
      return builder.toString();
   }
}
