// Stands in for Kotlin's function type (Location) -> Unit under the renamed name the fused location callback casts to.
package callbacks

import android.location.Location

typealias LocationHandler = (Location) -> Unit
