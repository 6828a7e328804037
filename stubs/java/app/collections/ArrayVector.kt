// Stands in for a library array-backed list of references under the renamed name
// app.collections.ArrayVector (LoanStatementDetailsBinding kind 16 builds one).
package app.collections

/** A growable array of references, starting from [items]. */
class ArrayVector(@JvmField var items: Array<java.lang.ref.Reference<Any>?>)
