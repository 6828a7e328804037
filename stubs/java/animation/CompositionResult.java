// Stand-in for Lottie's LottieResult (R8-renamed), from its callers in TypedWrapper.java.
package animation;

import com.airbnb.lottie.LottieComposition;

/** A parsed composition, or the failure that stopped parsing. */
public class CompositionResult {
    public final LottieComposition value;
    public final Throwable exception;

    public CompositionResult(LottieComposition value, Throwable exception) {
        this.value = value;
        this.exception = exception;
    }
}
