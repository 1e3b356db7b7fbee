/*
 * Two small callbacks that write to the view model: one turns a tracking failure reason into a
 * hint, one records the picked apartment.
 */
package app.ar.support

import com.google.ar.core.TrackingFailureReason
import ooo.eristavi.client.ar.ArProjectViewModel
import ooo.eristavi.client.core.CatalogApartment

internal class TrackingHintHandler(
    private val viewModel: ArProjectViewModel
) : (TrackingFailureReason?) -> Unit {

    override fun invoke(reason: TrackingFailureReason?) {
        // Matches on the enum's name; a null reason clears the hint, and any unlisted reason gets
        // the generic hint.
        viewModel.hint.value = when (reason?.name) {
            null -> null
            "INSUFFICIENT_LIGHT", "INSUFFICIENT_FEATURES" -> "Нужно больше света и деталей вокруг"
            "EXCESSIVE_MOTION" -> "Ведите камеру медленнее"
            else -> "Поводите камерой по сторонам"
        }
    }
}

internal class ApartmentPickHandler(
    private val viewModel: ArProjectViewModel
) : (CatalogApartment) -> Unit {

    override fun invoke(apartment: CatalogApartment) {
        viewModel.selectedApartment.value = apartment
        // Every apartment pick resets the selected window to null.
        viewModel.selectedWindow.value = null
    }
}
