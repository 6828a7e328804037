// Stands in for Tink's PrimitiveWrapper; no app job reaches the merged mode.
package primitives

/** Wraps primitives of one class. */
interface WrapperDefinition {
    fun primitiveClass(): Class<*>
}
