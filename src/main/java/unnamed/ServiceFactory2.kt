package unnamed

class ServiceFactory2(arity: Int) : BaseLambda<Any?>(arity), (Scope2, FactoryArgs) -> Any? {
    /**
     * Each call builds a new CallStatusHolder around the resolved CallStatusUseCase.
     */
    override fun invoke(sf: Scope2, oi: FactoryArgs): Any? = CallStatusHolder(
        sf.resolve(
            CallStatusUseCase::class, null, null
        ) as CallStatusUseCase
    )

    companion object {
        @JvmField
        val INSTANCE = ServiceFactory2(2)
    }
}
