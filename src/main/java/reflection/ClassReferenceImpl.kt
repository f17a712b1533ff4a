/*
 * Wraps a Java Class as a ClassReference. Equality and hashing follow the wrapped Class, and
 * toString marks Kotlin reflection as unavailable.
 */
package reflection

class ClassReferenceImpl(override val jClass: Class<*>) : ClassReference {
    override fun equals(other: Any?): Boolean = other is ClassReferenceImpl && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
