/*
 * Packs one of eight UI actions into a single no-argument callback. The branch number picks the
 * action, and three untyped fields carry its inputs, which invoke casts back to their types. The
 * actions set Compose state or view model render options, navigate to apartment, booking or tab
 * routes, or launch an image-only media picker.
 */
package app.ar.support

import androidx.compose.runtime.MutableState
import app.catalog.ui.DocKind
import common.ScreenTab
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.navigation.NavController
import androidx.navigation.navOptions
import mapping.Mapper
import ooo.eristavi.client.ar.ArProjectViewModel
import ooo.eristavi.client.core.ApartmentRequestItem
import ooo.eristavi.client.core.CatalogApartment
import ooo.eristavi.client.core.CatalogProject
import ooo.eristavi.client.core.RequestApartment

class ArActionRunnable : () -> Unit {
    /**
     * Selects the action in invoke; any value outside 0 to 6 runs the tab-switch action.
     */
    val branch: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: MutableState<*>, second: MutableState<*>, third: MutableState<*>) {
        branch = 2
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Arguments are rotated: first goes into second, second into third, third into first. For
     * branch 4, the call (nav, item, apartment, 4) stores nav in second, item in third and
     * apartment in first.
     */
    constructor(first: Any?, second: Any?, third: Any?, branch: Int) {
        this.branch = branch
        this.second = first
        this.third = second
        this.first = third
    }

    /**
     * Each branch casts the fields to the types it expects, so a field of the wrong type throws
     * ClassCastException here rather than at construction.
     */
    override fun invoke() {
        when (branch) {
            0 -> {
                val value = (first as MutableState<ARFilter>).value
                val viewModel = second as ArProjectViewModel
                viewModel.renderOptions.value = value
                (third as () -> Unit).invoke()
            }
            1 -> {
                val projectId = (second as ArProjectViewModel).snapshotProjectId.value
                // Without a project id nothing happens. The route is
                // "apartment/<project id>/<apartment id>".
                if (projectId != null) {
                    val route = "apartment/" + projectId + "/" + (first as CatalogApartment).id
                    (third as NavController).navigate(route)
                }
            }
            2 -> {
                // Index 0 trims the text in second, and any other index trims the text in third,
                // so each call changes only one field.
                if ((first as MutableState<Int>).value == 0) {
                    val secondText = second as MutableState<String>
                    secondText.value = secondText.value.trim()
                } else {
                    val thirdText = third as MutableState<String>
                    thirdText.value = thirdText.value.trim()
                }
            }
            3 -> {
                val key = second as String
                // This one key string runs the callback in third; every other key is passed to the
                // function in first.
                if (key == "\u232b") {
                    (third as () -> Unit).invoke()
                } else {
                    (first as (String) -> Unit).invoke(key)
                }
            }
            4 -> {
                // With request item id 7 and apartment id 3, the route is booking/7/3.
                val route = "booking/" + (third as ApartmentRequestItem).id + "/" + (first as RequestApartment).id
                (second as NavController).navigate(route)
            }
            5 -> {
                // Unlike branch 1, the project id comes from the stored CatalogProject rather than
                // the view model snapshot, so there is no null check.
                val route = "apartment/" + (third as CatalogProject).id + "/" + (first as CatalogApartment).id
                (second as NavController).navigate(route)
            }
            6 -> {
                // The state is set before the request is launched.
                val docKind = (second as DocKind).kind
                (first as MutableState<String>).value = docKind
                val mediaType = ImageOnly
                val request = PickVisualMediaRequest(mediaType)
                (third as ActivityResultLauncher<PickVisualMediaRequest>).launch(request)
            }
            else -> {
                val tabState = first as MutableState<ScreenTab>
                val tab = second as ScreenTab
                tabState.value = tab
                val route = tab.route
                val optionsBuilder = Mapper(21)
                val navController = third as NavController
                navController.navigate(route, navOptions(optionsBuilder))
            }
        }
    }
}
