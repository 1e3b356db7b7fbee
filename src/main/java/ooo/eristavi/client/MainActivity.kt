package ooo.eristavi.client

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import app.catalog.CatalogViewModel
import app.catalog.FavoritesViewModel
import app.ar.support.DeepLinkParser
import app.catalog.ui.AuthGate
import app.catalog.ui.RouteLogCoroutine
import app.catalog.ui.CatalogScaffoldContent
import app.catalog.ui.RoomFilterContent
import app.catalog.ui.StateDefaults
import app.catalog.ui.StateResultHandler
import common.ScreenTab
import kotlinx.coroutines.CoroutineScope

/**
 * The start. A FragmentActivity (a ComponentActivity) so that BiometricPrompt can attach to it. The content is the
 * auth gate by SessionHolder.authStatus and, for a guest or an open session, the tabbed main screen.
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                AppContent()
            }
        }
    }
}

/** The auth gate: each status shows its screen; a guest and an active session reach the tabs. */
@Composable
fun AppContent() {
    AuthGate { MainScreen() }
}

/**
 * The Scaffold with the bottom tabs (ScreenTab; StateDefaults 25 starts on Home) whose body is the navigation graph
 * (CatalogScaffoldContent). A tab sets the tab state and opens its route (StateResultHandler); RoomFilterContent draws
 * its icon.
 */
@Composable
fun MainScreen() {
    val navController = rememberNavController()
    val tabState = remember { StateDefaults(25).invoke() } as MutableState<Any?>
    val catalogViewModel: CatalogViewModel = viewModel()
    val favoritesViewModel: FavoritesViewModel = viewModel()
    // A deep link https://app.example/<slug>?src=… opens the project's AR route.
    val activity = LocalContext.current as Activity
    val deepLink = remember { DeepLinkParser.parse(activity.intent?.data) }
    LaunchedEffect(deepLink, block = RouteLogCoroutine(deepLink, navController, null) as suspend CoroutineScope.() -> Unit)
    Scaffold(
        bottomBar = {
            NavigationBar {
                for (tab in ScreenTab.entries) {
                    NavigationBarItem(
                        selected = tabState.value == tab,
                        onClick = { StateResultHandler(navController, tabState).invoke(tab) },
                        icon = { RoomFilterContent(tab, tabState).invoke(currentComposer, 0) },
                        label = { Text(tab.title) },
                    )
                }
            }
        },
        content = remember(navController, tabState, catalogViewModel, favoritesViewModel) {
            CatalogScaffoldContent(navController, tabState, catalogViewModel, favoritesViewModel)
        } as @Composable (PaddingValues) -> Unit,
    )
}
