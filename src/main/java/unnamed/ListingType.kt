package unnamed

/** How a listing was made, as the listing analytics report it (sent as its value). */
enum class ListingType(val value: String) {
    BLACK_BOX("black_box"),
    PROGRAMMATIC_LISTING("programmatic_listing"),
}
