package unnamed

/** The signed-in adult, as PatientCarealotAbstraction.getAdults gives it. */
data class Adult(val id: String, val name: String, val personalNumber: String?)

/** A child of the signed-in account: one of its profiles. */
data class Child(val id: String, val name: String) {
    companion object {
        /** The account's first profile as a child; null when it has none. */
        fun from(account: CarealotAccount): Child? =
            account.profiles.firstOrNull()?.let { Child(it.id, it.name) }
    }
}
