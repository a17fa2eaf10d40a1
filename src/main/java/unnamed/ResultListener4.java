/*
 * Single-method callback that receives a ListingFormFragment as its result.
 */
package unnamed;

public interface ResultListener4 {
   void onResult(ListingFormFragment fragment);
}
