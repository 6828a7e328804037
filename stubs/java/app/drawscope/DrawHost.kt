// Stands in for a library draw host (Compose DrawScope's draw parameters) under the renamed name
// app.drawscope.DrawHost; LoanStatementDetailsBinding kind 24 reads and writes its params.
package app.drawscope

import app.graphics.DrawConfig
import app.units.UnitCallback
import app.units.UnitListener

/** Holds the draw parameters. */
class DrawHost(@JvmField val params: Params) {
    /** The parameters of one draw. */
    class Params(
        @JvmField var duration: Long,
        @JvmField var config: DrawConfig,
        @JvmField var callback: UnitCallback,
        @JvmField var listener: UnitListener
    )
}
