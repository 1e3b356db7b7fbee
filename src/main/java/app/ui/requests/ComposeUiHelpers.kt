/*
 * Composables for the account's flat requests, made static for Java callers. Only RequestsScreen
 * draws anything. It loads the requests once from the server into remembered state and lays out
 * one column per request; the others have empty bodies.
 */
package app.ui.requests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ar.support.ArActionRunnable
import app.catalog.ApiClient
import app.ui.theme.BrandColors
import app.ui.theme.TextColors
import app.ui.theme.TextSizes
import ooo.eristavi.client.core.ApartmentRequestItem
import ooo.eristavi.client.core.ItemsResponseRequests
import androidx.navigation.NavController

object ComposeUiHelpers {

    /**
     * The account's flat requests (GET lk/requests): the flat, the stage, the hold left, and for a
     * flat still held the way to its booking (ArActionRunnable 4 → booking/<request>/<flat>).
     */
    @JvmStatic
    @Composable
    fun RequestsScreen(host: NavHostController) {
        // The list starts empty, so the screen draws nothing until the load finishes.
        val requests = remember { mutableStateOf<List<ApartmentRequestItem>>(emptyList()) }
        // Keyed on Unit, the load runs once each time the screen enters composition, not on
        // recomposition. Any exception from the request or from decoding leaves the list as it
        // was.
        LaunchedEffect(Unit) {
            try {
                requests.value = ApiClient.json.decodeFromString(ItemsResponseRequests.serializer(), ApiClient.request("GET", "lk/requests", auth = true)).items
            } catch (_: Exception) {
            }
        }
        // Every row is composed at once, not lazily.
        for (item in requests.value) {
            // A request's single apartment takes precedence; otherwise its first listed flat is
            // used, and a request with neither is skipped.
            val apartment = item.apartment ?: item.apartments.firstOrNull() ?: continue
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text("${apartment.projectName} · Квартира № ${apartment.number}", color = TextColors.Body, fontSize = TextSizes.Body)
                item.stageLabel?.let { Text(it, color = BrandColors.Muted, fontSize = TextSizes.Caption) }
                // Only a status of exactly reserved shows the countdown and the booking button.
                if (item.status == "reserved") {
                    DeadlineCountdown(item.reservedUntil)
                    Button(onClick = ArActionRunnable(host, item, apartment, 4)) { Text("Забронировать") }
                }
            }
        }
    }

    /** Reached only through RouteHandler mode 0, which nothing shows; the code says no more of it. */
    @JvmStatic
    @Composable
    fun RequestScreen(@Suppress("UNUSED_PARAMETER") host: NavHostController, @Suppress("UNUSED_PARAMETER") argument: String) {
    }

    /** Reached only through RouteHandler modes other than 0, which nothing shows; the code says no more of it. */
    @JvmStatic
    @Composable
    fun RequestDetailsScreen(@Suppress("UNUSED_PARAMETER") host: NavHostController, @Suppress("UNUSED_PARAMETER") argument: String) {
    }

    /** Reached only through ArComposableBlock kind 2, which nothing shows; the code says no more of it. */
    @JvmStatic
    @Composable
    fun RequestCard(@Suppress("UNUSED_PARAMETER") item: ApartmentRequestItem, @Suppress("UNUSED_PARAMETER") navController: NavController) {
    }
}
