// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader (renamed), from its callers in app/callbacks/DeferredRunnable.kt.
package app.wrapper;

import android.content.Context;

/** Loads the default emoji config for a context. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context.getApplicationContext();
    }
}
