// Stand-in for CameraX's Futures.transform function wrapper (an R8-merged AsyncFunction), from its callers in CallbackHolder.kt.
package app.data;

import androidx.arch.core.util.Function;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

/** Applies a plain function and gives its result as an immediate future; kind is the merged class's selector. */
public class ButtonBinding implements AsyncFunction<Object, Object> {
    public final int kind;
    public final Function<Object, Object> function;

    public ButtonBinding(int kind, Function<Object, Object> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public ListenableFuture<Object> apply(Object input) {
        return Futures.immediateFuture(function.apply(input));
    }
}
