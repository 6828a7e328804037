// Stands in for kotlin.collections.AbstractCollection under the renamed name app.collections.CollectionBase
// (LambdaDispatcher kind 0, its toString element lambda): the real class.
package app.collections

typealias CollectionBase = kotlin.collections.AbstractCollection<*>
