/*
 * Single-method callback that is handed a ProfileSelectionFragment through onData.
 */
package unnamed;

public interface DataListener {

   void onData(ProfileSelectionFragment fragment);
}
