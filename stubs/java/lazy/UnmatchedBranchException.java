// Stand-in for kotlin.NoWhenBranchMatchedException (renamed).
package lazy;

public final class UnmatchedBranchException extends RuntimeException {
}
