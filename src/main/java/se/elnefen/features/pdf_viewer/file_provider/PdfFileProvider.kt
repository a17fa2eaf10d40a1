/*
 * Android FileProvider whose shareable paths come from the common_pdffileviewer_file_paths XML
 * resource.
 */
package se.elnefen.features.pdf_viewer.file_provider

import androidx.core.content.FileProvider
import se.elnefen.R

internal class PdfFileProvider : FileProvider(R.xml.common_pdffileviewer_file_paths)
