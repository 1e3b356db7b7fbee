/*
 * Chooses which screen the app shows from SessionHolder's auth status plus three pieces of local
 * state: locked, opened and browsing. locked is set when a saved token and PIN hash exist at first
 * composition. opened records whether any non-guest status has been seen, and browsing says
 * whether a guest may see the content. A session-expiry hook on ApiClient clears the session and
 * turns browsing off, and a status-keyed effect sets the window's secure flag. Once signed in,
 * ConsentGate loads the consent and shows either the content or the consent form. AccountContent
 * builds the profile with its biometry switch and the delete-account dialog.
 */
package app.catalog.ui

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.catalog.ApiClient
import app.catalog.AppPrefs
import app.catalog.AuthPrefs
import app.catalog.AuthStatus
import app.catalog.SessionHolder
import app.catalog.ui2.CatalogUiHelpers
import kotlinx.coroutines.CoroutineScope

/**
 * The auth gate MainActivity shows: on a fresh start a guest browses [content]; a session and a PIN
 * stored by an earlier start ask for the PIN (or biometrics); the log-in shows once a session has
 * ended (log-out, expiry, password change, deletion) or a call finds none, and "Пропустить" goes
 * back to browsing; after log-in the forced password change and the PIN set-up, and while signed
 * in the consent until it is given, else [content].
 */
@Composable
fun AuthGate(content: @Composable () -> Unit) {
    val status = SessionHolder.authStatus.collectAsState().value
    // Computed once for this gate's lifetime and true only if both preferences hold a value. Later
    // changes to the preferences do not recompute it.
    val locked = remember {
        mutableStateOf(AppPrefs.prefs().getString("accessToken", null) != null && AuthPrefs.getPrefs().getString("pinHash", null) != null)
    }
    // A plain array rather than state, so writing it triggers no recomposition. Once a non-guest
    // status is seen, it stays true for the rest of this gate's life.
    val opened = remember { booleanArrayOf(false) }
    if (status != AuthStatus.Guest) opened[0] = true
    // Recreated on every status change. Before any sign-in, Guest starts in browsing; after one, a
    // return to Guest starts false, so the log-in form shows. Example: Guest→Active→Guest yields
    // browsing false.
    val browsing = remember(status) { mutableStateOf(!opened[0]) }
    DisposableEffect(browsing) {
        // Keyed on the browsing holder, which is new after each status change, so the hook always
        // turns off the current holder. onDispose leaves the last hook installed.
        ApiClient.onSessionExpired = { SessionHolder.clear(); browsing.value = false }
        onDispose { }
    }
    // Any non-guest status unlocks, so a later return to Guest leads to the log-in or browsing,
    // never back to PIN entry.
    LaunchedEffect(status) { if (status != AuthStatus.Guest) locked.value = false }
    // FLAG_SECURE while a session is open, so the account's data stays off screenshots.
    val activity = LocalContext.current as? Activity
    // The first argument is true only for Active. activity is null when the context is not an
    // Activity.
    LaunchedEffect(status, block = ScreenSecurityCoroutine(status == AuthStatus.Active, activity, null) as suspend CoroutineScope.() -> Unit)
    // Within Guest the PIN lock is checked first, then browsing, then the log-in form.
    when (status) {
        AuthStatus.MustChangePassword -> ChangePasswordContent()
        AuthStatus.PinSetup -> PinSetupScreen()
        AuthStatus.Active -> ConsentGate(content)
        AuthStatus.Guest -> when {
            locked.value -> PinEntryScreen { locked.value = false; browsing.value = false }
            browsing.value -> content()
            else -> LoginScreen(browsing)
        }
    }
}

/** Signed in: GET lk/consents first; while the consent is missing the consent screen posts it. */
@Composable
private fun ConsentGate(content: @Composable () -> Unit) {
    // null means not yet known and draws nothing, so content shows only after consent becomes
    // true.
    val consent = remember { mutableStateOf<Boolean?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Runs once per ConsentGate composition. If ConsentLoader leaves consent null, the screen
    // stays blank.
    LaunchedEffect(Unit) { ConsentLoader(consent, error) }
    when (consent.value) {
        true -> content()
        false -> FormColumn {
            CatalogUiHelpers.PrivacyConsentText(0L, currentComposer, 0)
            error.value?.let { Text(it, color = Color.Red) }
            // The lambda handed to LaunchWithFlag sets consent to true; when it runs, the form is
            // replaced by the content.
            val post = remember(scope) { LaunchWithFlag(scope, loading, { consent.value = true }, error) }
            Button(onClick = { post() }, Modifier.fillMaxWidth(), enabled = !loading.value) {
                AccountFieldHolders.confirmButton.invoke(this, currentComposer, 0)
            }
        }
        null -> Unit
    }
}

/**
 * The profile: the e-mail as title, the security settings, the legal links, log-out and the
 * account deletion behind its confirmation.
 */
@Composable
fun AccountContent(navController: NavHostController, onAccountDeleted: () -> Unit) {
    // The holder comes once from StateDefaults(26). The Boolean casts below require it to hold a
    // Boolean.
    val biometry = remember(calculation = StateDefaults(26)) as MutableState<Any?>
    // ScreenContent2's switch only sets the state; the holder keeps it in the "biometry" preference.
    LaunchedEffect(biometry.value) { AuthPrefs.getPrefs().edit().putBoolean("biometry", biometry.value as Boolean).apply() }
    val confirm = remember { mutableStateOf(false) }
    val deleting = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val scope: CoroutineScope = rememberCoroutineScope()
    Column(Modifier.verticalScroll(rememberScrollState()).padding(20.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        TextFieldLambdas.profileTitle.invoke(currentComposer, 0)
        SecuritySettingsCard(biometry as MutableState<Boolean>, navController)
        TextFieldLambdas.legalLinks.invoke(currentComposer, 0)
        // Resolves to the AccountContent class constructor, not this function, since 2 is not a
        // callback. Its invoke draws with the current composer.
        AccountContent(navController, 2).invoke(currentComposer, 0)
        // Disabled while deleting is true, so a running deletion cannot be started again from this
        // button.
        TextButton(onClick = { confirm.value = true }, enabled = !deleting.value) { Text("Удалить аккаунт", color = Color.Red) }
        error.value?.let { Text(it, color = Color.Red) }
    }
    // ActionButtonContent gets the confirm, deleting and error holders plus the scope. Cancel and
    // outside taps only set confirm to false.
    if (confirm.value) {
        AlertDialog(
            onDismissRequest = { confirm.value = false },
            confirmButton = { ActionButtonContent(navController, confirm, deleting, error, scope).invoke(currentComposer, 0) },
            dismissButton = { TextButton(onClick = { confirm.value = false }) { TextFieldLambdas.cancelButton.invoke(this, currentComposer, 0) } },
            title = { TextFieldLambdas.deleteAccountPrompt.invoke(currentComposer, 0) },
            text = { TextFieldLambdas.restoreAccountNotice.invoke(currentComposer, 0) },
        )
    }
}
