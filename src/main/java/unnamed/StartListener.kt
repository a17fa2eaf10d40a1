package unnamed

/** Called once when the observed lifecycle first reaches ON_START. */
fun interface StartListener {
    fun onStart()
}
