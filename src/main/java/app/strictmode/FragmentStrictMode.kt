package app.strictmode

import app.collections.AllowedViolations
import app.collections.HeaderUtils
import app.collections.StrictModeFlags

/**
 * Single shared policy instance.
 */
object FragmentStrictMode {

    /**
     * Touching each dependency in order forces its one-time setup to run before this object is
     * first used.
     */
    init {
        HeaderUtils.ensureInitialized()
        val flags = StrictModeFlags
        val allowedViolations = AllowedViolations
        LinkedHashMap<String, Any>()
    }
}
