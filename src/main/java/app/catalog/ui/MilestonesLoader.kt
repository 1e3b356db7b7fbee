/*
 * Fetches a deal's milestones with an authenticated GET and publishes them into Compose state; any
 * request or decoding failure becomes an empty list.
 */
package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.ApiClient
import ooo.eristavi.client.core.ItemsResponseMilestones
import ooo.eristavi.client.core.Milestone

class MilestonesLoader(
  val dealId: String,
  val milestonesState: MutableState<List<Milestone>?>,
) {
  suspend fun load() {
    val items = try {
      val raw = ApiClient.request(
        "GET",
        "lk/milestones",
        mapOf("dealId" to dealId),
        null,
        true,
      )
      ApiClient.json.decodeFromString(ItemsResponseMilestones.serializer(), raw).items
    } catch (e: Exception) {
      emptyList()
    }
    MilestonesDefaults.items
    // The state is written after both outcomes, success or failure.
    milestonesState.value = items
  }
}
