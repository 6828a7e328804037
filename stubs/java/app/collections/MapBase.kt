// Stands in for kotlin.collections.AbstractMap under the renamed name app.collections.MapBase
// (LambdaDispatcher kind 1, its toString entry lambda): the real class.
package app.collections

typealias MapBase = kotlin.collections.AbstractMap<*, *>
