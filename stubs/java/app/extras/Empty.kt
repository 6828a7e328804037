// Stand-in for androidx.lifecycle.viewmodel.CreationExtras.Empty (filed beside CreationExtras here).
package app.extras

/** Extras with no entries. */
object Empty : CreationExtras()
