package unnamed

object NavGraphHelper {
  fun RouteGraphBuilder.composable(
    route: String,
    content: ComposableContent
  ) {
    // Both lists are always empty, so destinations built here have no arguments or deep links; all
    // five transitions are set to null.
    val arguments = emptyList<NamedArgument>()
    val deepLinks = emptyList<DeepLinkEntry>()
    val builder = ScreenDestinationBuilder(
      provider.getNavigator(ScreenNavigator::class.java),
      route,
      content
    )
    arguments.forEach { argument ->
      builder.argument(argument.name, argument.argument)
    }
    deepLinks.forEach { deepLink ->
      builder.deepLink(deepLink)
    }
    builder.enterTransition = null
    builder.exitTransition = null
    builder.popEnterTransition = null
    builder.popExitTransition = null
    builder.sizeTransition = null
    destination(builder)
  }
}
