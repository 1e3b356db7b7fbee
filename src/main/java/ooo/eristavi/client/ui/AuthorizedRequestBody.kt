/*
 * Serializable request body carrying an apartment id and an optional comment, with value-based
 * equality so bodies with matching fields compare equal and hash alike.
 */
package ooo.eristavi.client.ui

import kotlinx.serialization.Serializable

@Serializable
class AuthorizedRequestBody(
    val apartmentId: String,
    val comment: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizedRequestBody) return false

        if (apartmentId != other.apartmentId) return false
        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = apartmentId.hashCode()
        // A null comment adds 0, so the hash is then 31 times the apartment id's hash.
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AuthorizedRequestBody(apartmentId=$apartmentId, comment=$comment)"
    }
}
