/*
 * Binder-style remote interface that covers attaching with a callback, fetching a non-null session
 * handle, and lifecycle signals from resume through destroy, plus low memory and back presses.
 * Each call may throw RemoteException when the remote side fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public interface RemoteService extends IInterface {
    void onAttach(AttachCallback callback) throws RemoteException;
    @NonNull SessionHandle getSession() throws RemoteException;
    void onResume() throws RemoteException;
    void onPause() throws RemoteException;
    void onStop() throws RemoteException;
    void onRestoreState(@NonNull Bundle bundle) throws RemoteException;
    void onDestroy() throws RemoteException;
    void onLowMemory() throws RemoteException;
    void onBackPressed() throws RemoteException;
}
