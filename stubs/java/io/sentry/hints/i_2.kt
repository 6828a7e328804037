// Stands in for a merged library class under a Sentry name (CameraX camcorder profile helper in this use); no app job reaches it.
package io.sentry.hints

/** Helper made for a kind. */
class i_2(@JvmField val kind: Int)
