/*
 * Concrete subclass that forwards a Bundle and a name to NamedBundleBase unchanged.
 */
package unnamed;

import android.os.Bundle;

public final class BundleBackedWrapper extends NamedBundleBase
{
   public BundleBackedWrapper(Bundle bundle, String name)
   {
      super(bundle, name);
   }
}
