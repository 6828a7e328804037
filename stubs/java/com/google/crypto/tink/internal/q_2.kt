// Stands in for Tink's PrimitiveConstructor under its obfuscated name (a = the key class, b = the primitive class); no app job reaches it.
package com.google.crypto.tink.internal

/** Builds primitives of class [b] from keys of class [a]. */
open class q_2(@JvmField val a: Class<*>?, @JvmField val b: Class<*>?)
