package kotlin.b

interface j<T, out R> : h<R>, kotlin.jvm.a.b<T, R> {

    /**
     * The returned a keeps the same T and R as this property.
     */
    fun KF(): a<T, R>

    /**
     * Gets the value of this property for the receiver [receiver].
     */
    fun get(receiver: T): R

    interface a<T, out R> : h.a, kotlin.jvm.a.b<T, R>
}
