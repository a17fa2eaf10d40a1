package unnamed

object ServiceFactory5 : (Scope2, BeanParameters) -> ChatBotServiceImpl {
  override fun invoke(scope: Scope2, args: BeanParameters): ChatBotServiceImpl {
    // All five dependencies are resolved by type from the scope, in constructor parameter order.
    return ChatBotServiceImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
  }
}
