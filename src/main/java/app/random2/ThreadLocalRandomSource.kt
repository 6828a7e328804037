/*
 * Supplies each calling thread its own ThreadLocalRandom as the base class's random generator.
 */
package app.random2

import app.random.AbstractRandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource :
    AbstractRandomSource() {

    override fun provideRandom(): Random = ThreadLocalRandom.current()
}
