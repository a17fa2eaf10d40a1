/*
 * Binder interface with one method, which delivers result data for a request.
 */
package unnamed;

import android.os.IInterface;

import androidx.annotation.NonNull;

public interface ResultCallback4 extends IInterface {
  void deliverResult(@NonNull ResultRequest request, ResultData data);
}
