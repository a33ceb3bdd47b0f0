/*
 * Combines h with the zero-argument function type () -> R and adds get.
 */
package kotlin.b

interface i<out R> : h<R>, () -> R {
    fun get(): R
}
