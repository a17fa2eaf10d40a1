package unnamed

abstract class DelegatingCall<In, Out>(private val proxy: xu<In>) : xu<Out> {

    /**
     * A clone is a fresh call built by the subclass through copyCall.
     */
    override fun clone(): xu<Out> = copyCall()

    override fun Code(): Gz1 = proxy.Code()

    abstract fun copyCall(): xu<Out>

    /**
     * Enqueueing is left to the subclass. Cancel and the other queries go straight to proxy.
     */
    override fun b(callback: Wu<Out>) {
        doEnqueue(callback)
    }

    abstract fun doEnqueue(callback: Wu<Out>)

    override fun S(): Boolean = proxy.S()

    override fun cancel() {
        proxy.cancel()
    }
}
