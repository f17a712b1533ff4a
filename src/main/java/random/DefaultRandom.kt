package random

import java.util.Random

class DefaultRandom :
    AbstractRandom() {
    val implStorage: ImplStorage = ImplStorage()
    override fun getRandom(): Random {
        // The cast throws if implStorage holds anything but a Random.
        return implStorage.get() as Random
    }
}
