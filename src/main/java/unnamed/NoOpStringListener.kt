package unnamed

// String listener that ignores both callbacks
class NoOpStringListener : ListenerBase(), StringListener {
    /**
     * Both callbacks discard the text, so finish and error are indistinguishable.
     */
    override fun onFinish(text: String) {}
    override fun onError(text: String) {}
}
