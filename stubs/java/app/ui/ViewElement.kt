// Stand-in for an unidentified library view type (the argument of ApiMapper's abstract members), from its callers in app/dispatch/ApiMapper.kt.
package app.ui

/** A view that the abstract members of ApiMapper act on. */
interface ViewElement
