// Stand-in for the captured KClass of a kotlinx.serialization descriptor (renamed), from its callers in app/dispatch/ApiMapper.kt.
package app.reflect

/** A reference to a class. */
interface ClassRef
