/*
 * Subclasses b and adds a static helper returning the larger of two integers.
 */
package kotlin.a

internal open class c : b() {

    companion object {
        @JvmStatic
        fun aC(a: Int, b: Int): Int = Math.max(a, b)
    }
}
