package unnamed

import android.os.RemoteException

internal class RemoteBooleanSetter(status: jv0) : Function2<wY0, Boolean, Unit> {
    private val value: jv0 = status

    /**
     * Each call fetches the hB0 delegate from status, sends value to R, and rethrows any
     * RemoteException wrapped in RR.
     */
    override fun invoke(node: wY0, value: Boolean) {
        val delegateHolder = this.value.Code()
        try {
            (delegateHolder.Code as hB0).R(value)
        } catch (e: RemoteException) {
            throw RR(e)
        }
    }
}
