/*
 * Serializable booking request for one apartment; equality, hashing and the string form all use
 * both the apartment id and the agreement version.
 */
package ooo.eristavi.client.ui

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Тело запроса на бронирование апартамента из приложения.
 * agreementVersion — обязательный параметр, всегда 1.0.
 */
@Serializable
class BookingBody(
    val apartmentId: String
) {
    @Required
    val agreementVersion: String = "1.0"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingBody) return false

        if (apartmentId != other.apartmentId) return false
        if (agreementVersion != other.agreementVersion) return false

        return true
    }

    override fun hashCode(): Int {
        var result = apartmentId.hashCode()
        result = 31 * result + agreementVersion.hashCode()
        return result
    }

    override fun toString(): String {
        return "BookingBody(apartmentId=$apartmentId, agreementVersion=$agreementVersion)"
    }
}
