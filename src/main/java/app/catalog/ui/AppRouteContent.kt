/*
 * Routes one callable object to one of four jobs by kind. Kind 0 handles a pressed PIN key through
 * shared MutableStates and stores a salted hash once the PIN is confirmed. Kind 1 fills a
 * LazyListScope with project rows, and kind 2 registers every navigation route. Any other kind
 * hands off to GeometryNode.applyRenderableBuilder. The four untyped fields are cast by the chosen
 * branch, so each caller must pass values of the types that branch expects or a ClassCastException
 * follows. Two private helpers turn a ComposableLambda into content for routes and list items.
 */
package app.catalog.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.catalog.AuthPrefs
import app.catalog.AuthStatus
import app.catalog.CatalogViewModel
import app.catalog.FavoritesViewModel
import app.catalog.SessionHolder
import app.ar.support.ScreenLambda2
import androidx.compose.runtime.internal.ComposableLambda
import app.filters.ApartmentFilter
import app.util.Mapper
import com.google.android.filament.RenderableManager
import io.github.sceneview.geometries.Geometry
import io.github.sceneview.node.GeometryNode
import java.security.SecureRandom
import ooo.eristavi.client.core.CatalogApartment
import ooo.eristavi.client.core.CatalogProject

/**
 * Shared lambda body selected by [kind]: PIN entry (0), catalog list content (1),
 * navigation graph (2) and renderable builder setup (other values).
 */
class AppRouteContent(
  val payload: Any?,
  val repository: Any?,
  val navController: Any?,
  val profileStore: Any?,
  val kind: Int,
) : Function1<Any?, Any?> {

  /**
   * Fixes kind at 2 and places the arguments in the field slots the navigation branch reads: state
   * into payload, the CatalogViewModel into repository and the FavoritesViewModel into
   * profileStore.
   */
  constructor(
    navController: NavHostController,
    payload: MutableState<*>,
    repository: CatalogViewModel,
    profileStore: FavoritesViewModel,
  ) : this(payload, repository, navController, profileStore, 2)

  /**
   * The receiver is a key string, a LazyListScope, a NavGraphBuilder or a
   * RenderableManager.Builder, depending on kind; only the fallback branch returns something other
   * than Unit.
   */
  override fun invoke(receiver: Any?): Any? {
    when (kind) {
    0 -> {
        val key = receiver as String
        val error = payload as MutableState<String?>
        val stage = repository as MutableState<Int>
        val pin = navController as MutableState<String>
        val confirm = profileStore as MutableState<String>
        // Clearing the error on every key hides a mismatch message as soon as the user starts
        // typing again.
        error.value = null
        // First four digits go to the PIN, the next four to its confirmation.
        if (stage.value == 0) {
            pin.value = pin.value + key
            // Keys "1", "2", "3" and "4" give pin "1234" and move stage to 1, so the fifth key
            // starts the confirmation.
            if (pin.value.length == 4) stage.value = 1
        } else {
            confirm.value = confirm.value + key
            if (confirm.value.length == 4) {
                // Confirmation is checked only once it reaches four characters; a mismatch is
                // noticed after the eighth key, not earlier.
                if (confirm.value == pin.value) {
                    val prefs = AuthPrefs.getPrefs()
                    // A fresh 16-byte salt is drawn on every save, and only that salt (turned to
                    // text by Mapper(11)) and the salted SHA-256 of the PIN are written, never the
                    // PIN itself.
                    val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
                    prefs.edit()
                        .putString("pinSalt", salt.joinToString("", transform = Mapper(11) as (Byte) -> CharSequence))
                        .putString("pinHash", AuthPrefs.sha256Salted(pin.value, salt))
                        .apply()
                    // apply() queues the write without waiting for it, and the session is marked
                    // active right after that.
                    SessionHolder.authStatus.value = AuthStatus.Active
                } else {
                    error.value = "PIN-коды не совпали, попробуйте ещё раз"
                    // Both entries and the stage are reset, so the user re-enters the PIN from its
                    // first digit while the error stays visible until the next key.
                    pin.value = ""
                    confirm.value = ""
                    stage.value = 0
                }
            }
        }
    }
    1 -> {
        val listScope = receiver as LazyListScope
        // For each project the items go in this order: card, optional landing item, up to three
        // apartments and, after the first project only, the quiz banner. All keys come from
        // project.id, and LazyList keys must be unique, so two projects with the same id would
        // break the list.
        for ((index, project) in (payload as List<CatalogProject>).withIndex()) {
          // The result may be null, which is why landingUrl is read with a safe call below.
          val meta = (repository as CatalogViewModel).buildProjectMeta(project)
          val navigator = navController as NavHostController
          listScope.item(
            key = project.id,
            content = composableLambdaInstance(
              825130402,
              true,
              ProjectCardContent(project, meta, navigator, 0),
            ),
          )
          val landingUrl = meta?.landingUrl
          if (landingUrl != null) {
            // The "-landing" suffix keeps this key distinct from the card's key, which is the bare
            // project.id.
            listScope.item(
              key = "${project.id}-landing",
              content = { ScreenLambda2(navigator, landingUrl, 2)(this) },
            )
          }

          // Keep one apartment per (rooms, area) pair, then show at most three.
          val uniqueApartments = project.freeApartments()
            .filter(ApartmentFilter(3, project))
            .run {
            // HashSet.add returns false for a pair it has seen before, so only the first apartment
            // of each (rooms, area) pair is kept and the input order is preserved. For (2, 54.0),
            // (2, 54.0), (3, 70.5), (1, 38.0), (2, 60.0) the list becomes four items, and take(3)
            // then keeps (2, 54.0), (3, 70.5) and (1, 38.0). A null rooms or area value counts as
            // its own value in the pair.
            val seen = HashSet<Pair<Int?, Double?>>()
            run {
              val destination = ArrayList<CatalogApartment>()
              for (apartment in this) {
                if (seen.add(Pair(apartment.rooms, apartment.area))) destination.add(apartment)
              }
              destination
            }
          }.take(3)

          // The count equals the list size, so every index passed to the key and contentType
          // lambdas is in range; the key lambda throws if IndexedItemAction returns null for kind
          // 6.
          listScope.items(
            count = uniqueApartments.size,
            key = { IndexedItemAction(uniqueApartments, 6, it)!! },
            contentType = { IndexedItemAction(uniqueApartments, 0, it) },
            itemContent = ApartmentItemContent(
                  uniqueApartments,
                  project,
                  profileStore as FavoritesViewModel,
                  navigator,
                  0,
                ).content,
          )

          // The banner is added once, right after the first project's items; an empty project list
          // shows no banner.
          if (index == 0) {
            listScope.item(
              key = "quiz-banner",
              content = composableLambdaInstance(
                  -16218499,
                  true,
                  ButtonContent2(4, navigator),
              ),
            )
          }
        }
    }
    2 -> {
        // Each call below registers one route pattern. Segments in braces are path arguments that
        // the destination reads from its NavBackStackEntry.
        val graph = receiver as NavGraphBuilder
        val viewModel = repository as CatalogViewModel
        val state = payload as MutableState<*>
        val navigator = navController as NavHostController
        val favorites = profileStore as FavoritesViewModel
        // Home is the only ComposableRouteContent route that receives the shared state instead of
        // the favorites view model.
        graph.composable(
            route = "home",
            content = composableLambdaInstance(
                      1719845306,
                      true,
                      ComposableRouteContent(viewModel, state, navigator, 5),
                  ),
        )
        graph.composable(
            route = "catalog",
            content = composableLambdaInstance(
              -1484932573,
              true,
              ComposableRouteContent(viewModel, favorites, navigator, 3),
            ),
          )
        graph.composable(
            route = "favorites",
            content = composableLambdaInstance(
                      -533100734,
                      true,
                      ComposableRouteContent(viewModel, favorites, navigator, 4),
                  ),
        )
        graph.composable(
            route = "cabinet",
            content = composableLambdaInstance(
                      418731105,
                      true,
                      NavRouteContent(navigator, 5),
                  ),
        )
        graph.composable(
            route = "profile",
            content = composableLambdaInstance(
                      1370562944,
                      true,
                      NavRouteContent(navigator, 6),
                  ),
        )
        graph.composable(
            route = "changepassword",
            content = composableLambdaInstance(
                      -1972572513,
                      true,
                      NavRouteContent(navigator, 7),
                  ),
        )
        // Payments, documents and construction all take the same dealId argument and differ only
        // in the NavRouteContent kind.
        graph.composable(
            route = "payments/{dealId}",
            content = composableLambdaInstance(
                      -1020740674,
                      true,
                      NavRouteContent(navigator, 8),
                  ),
        )
        graph.composable(
            route = "documents/{dealId}",
            content = composableLambdaInstance(
                      -68908835,
                      true,
                      NavRouteContent(navigator, 9),
                  ),
        )
        graph.composable(
            route = "construction/{dealId}",
            content = composableLambdaInstance(
                      882923004,
                      true,
                      NavRouteContent(navigator, 10),
                  ),
        )
        // This route and quiz pass the navigator first, while the other ComposableRouteContent
        // routes pass it third; each argument lands in the field matching its position.
        graph.composable(
            route = "apartment/{projectId}/{apartmentId}",
            content = composableLambdaInstance(
                      1834754843,
                      true,
                      ComposableRouteContent(navigator, viewModel, favorites, 0),
                  ),
        )
        graph.composable(
            route = "project/{projectId}",
            content = composableLambdaInstance(
                      -947028817,
                      true,
                      ComposableRouteContent(viewModel, favorites, navigator, 1),
                  ),
        )
        graph.composable(
            route = "quiz",
            content = composableLambdaInstance(
                      4803022,
                      true,
                      ComposableRouteContent(navigator, viewModel, favorites, 2),
                  ),
        )
        graph.composable(
            route = "landing/{url}",
            content = composableLambdaInstance(
                      956634861,
                      true,
                      NavRouteContent(navigator, 0),
                  ),
        )
        graph.composable(
            route = "ar/{slug}/{src}",
            content = composableLambdaInstance(
                      1908466700,
                      true,
                      NavRouteContent(navigator, 1),
                  ),
        )
        graph.composable(
            route = "booking/{leadId}/{apartmentId}",
            content = composableLambdaInstance(
                      -1434668757,
                      true,
                      NavRouteContent(navigator, 2),
                  ),
        )
        graph.composable(
            route = "leaddocs",
            content = composableLambdaInstance(
                      -482836918,
                      true,
                      NavRouteContent(navigator, 3),
                  ),
        )
        graph.composable(
            route = "howtobuy",
            content = composableLambdaInstance(
                      468994921,
                      true,
                      NavRouteContent(navigator, 4),
                  ),
        )
        graph.composable(
            route = "video",
            content = composableLambdaInstance(
                      1420826760,
                      true,
                      CatalogListContent(viewModel, navigator, 1),
                  ),
        )
    }
    else -> {
        // Every kind other than 0, 1 and 2 lands here, and the builder call's result is returned
        // unchanged.
        return GeometryNode.applyRenderableBuilder(
            payload as Geometry,
            repository as List<*>,
            navController as List<*>,
            profileStore as Function1<Any?, Any?>,
            receiver as RenderableManager.Builder,
        )
    }
    }
    // Kinds 0, 1 and 2 work only through side effects on their receiver and shared states.
    return Unit
  }
}

/** The graph's routes and the list's items take the ComposableLambda that composableLambdaInstance makes as their content. */
private fun NavGraphBuilder.composable(route: String, content: ComposableLambda) =
    composable(route, content = content.asContent<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>())

/**
 * This is the list-item twin of the route helper above: it adapts the lambda to the LazyItemScope
 * content type that item expects.
 */
private fun LazyListScope.item(key: Any?, content: ComposableLambda) = item(key, content = content.asContent<@Composable LazyItemScope.() -> Unit>())
