/*
 * Serializable body holding the current and the replacement password, compared by value so two
 * bodies are equal only when both strings match.
 */
package ooo.eristavi.client.ui

import kotlinx.serialization.Serializable

@Serializable
class ChangePasswordBody(
    val oldPassword: String,
    val newPassword: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangePasswordBody) return false

        if (oldPassword != other.oldPassword) return false
        if (newPassword != other.newPassword) return false

        return true
    }

    override fun hashCode(): Int {
        var result = oldPassword.hashCode()
        // Order matters: swapping old and new passwords usually gives a different hash, since only
        // the old one is multiplied by 31.
        result = 31 * result + newPassword.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangePasswordBody(oldPassword=$oldPassword, newPassword=$newPassword)"
    }
}
