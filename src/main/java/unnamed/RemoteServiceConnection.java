/*
 * One-shot service connection: once the service is bound, it notifies the remote service and then
 * unbinds at once from the context it was given.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

public final class RemoteServiceConnection extends BaseServiceConnection {
	public RemoteServiceConnection(final Context context) {
		super();
		this.context = context;
	}

	@Override
	public final void onServiceConnected(final ComponentName name, final BaseServiceConnection.ServiceBinder serviceBinder) {
		// A RemoteException from the notify call is swallowed, so the unbind below still runs.
		try {
			serviceBinder.service.notifyConnected();
		} catch (final RemoteException ignored) {
		}
		this.context.unbindService(this);
	}

	@Override
	public final void onServiceDisconnected(final ComponentName name) {
	}

	public final Context context;
}
