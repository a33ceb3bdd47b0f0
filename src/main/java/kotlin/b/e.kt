package kotlin.b

/**
 * A property that can also be set; f and g add the setter for their receiver shapes.
 */
interface e<R> : h<R>
