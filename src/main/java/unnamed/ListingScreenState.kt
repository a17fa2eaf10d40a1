package unnamed

import java.io.File

/**
 * Sealed base class for the different UI component views available for the Listing process.
 */
internal sealed class ListingScreenState {
    /**
     * State that displays an error dialog to the user.
     *
     * @property dialogData Values to display as part of the error dialog.
     */
    internal data class Error(val dialogData: CommonDialogData): ListingScreenState()

    /**
     * State that shows a loading screen.
     */
    internal data object Loading: ListingScreenState()

    /**
     * State that displays a PDF file.
     *
     * @property pdfFile The PDF file to display.
     */
    internal data class DisplayPdf(val pdfFile: File): ListingScreenState()

    /**
     * State shown after a successful signing.
     *
     * @property dialogData Values used to display the common dialog.
     */
    internal data class SignSuccess(val dialogData: CommonDialogData): ListingScreenState()

    /**
     * State that shows the listing verification dialog.
     *
     * @property dialogData Values used to display the dialog for the user to read and make a selection on.
     */
    internal data class ListingVerification(val dialogData: CommonDialogData): ListingScreenState()
}
