// Stand-in for Lottie's LottieCompositionFactory sync loaders (R8-renamed), from its callers in TypedWrapper.java;
// it hands on to the served Lottie.
package animation;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

public final class ReloadRetryCallback {
    private ReloadRetryCallback() {
    }

    /** Parses a JSON animation (fromJsonInputStreamSync); the stream is closed. */
    public static CompositionResult fromJsonStream(InputStream stream, String cacheKey) {
        return of(LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey));
    }

    /** Parses a .lottie zip (fromZipStreamSync); the stream is closed. */
    public static CompositionResult fromZipStream(Context context, ZipInputStream stream, String cacheKey) {
        return of(LottieCompositionFactory.fromZipStreamSync(context, stream, cacheKey));
    }

    private static CompositionResult of(LottieResult<LottieComposition> result) {
        return new CompositionResult(result.getValue(), result.getException());
    }
}
