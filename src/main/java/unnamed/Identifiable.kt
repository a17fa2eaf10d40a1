package unnamed

interface Identifiable {
    fun isValid(): Boolean
}
