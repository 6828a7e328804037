// Stand-in for kotlinx.coroutines.android.HandlerContext (renamed app.core.HandlerHost), from its callers in app/core/CallbackDispatcher.java.
package app.core;

import android.os.Handler;

public final class HandlerHost {
    /** The handler the blocks are posted to. */
    public final Handler handler;

    public HandlerHost(Handler handler) {
        this.handler = handler;
    }
}
