/*
 * Gets or creates the AR view model for a project slug. It provides the nav controller to the AR
 * screen through LocalArNavigator.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import ooo.eristavi.client.ar.ArProjectViewModel
import ooo.eristavi.client.ar.LocalArNavigator
import ooo.eristavi.client.ar.ArScreen as ArProjectScreen

/** The route ar/{slug}/{src}: the AR screen of the project [apartmentSlug], opened from [entranceSrc]. */
@Composable
fun ArScreen(apartmentSlug: String, entranceSrc: String, navController: NavHostController) {
    // The key contains only the slug. Returning to the same slug in this owner reuses the existing
    // view model, and a different entranceSrc for that slug does not rebuild it.
    val viewModel = viewModel(key = "ar/$apartmentSlug") { ArProjectViewModel(apartmentSlug, entranceSrc) }
    CompositionLocalProvider(LocalArNavigator provides navController) {
        ArProjectScreen(viewModel, Modifier.fillMaxSize())
    }
}
