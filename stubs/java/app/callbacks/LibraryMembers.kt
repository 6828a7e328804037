// Stand-in for library members R8 renamed, from their callers in DispatchRunnable.kt and DispatchRunnable2.kt:
// SwipeDismissBehavior.a (viewDragHelper) and .b (listener), WorkDatabase.f() (workSpecDao), and
// ComponentActivity's addObserverForBackInvoker, which the served ComponentActivity keeps private.
package app.callbacks

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.work.impl.WorkDatabase
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.behavior.SwipeDismissFields
import workmodel.ActivityRepaymentSummaryBinding

/** The behavior's drag helper. */
val SwipeDismissBehavior<*>.a: ViewDragHelper?
    get() = SwipeDismissFields.viewDragHelper(this)

/** The behavior's dismiss listener. */
val SwipeDismissBehavior<*>.b: SwipeDismissBehavior.OnDismissListener?
    get() = listener

/** The database's work spec DAO. */
fun WorkDatabase.f(): ActivityRepaymentSummaryBinding = ActivityRepaymentSummaryBinding(this)

/** ComponentActivity.addObserverForBackInvoker: from API 33 the dispatcher follows the activity's back-invoked dispatcher once it is created. */
object BackInvokerObserver {
    @JvmStatic
    fun addObserverForBackInvoker(activity: ComponentActivity, dispatcher: OnBackPressedDispatcher) {
        activity.lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                dispatcher.setOnBackInvokedDispatcher((owner as ComponentActivity).onBackInvokedDispatcher)
            }
        })
    }
}

// Members called by DeferredRunnable.kt

/** ILogger.log(level, message, throwable). */
fun io.sentry.ILogger.o(level: io.sentry.SentryLevel, message: String, throwable: Throwable?) =
    log(level, message, throwable)

/** Sentry replay's MainLooperHandler.handler (the holder's value). */
val com.mirofen.utils.TaggedHolder.Y: Any?
    get() = value
