// Stands in for androidx.constraintlayout.widget.ConstraintSet under its obfuscated name i1.o
// (b = clone, e = getConstraint, a = applyTo; a constraint's d is its layout, whose e0 is taken as
// heightPercent), handing on to the real ConstraintSet.
package i1

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** A set of constraints for the children of a ConstraintLayout. */
class o {
    private val set = ConstraintSet()

    /** clone(layout): takes the constraints the layout's children have now. */
    fun b(layout: ConstraintLayout) {
        set.clone(layout)
    }

    /** getConstraint(id). */
    fun e(id: Int): Constraint = Constraint(set.getConstraint(id))

    /** applyTo(layout). */
    fun a(layout: ConstraintLayout) {
        set.applyTo(layout)
    }

    /** ConstraintSet.Constraint: d is its layout. */
    class Constraint(constraint: ConstraintSet.Constraint) {
        @JvmField
        val d = Layout(constraint.layout)
    }

    /** ConstraintSet.Layout: e0 is its height percent. */
    class Layout(private val layout: ConstraintSet.Layout) {
        var e0: Float
            get() = layout.heightPercent
            set(value) {
                layout.heightPercent = value
            }
    }
}
