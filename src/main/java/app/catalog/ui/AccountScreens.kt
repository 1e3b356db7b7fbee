package app.catalog.ui

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.catalog.ApiClient
import app.catalog.AppPrefs
import app.catalog.AuthPrefs
import app.catalog.AuthStatus
import app.catalog.SessionHolder
import app.catalog.ui2.CatalogUiHelpers
import kotlinx.coroutines.CoroutineScope

/** ScreenContent2's navigator: the app's NavHostController. */
typealias AppNavigator = NavHostController

fun NavHostController.openChangePassword() = navigate("changepassword")

/** Where NavRouteContent sends the app after the account is deleted: the start route. */
object NavSection {
    const val Reg = "home"
}

object AccountScreens {

    /** The account entry of a top bar: "Профиль" opens the profile route. */
    @JvmStatic
    @Composable
    fun Menu(navigator: NavHostController) {
        TextButton(onClick = { navigator.navigate("profile") }) { ProfileLambdas.profileLambda.invoke(this, currentComposer, 0) }
    }
}

/**
 * The auth gate MainActivity shows: log-in (or the guest's way past it), the PIN entry when a
 * session and a PIN are stored from an earlier start, the PIN set-up and the forced password
 * change after log-in, the consent while it is missing, else [content].
 */
@Composable
fun AuthGate(content: @Composable () -> Unit) {
    val status = SessionHolder.authStatus.collectAsState().value
    // A stored session with a PIN asks for the PIN (or biometrics) before it is used again.
    val locked = remember {
        mutableStateOf(AppPrefs.prefs().getString("accessToken", null) != null && AuthPrefs.getPrefs().getString("pinHash", null) != null)
    }
    // Reset on every change of status, so a log-out or an expired session lands on the log-in.
    val guest = remember(status) { mutableStateOf(false) }
    val activity = LocalContext.current as? Activity
    LaunchedEffect(status) {
        if (status != AuthStatus.Guest) locked.value = false
        ApiClient.onSessionExpired = { SessionHolder.authStatus.value = AuthStatus.Guest; guest.value = false }
        ScreenSecurityCoroutine(status == AuthStatus.Active, activity, null).invokeSuspend(Unit)
    }
    when (status) {
        AuthStatus.MustChangePassword -> ChangePasswordContent()
        AuthStatus.PinSetup -> PinSetupScreen()
        AuthStatus.Active -> ConsentGate(content)
        AuthStatus.Guest -> when {
            locked.value -> PinEntryScreen { locked.value = false }
            guest.value -> content()
            else -> LoginScreen(guest)
        }
    }
}

@Composable
private fun LoginScreen(guest: MutableState<Boolean>) {
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    FormColumn {
        OutlinedTextField(email.value, { email.value = it }, Modifier.fillMaxWidth(), singleLine = true,
            label = { AccountFieldHolders.emailLabelLambda.invoke(currentComposer, 0) })
        OutlinedTextField(password.value, { password.value = it }, Modifier.fillMaxWidth(), singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            label = { AccountFieldHolders.passwordLabelLambda.invoke(currentComposer, 0) })
        error.value?.let { Text(it, color = Color.Red) }
        val logIn = remember(scope) { LoadDealAction(scope, loading, error, email, password, 0) }
        Button(onClick = { logIn() }, Modifier.fillMaxWidth(), enabled = !loading.value) {
            ButtonContent2(0, loading)(this)
        }
        TextButton(onClick = { guest.value = true }) { AccountFieldHolders.slotLambdaD.invoke(this, currentComposer, 0) }
    }
}

@Composable
private fun PinSetupScreen() {
    val error = remember { mutableStateOf<String?>(null) }
    val stage = remember { mutableStateOf(0) }
    val pin = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    val onDigit = remember { AppRouteContent(error, stage, pin, confirm, 0) }
    PinPad(if (stage.value == 0) "Придумайте PIN-код" else "Повторите PIN-код",
        (if (stage.value == 0) pin.value else confirm.value).length, error.value, { onDigit(it) })
}

@Composable
private fun PinEntryScreen(onLogout: () -> Unit) {
    val error = remember { mutableStateOf<String?>(null) }
    val pin = remember { mutableStateOf<Any?>("") }
    val onDigit = remember { PinEntryHandler(error, pin, 0) }
    val context = LocalContext.current
    // The prompt shows by itself when the "biometry" switch is on and the device can do it.
    LaunchedEffect(Unit) { BiometryCheckCoroutine(context, null).invokeSuspend(Unit) }
    PinPad("Введите PIN-код", (pin.value as String).length, error.value, onDigit) {
        Row {
            TextButton(onClick = { BiometryCheckCoroutine(context, null).invokeSuspend(Unit) }) {
                AccountFieldHolders.slotLambdaM.invoke(this, currentComposer, 0)
            }
            TextButton(onClick = { StateDefaults(8).invoke(); onLogout() }) { AccountFieldHolders.slotLambdaN.invoke(this, currentComposer, 0) }
        }
    }
}

@Composable
private fun PinPad(title: String, entered: Int, error: String?, onDigit: (String) -> Unit, extra: @Composable () -> Unit = {}) {
    FormColumn {
        Text(title, fontSize = 20.sp)
        Text("●".repeat(entered) + "○".repeat(4 - entered), fontSize = 24.sp)
        error?.let { Text(it, color = Color.Red) }
        for (keys in listOf("123", "456", "789", "0")) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                for (key in keys) TextButton(onClick = { onDigit(key.toString()) }) { Text(key.toString(), fontSize = 28.sp) }
            }
        }
        extra()
    }
}

@Composable
private fun FormColumn(content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { content() }
}

/** Signed in: GET lk/consents first; while the consent is missing the consent screen posts it. */
@Composable
private fun ConsentGate(content: @Composable () -> Unit) {
    val consent = remember { mutableStateOf<Boolean?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { ConsentLoader(consent, error) }
    when (consent.value) {
        true -> content()
        false -> FormColumn {
            CatalogUiHelpers.PrivacyConsentText(0L, currentComposer, 0)
            error.value?.let { Text(it, color = Color.Red) }
            val post = remember(scope) { LaunchWithFlag(scope, loading, { consent.value = true }, error) }
            Button(onClick = { post() }, Modifier.fillMaxWidth(), enabled = !loading.value) {
                AccountFieldHolders.slotLambdaO.invoke(this, currentComposer, 0)
            }
        }
        null -> Unit
    }
}

/** The change-password form: from the profile route and, forced, after a log-in that asks for it. */
@Composable
fun ChangePasswordContent() {
    val current = remember { mutableStateOf("") }
    val new = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    FormColumn {
        OutlinedTextField(current.value, { current.value = it }, Modifier.fillMaxWidth(), singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            label = { AccountFieldHolders.currentPasswordLambda.invoke(currentComposer, 0) })
        OutlinedTextField(new.value, { new.value = it }, Modifier.fillMaxWidth(), singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            label = { AccountFieldHolders.newPasswordLambda.invoke(currentComposer, 0) })
        error.value?.let { Text(it, color = Color.Red) }
        val change = remember(scope) { LoadDealAction(scope, loading, error, current, new, 1) }
        Button(onClick = { change() }, Modifier.fillMaxWidth(), enabled = !loading.value) {
            AccountFieldHolders.slotLambdaJ.invoke(this, currentComposer, 0)
        }
    }
}

/**
 * The profile: the e-mail as title, the security settings, the legal links, log-out and the
 * account deletion behind its confirmation.
 */
@Composable
fun AccountContent(navController: NavHostController, onAccountDeleted: () -> Unit) {
    val biometry = remember(calculation = StateDefaults(26)) as MutableState<Any?>
    // ScreenContent2's switch only sets the state; the holder keeps it in the "biometry" preference.
    LaunchedEffect(biometry.value) { AuthPrefs.getPrefs().edit().putBoolean("biometry", biometry.value as Boolean).apply() }
    val confirm = remember { mutableStateOf(false) }
    val deleting = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val scope: CoroutineScope = rememberCoroutineScope()
    Column(Modifier.verticalScroll(rememberScrollState()).padding(20.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        TextFieldLambdas.fieldLambdaA.invoke(currentComposer, 0)
        SecuritySettingsCard(biometry as MutableState<Boolean>, navController)
        TextFieldLambdas.fieldLambdaB.invoke(currentComposer, 0)
        AccountContent(navController, 2).invoke(currentComposer, 0)
        TextButton(onClick = { confirm.value = true }, enabled = !deleting.value) { Text("Удалить аккаунт", color = Color.Red) }
        error.value?.let { Text(it, color = Color.Red) }
    }
    if (confirm.value) {
        AlertDialog(
            onDismissRequest = { confirm.value = false },
            confirmButton = { ActionButtonContent(navController, confirm, deleting, error, scope).invoke(currentComposer, 0) },
            dismissButton = { TextButton(onClick = { confirm.value = false }) { TextFieldLambdas.fieldLambdaD.invoke(this, currentComposer, 0) } },
            title = { TextFieldLambdas.fieldLambdaE.invoke(currentComposer, 0) },
            text = { TextFieldLambdas.fieldLambdaF.invoke(currentComposer, 0) },
        )
    }
}
