/*
 * Random source whose generator is whatever its own ImplStorage instance returns.
 */
package random

import java.util.Random

class DefaultRandom :
    AbstractRandom() {
    val implStorage: ImplStorage = ImplStorage()
    override fun getRandom(): Random {
        return implStorage.get()
    }
}
