package unnamed

/** An item known by a string id (DetailedPrescription passes its itemId). */
abstract class IdentifiedItem(id: String) {
    abstract fun id(): String
}
