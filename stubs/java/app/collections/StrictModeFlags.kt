// Stand-in for androidx.fragment FragmentStrictMode.Flag (renamed): the empty flag set.
package app.collections

object StrictModeFlags
