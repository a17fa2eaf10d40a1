/*
 * Every overridden member throws NullPointerException, so attaching a context or looking up the
 * name, component or router always fails.
 */
package unnamed

import android.content.Context

internal class StubAppInitializer : pT1 {

    lateinit var listCloser: ListCloser

    override fun attachContext(appContext: Context) {
        throw NullPointerException()
    }

    override fun getName(): String {
        throw NullPointerException()
    }

    override fun getComponent(): Nl0 {
        throw NullPointerException()
    }

    override fun getRouter(): Rz1 {
        throw NullPointerException()
    }

    override fun setup() {
        // Runs before the throw, so listCloser is set even though setup fails.
        listCloser = ListCloser()
        throw NullPointerException()
    }

}
