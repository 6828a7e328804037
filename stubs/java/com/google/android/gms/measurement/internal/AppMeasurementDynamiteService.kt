// Stands in for Play services measurement's AppMeasurementDynamiteService (not served): its runtime field.
package com.google.android.gms.measurement.internal

import measurement.MeasurementRuntime

/** The measurement service; [i] is its runtime once created. */
open class AppMeasurementDynamiteService {
    @JvmField
    var i: MeasurementRuntime? = null
}
