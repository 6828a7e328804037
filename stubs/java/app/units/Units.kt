// Stand in for library callbacks carried by DrawHost's parameters, under the renamed names
// app.units.UnitCallback and UnitListener.
package app.units

/** A callback of the draw parameters. */
interface UnitCallback

/** A listener of the draw parameters. */
interface UnitListener
