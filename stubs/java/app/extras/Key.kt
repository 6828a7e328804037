// Stand-in for androidx.lifecycle.viewmodel.CreationExtras.Key (filed beside CreationExtras here).
package app.extras

/** Key of a value in [CreationExtras]. */
interface Key<T>
