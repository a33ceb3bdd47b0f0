package kotlin.a

/**
 * Base of c; holds no state of its own.
 */
internal abstract class b
