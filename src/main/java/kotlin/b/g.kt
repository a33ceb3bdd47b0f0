/*
 * Joins the interfaces e and j over the same T and R.
 */
package kotlin.b

interface g<T, R> : e<R>, j<T, R>
