package app.random

import app.concurrent.ThreadLocalHolder
import java.util.Random

class RandomProvider : AbstractRandomSource() {

    // Holds one Random instance per thread
    val holder = ThreadLocalHolder(5)
    override val random: Random
        get() = holder.get() as Random
}
