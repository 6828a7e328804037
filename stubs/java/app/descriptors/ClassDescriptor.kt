// Stands in for kotlinx.serialization's class descriptor (PluginGeneratedSerialDescriptor) under the
// renamed name app.descriptors.ClassDescriptor (LambdaDispatcher's toString element lambda).
package app.descriptors

/** A serial class: its element names and their descriptors. */
open class ClassDescriptor(private val serialName: String, @JvmField val elementNames: List<String>,
                           private val elements: List<ClassDescriptor> = emptyList()) {
    fun serialName(): String = serialName

    fun elementDescriptor(index: Int): ClassDescriptor = elements[index]
}
