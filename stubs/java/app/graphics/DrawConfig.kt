// Stands in for a library draw configuration (Compose graphics) under the renamed name
// app.graphics.DrawConfig; only carried by DrawHost's parameters.
package app.graphics

/** A draw configuration. */
interface DrawConfig
