// Stand-in for kotlin's UNINITIALIZED_VALUE (renamed): marks a lazy value not computed yet.
package lazy

object UninitializedValue
