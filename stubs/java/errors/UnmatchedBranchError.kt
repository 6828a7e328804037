// Stand-in for kotlin.NoWhenBranchMatchedException (R8-renamed), from its callers in CameraWrapper.kt.
package errors

/** A `when` met a value none of its branches take. */
class UnmatchedBranchError : RuntimeException()
