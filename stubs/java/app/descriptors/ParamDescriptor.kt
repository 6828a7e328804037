// Stand-in for kotlinx.serialization's SerialDescriptor (renamed), from its callers in app/dispatch/ApiMapper.kt.
package app.descriptors

/** Describes a serial type. */
interface ParamDescriptor
