package unnamed

// Fixed events of the listing flow's patients page, sent without attributes.

data object ListingPatientsPageViewed : NamedAttributes("listing_patients_page_viewed")

data object ListingPatientsNotListedPressed : NamedAttributes("listing_patients_not_listed_pressed")
