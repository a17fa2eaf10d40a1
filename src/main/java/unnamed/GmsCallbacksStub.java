/*
 * Binder stub under the IGmsCallbacks interface descriptor that holds a replaceable listener and
 * the request code it was built with.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class GmsCallbacksStub extends BinderStub
{
  public GmsCallbackListener listener;
  public final int requestCode;

  public GmsCallbacksStub(@NonNull GmsCallbackListener listener, int requestCode)
  {
    super("com.google.android.gms.common.internal.IGmsCallbacks");
    this.listener = listener;
    this.requestCode = requestCode;
  }
}
