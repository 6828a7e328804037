// Stand-in for kotlin.random.AbstractPlatformRandom (renamed): the base of the two platform random
// sources. The platform generator is `random` in one subclass and `provideRandom()` in the other;
// each reads the one its subclass overrides.
package app.random

import java.util.Random

/**
 * Unlike Kotlin's class, which declares its generator abstract, a subclass here must override
 * random or provideRandom, since each default calls the other.
 */
abstract class AbstractRandomSource {
    /** The platform generator. */
    open val random: Random
        get() = provideRandom()

    /** The platform generator, in function form. */
    open fun provideRandom(): Random = random
}
