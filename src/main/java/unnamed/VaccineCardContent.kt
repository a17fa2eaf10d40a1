package unnamed

internal fun VaccineCardContent(state: ListItem2): ComposeFunction3 = ComposeFunction3 { scope: BoxScope, composer: Composer, changed: Int ->
  // nothing changed and skipping is allowed
  if ((changed and 0x51) == 16 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    val iconRes = state.iconRes
    // The icon is drawn only when a resource is set; otherwise nothing is emitted.
    if (iconRes != null) {
      Icon.show(
        PainterResources.painterFor(iconRes.toInt(), composer, 0), null, null, 0L, composer, 56, 12
      )
    }
  }
}
