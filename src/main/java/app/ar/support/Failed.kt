/*
 * An ArState that carries the message describing a failure.
 */
package app.ar.support

data class Failed(val message: String) : ArState
