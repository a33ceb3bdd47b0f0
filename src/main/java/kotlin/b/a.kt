/*
 * Declares a callable that takes any number of arguments and yields an R.
 */
package kotlin.b

interface a<out R> {
    fun c(vararg args: Any?): R
}
