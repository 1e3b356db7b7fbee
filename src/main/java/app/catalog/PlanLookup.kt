/*
 * Maps a flat's area and room tier to a bundled plan name, only for projects listed in PLANS.
 */
package app.catalog

import kotlin.math.abs

object PlanLookup {

    val PLANS = mapOf(
        "ЖК Лайм" to listOf(
            Plan(38.79, 1, "plan_1k_38_79"),
            Plan(39.55, 1, "plan_1k_39_55"),
            Plan(41.71, 1, "plan_1k_41_71"),
            Plan(41.90, 1, "plan_1k_41_90"),
            Plan(41.96, 1, "plan_1k_41_96"),
            Plan(44.48, 1, "plan_1k_44_48"),
            Plan(46.86, 2, "plan_2k_46_86"),
            Plan(52.22, 2, "plan_2k_52_22"),
            Plan(56.67, 2, "plan_2k_56_67"),
            Plan(84.27, 3, "plan_3k_84_27")
        )
    )

    fun nearestPlan(area: Double, tier: Int, projectName: String): String? {
        val plans = PLANS[projectName] ?: return null
        val match = plans.filter { it.tier == tier }
            .minByOrNull { abs(it.area - area) }
            ?: return null
        // For tier 1, area 41.8 picks 41.71 (off by 0.09, not 0.10). For tier 2, area 48 finds
        // 46.86, off by 1.14, which exceeds 1.0, so it returns null.
        return if (abs(match.area - area) <= 1.0) match.name else null
    }
}
