// Stands in for Tink's key primitive type; no app job reaches the merged mode.
package keys

/** A key primitive. */
open class KeyPrimitive
