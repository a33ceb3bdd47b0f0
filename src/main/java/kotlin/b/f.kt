package kotlin.b

/**
 * R is invariant here, because set takes R as input.
 */
interface f<R> : e<R>, i<R> {

    /**
     * Sets the value of this property.
     */
    fun set(value: R)

}
