/*
 * Declares a single no-argument apply action that implementers supply.
 */
package app.style

interface Applier {
    fun apply()
}
