/*
 * Serializable wrapper around a single inn string; equality and hash defer entirely to that
 * string, so bodies with equal inn values are interchangeable as map keys.
 */
package ooo.eristavi.client.ui

import kotlinx.serialization.Serializable

@Serializable
class InnBody(
    val inn: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InnBody) return false

        if (inn != other.inn) return false

        return true
    }

    override fun hashCode(): Int {
        return inn.hashCode()
    }

    override fun toString(): String {
        return "InnBody(inn=$inn)"
    }
}
