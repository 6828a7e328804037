// Stand-in for CameraX's FutureChain (R8-renamed), from its callers in CameraWrapper.kt.
package futures;

import androidx.concurrent.futures.k_2;

/** A future chain; its completer is attached once. */
public class ChainedFuture {
    public k_2<?> completer;
}
