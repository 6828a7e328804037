// Stand-in for an R8-merged static holder (B2, obfuscated): combine and combineContexts are CoroutineContext.plus.
package B2;

import kotlin.coroutines.CoroutineContext;

public final class CallbackBottomSheetFragment {
    private CallbackBottomSheetFragment() {
    }

    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    /** The same join, under the name LoanAggrementActivity calls. */
    public static CoroutineContext combineContexts(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
