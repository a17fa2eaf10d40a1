package unnamed

/** The same dialog data as CommonDialogData (title, description, icon, button texts). */
typealias DialogData2 = CommonDialogData
