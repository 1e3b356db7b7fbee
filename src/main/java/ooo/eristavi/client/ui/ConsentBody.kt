package ooo.eristavi.client.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Тело запроса согласия на обработку ПДн и оферту.
 * — **pdn** — согласие на обработку персональных данных;
 * — **terms** — согласие с условиями использования сервиса (оферта).
 *
 * Необязательные параметры, по умолчанию true.
 */
@Serializable
class ConsentBody {
    /**
     * kotlinx.serialization omits default values unless encodeDefaults is set, so an all-true body
     * may encode as {}.
     */
    @SerialName("pdn") val pdnConsent: Boolean = true
    /**
     * The JSON keys are pdn and terms, so renaming the properties leaves the wire format
     * unchanged.
     */
    @SerialName("terms") val termsConsent: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsentBody) return false

        if (pdnConsent != other.pdnConsent) return false
        if (termsConsent != other.termsConsent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pdnConsent.hashCode()
        result = 31 * result + termsConsent.hashCode()
        return result
    }

    override fun toString(): String {
        // The output uses the wire names rather than the property names.
        return "ConsentBody(pdn=$pdnConsent, terms=$termsConsent)"
    }
}
