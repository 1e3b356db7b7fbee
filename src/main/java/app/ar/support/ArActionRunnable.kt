package app.ar.support

import androidx.compose.runtime.MutableState
import app.catalog.ui.DocKind
import common.ScreenTab
import androidx.activity.result.ActivityResultLauncher as Dispatcher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly as DefaultMode
import androidx.navigation.NavController as AppNavigator
import androidx.navigation.navOptions
import mapping.Mapper
import ooo.eristavi.client.ar.ArProjectViewModel
import ooo.eristavi.client.core.ApartmentRequestItem
import ooo.eristavi.client.core.CatalogApartment
import ooo.eristavi.client.core.CatalogProject
import ooo.eristavi.client.core.RequestApartment

/**
 * One callback type for several actions; branch chooses which action runs and how first, second
 * and third are cast.
 */
class ArActionRunnable : () -> Unit {
    val branch: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: MutableState<*>, second: MutableState<*>, third: MutableState<*>) {
        // This constructor always selects branch 2 and keeps the arguments in the order given.
        branch = 2
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Arguments are rotated here: the first argument becomes second, the second becomes third, and
     * the third becomes first.
     */
    constructor(first: Any?, second: Any?, third: Any?, branch: Int) {
        this.branch = branch
        this.second = first
        this.third = second
        this.first = third
    }

    override fun invoke() {
        when (branch) {
            0 -> {
                val value = (first as MutableState<ARFilter>).value
                val viewModel = second as ArProjectViewModel
                viewModel.renderOptions.value = value
                (third as () -> Unit).invoke()
            }
            1 -> {
                val value = (second as ArProjectViewModel).snapshotTitle.value
                // Without a snapshot title nothing happens. The route is
                // "apartment/<title>/<apartment id>".
                if (value != null) {
                    val s = "apartment/" + value + "/" + (first as CatalogApartment).id
                    (third as AppNavigator).navigate(s)
                }
            }
            2 -> {
                // A selector of 0 normalizes the second state; any other value normalizes the
                // third.
                if ((first as MutableState<Int>).value == 0) {
                    val b1 = second as MutableState<String>
                    b1.value = b1.value.trim()
                } else {
                    val c1 = third as MutableState<String>
                    c1.value = c1.value.trim()
                }
            }
            3 -> {
                val b1 = second as String
                // This one key runs the no-argument callback; every other key is passed to the
                // string callback.
                if (b1 == "\u232b") {
                    (third as () -> Unit).invoke()
                } else {
                    (first as (String) -> Unit).invoke(b1)
                }
            }
            4 -> {
                // The route is "booking/<request item id>/<apartment id>".
                val s = "booking/" + (third as ApartmentRequestItem).id + "/" + (first as RequestApartment).id
                (second as AppNavigator).navigate(s)
            }
            5 -> {
                val s = "apartment/" + (third as CatalogProject).id + "/" + (first as CatalogApartment).id
                (second as AppNavigator).navigate(s)
            }
            6 -> {
                // The state is set before the command is dispatched.
                val a = (second as DocKind).kind
                (first as MutableState<String>).value = a
                val a1 = DefaultMode
                val command = PickVisualMediaRequest(a1)
                (third as Dispatcher<PickVisualMediaRequest>).launch(command)
            }
            else -> {
                // Any branch outside 0 to 6 lands here. The tab state is updated before navigation
                // starts.
                val d = first as MutableState<ScreenTab>
                val b1 = second as ScreenTab
                d.value = b1
                val a = b1.route
                val n = Mapper(21)
                val c1 = third as AppNavigator
                c1.navigate(a, navOptions(n))
            }
        }
    }
}
