// Stands in for a library layer target (Compose graphics layer) under the renamed name
// app.layer.LayerTarget; only held by LoanStatementDetailsBinding.
package app.layer

/** What a layer draws into. */
interface LayerTarget
