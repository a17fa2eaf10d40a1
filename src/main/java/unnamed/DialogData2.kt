package unnamed

/** The same dialog data as DialogData (title, description, icon, button texts). */
typealias DialogData2 = DialogData
