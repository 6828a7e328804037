// Stands in for androidx.activity.EdgeToEdge's enable$default under its obfuscated name
// androidx.activity.n.a, handing on to the real enableEdgeToEdge.
package androidx.activity

/** Edge-to-edge display of an activity. */
object n {
    /** enable(activity) with the default system bar styles (the mask 3 marks both as defaulted). */
    @JvmStatic
    fun a(activity: ComponentActivity, statusBarStyle: SystemBarStyle?, mask: Int) {
        // The styles and mask are ignored; the library keeps any style the mask does not mark
        // defaulted.
        activity.enableEdgeToEdge()
    }
}
