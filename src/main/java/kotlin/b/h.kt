/*
 * Extends a with the same covariant result and nests an interface extending d.
 */
package kotlin.b

interface h<out R> : kotlin.b.a<R> {
    interface a : d
}
