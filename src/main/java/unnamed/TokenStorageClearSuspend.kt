package unnamed

/**
 * Clears the token by emitting a TokenState holding null.
 */
suspend internal fun TokenStorageClearSuspend(storage: TokenProvider) {
    storage.tokenState.emit(TokenState(null))
}
