// Stand-in for kotlinx.serialization's SerialDescriptorForNullable (internal), from its callers in app/dispatch/ApiMapper.kt.
package app.wrappers

import app.descriptors.ParamDescriptor

/** The nullable form of the descriptor it wraps. */
class NullableDescriptor(val original: ParamDescriptor) : ParamDescriptor
