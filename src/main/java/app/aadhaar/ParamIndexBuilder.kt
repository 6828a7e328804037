/*
 * Serves as a no-argument callback whose work depends on kind. Kind 0 passes the fragment's
 * xccAuth, when it is not null, and the string argument to the view model's updateErrorMessage,
 * then returns Unit. Any other kind builds a name-to-index map for the descriptor passed as
 * subject, using the argument as its source of settings.
 */
package app.aadhaar

import java.util.LinkedHashMap

class ParamIndexBuilder(
    private val kind: Int,
    private val subject: Any?,
    private val argument: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = subject as AadhaarOtpFragment
                fragment.xccAuth?.let { auth ->
                    fragment.viewModel.updateErrorMessage(auth, argument as String)
                }
                Unit
            }
            else -> {
                // Maps every element name (and its alternative names) to the element index
                val map = LinkedHashMap<String, Int>()
                val json = argument as q6.b_2
                val caseInsensitive = json.a.m
                val descriptor = subject as n6.d_2
                // Names are lowercased only when caseInsensitive is set and descriptor.c() equals
                // n6.e.e; otherwise every name is used exactly as written.
                val lowercaseNames = caseInsensitive && descriptor.c() == n6.e.e
                r6.h_2.i(descriptor, json)
                for (index in 0 until descriptor.d()) {
                    // singleOrNull gives null when an element has no q6.e entry or more than one,
                    // so such an element adds no alternative names.
                    val alternativeNames = descriptor.h(index).filterIsInstance<q6.e>().singleOrNull()
                    if (alternativeNames != null) {
                        for (name in alternativeNames.names) {
                            r6.h_2.b(map, descriptor, if (lowercaseNames) name.lowercase() else name, index)
                        }
                    }
                    // When names are not lowercased this is null, so the element's own name is not
                    // added here and only alternative names reach the map.
                    val elementName = if (lowercaseNames) descriptor.e(index).lowercase() else null
                    if (elementName != null) {
                        r6.h_2.b(map, descriptor, elementName, index)
                    }
                }
                // An empty result comes back as the standard emptyMap() instead of the empty
                // LinkedHashMap.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
        }
    }

}
