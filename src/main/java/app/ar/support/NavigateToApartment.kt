package app.ar.support

import androidx.navigation.NavHostController

/** Opens a flat's page: apartment/<projectId>/<apartmentId>. */
fun NavHostController.navigateToApartment(projectId: String, apartmentId: String) {
    navigate("apartment/$projectId/$apartmentId")
}
