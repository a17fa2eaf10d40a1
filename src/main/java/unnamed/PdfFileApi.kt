package unnamed

/**
 * Backend of the PDF files. PdfFileHelper holds it; no call is declared yet.
 */
interface PdfFileApi
