/*
 * Serializable wrapper for an object whose one required "items" field lists Milestone entries.
 */
package ooo.eristavi.client.core

import kotlinx.serialization.Serializable

@Serializable
internal data class ItemsResponseMilestones(val items: List<Milestone>)
