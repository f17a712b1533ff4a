/*
 * Contract for wrappers that expose the underlying Java class through jClass.
 */
package reflection

/** A reference to a class, by its Java class. */
interface ClassReference {
    val jClass: Class<*>
}
