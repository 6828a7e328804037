package app.strictmode

import androidx.fragment.app.Fragment

/**
 * An exception that indicates that the use of a Fragment has violated a strict-mode policy.
 */
abstract class FragmentViolation(
    fragment: Fragment,
    message: String?,
) : RuntimeException(message) {

    /**
     * Gets the Fragment that is the subject of the violation.
     *
     * @return the violating Fragment
     */
    val fragment: Fragment = fragment
}
