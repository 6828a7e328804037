package app.loan

import android.view.View

/**
 * The system-bar insets listener of the screens that pass it on by tag (2 the loan agreement, 9 the
 * statement, ...). The class also held library lambdas R8 merged in (Tink key parsers, Firebase
 * version extractors, Crashlytics and FCM callbacks, Gson constructors); no app code reaches them.
 */
class MultiplexedCallback(val tag: Int) : z1.t_2 {

    /**
     * Applies the system-bar insets as view padding and returns the insets unchanged so children
     * still receive them.
     */
    override fun K(v: View, insets: z1.u0_2): z1.u0_2 {
        // Mask 519 selects the inset types whose combined bounds become padding; changing it
        // changes which bars the view avoids.
        val bars = insets.a.f(519)
        v.setPadding(bars.a, bars.b, bars.c, bars.d)
        return insets
    }
}
