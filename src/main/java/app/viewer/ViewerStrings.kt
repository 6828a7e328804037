/*
 * Bundles the user-facing texts for errors, save results, permission prompts and dialog buttons
 * into one immutable value.
 */
package app.viewer

internal data class ViewerStrings(
    val errorPdfCorrupted: String,
    val errorNoInternet: String,
    val fileSavedSuccessfully: String,
    val fileSavedToDownloads: String,
    val fileNotDownloadedYet: String,
    val permissionRequired: String,
    val permissionRequiredTitle: String,
    val genericError: String,
    val retry: String,
    val cancel: String,
    val grant: String,
    val errorDialogTitle: String
)
