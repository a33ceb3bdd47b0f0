package kotlin.b

/**
 * A function; the getter of a property (h.a) is one.
 */
interface d
