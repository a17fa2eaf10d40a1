/*
 * Runnable that carries a result code and a Serializable payload and, when run, passes both to a
 * call on the installer it holds.
 */
package unnamed;

import java.io.Serializable;

public final class ProfileResultRunnable implements Runnable {
    public final int resultCode;
    public final androidx.profileinstaller.V installer;
    public final Object data;

    public ProfileResultRunnable(androidx.profileinstaller.V v, int i, Serializable serializable) {
        this.installer = v;
        this.resultCode = i;
        this.data = serializable;
    }

    @Override
    public final void run() {
        this.installer.V.V(this.resultCode, this.data);
    }
}
