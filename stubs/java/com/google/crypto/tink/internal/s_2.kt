// Stands in for Tink's PrimitiveRegistry under its obfuscated name (a = constructors, b = wrappers); no app job reaches it.
package com.google.crypto.tink.internal

/** Registered primitive constructors [a] and wrappers [b]. */
class s_2 {
    @JvmField
    val a: Map<Any?, Any?> = HashMap()

    @JvmField
    val b: Map<Any?, Any?> = HashMap()
}
