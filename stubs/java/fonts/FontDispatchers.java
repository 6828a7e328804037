// Stand-in for Compose's FontCacheManagementDispatcher (renamed): the main-thread dispatcher.
package fonts;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class FontDispatchers {
    public static final CoroutineContext cacheDispatcher = Dispatchers.getMain();

    private FontDispatchers() {
    }
}
