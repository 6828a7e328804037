// Stands in for Tink's PrimitiveConstructorIndex under its obfuscated name; no app job reaches it.
package com.google.crypto.tink.internal

/** Key of a primitive constructor: key class and primitive class. */
data class r_2(val keyClass: Class<*>?, val primitiveClass: Class<*>?)
