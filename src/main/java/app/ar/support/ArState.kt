package app.ar.support

/** What the AR screen shows about the model and its placement (Failed carries an error text). */
interface ArState

/** The config or the model is still loading. */
object ArStatus : ArState

/** The model is loaded in SITE mode and waits for a marker. */
object ReadyState : ArState

/** The model is loaded in TABLETOP mode and waits for a tap on a surface. */
object IdleState : ArState

/** The model stands in the scene: pinned to a marker (READY) or placed on a table (TABLETOP_ANCHORED). */
enum class ArScreenState : ArState { READY, TABLETOP_ANCHORED }

/** SITE pins the model to a marker at the building site; TABLETOP puts a small model on a table. */
enum class ArSceneType { SITE, TABLETOP }

/** The look of the windows: by day, or lit in the evening. */
enum class ArModeSetting { DAY, EVENING }
