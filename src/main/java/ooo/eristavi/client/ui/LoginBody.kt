/*
 * Serializable login request with email and password, compared by value on both fields.
 */
package ooo.eristavi.client.ui

import kotlinx.serialization.Serializable

@Serializable
class LoginBody(val email: String, val password: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginBody) return false

        if (email != other.email) return false
        if (password != other.password) return false

        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        // Multiplying the email hash by 31 before adding the password hash makes field order
        // count, so swapped values usually hash differently.
        result = 31 * result + password.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginBody(email=$email, password=$password)"
    }
}
