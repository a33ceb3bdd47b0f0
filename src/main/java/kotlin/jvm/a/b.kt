/*
 * Declares a one-argument function interface that maps a P1 to an R through br.
 */
package kotlin.jvm.a

interface b<P1, out R> {
    fun br(p1: P1): R
}
