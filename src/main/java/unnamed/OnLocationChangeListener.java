/*
 * Binder interface with no methods; LocationSourceStub casts a queried local interface to it.
 */
package unnamed;

import android.os.IInterface;

public interface OnLocationChangeListener extends IInterface {}
