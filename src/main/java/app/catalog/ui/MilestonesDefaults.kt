/*
 * Holds the empty starting list of milestones for a deal.
 */
package app.catalog.ui

import ooo.eristavi.client.core.Milestone

/** The milestones a deal has before lk/milestones answers: none. */
internal object MilestonesDefaults {
    val items: List<Milestone> = emptyList()
}
