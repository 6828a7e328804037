/*
 * Shared singleton whose first access calls HeaderUtils.ensureInitialized.
 */
package app.strictmode

import app.collections.HeaderUtils

/**
 * Single shared policy instance.
 */
object FragmentStrictMode {

    init {
        HeaderUtils.ensureInitialized()
        LinkedHashMap<String, Any>()
    }
}
