/*
 * Builds the account forms on the shared centred, scrolling FormColumn: the log-in, the two-stage
 * PIN set-up, the PIN entry with its biometry and log-out buttons, and the change-password form.
 * It also adds the profile entry button and a navigation helper. Each form keeps its fields, error
 * text and loading flag in remembered state and hands the state holders to an action object built
 * once per coroutine scope. Its button stays disabled while loading is true, and any error shows
 * in red above it. PinPad draws the four-slot indicator and the keypad for both PIN screens.
 */
package app.catalog.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import app.ar.support.ArActionRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Navigates by a literal route string, so it must match the route registered for the
 * change-password screen.
 */
fun NavHostController.openChangePassword() = navigate("changepassword")

/** Where NavRouteContent sends the app after the account is deleted: the start route. */
object NavSection {
    const val Home = "home"
}

object AccountScreens {

    /** The account entry of a top bar: "Профиль" opens the profile route. */
    @JvmStatic
    @Composable
    fun Menu(navigator: NavHostController) {
        // The label comes from a shared slot lambda, called with this RowScope, the current
        // composer and 0 changed flags.
        TextButton(onClick = { navigator.navigate("profile") }) { ProfileLambdas.profileButton.invoke(this, currentComposer, 0) }
    }
}

@Composable
internal fun LoginScreen(guest: MutableState<Boolean>) {
    // The state is remembered without keys, so typed text and errors survive recomposition but are
    // lost when the form leaves composition.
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
        // Rebuilt only if the scope changes. It is handed the state holders themselves, not
        // snapshots of their text.
        val logIn = remember(scope) { LoadDealAction(scope, loading, error, email, password, 0) }
        Button(onClick = { logIn() }, Modifier.fillMaxWidth(), enabled = !loading.value) {
            ButtonContent2(0, loading).Content(this)
        }
        // AuthGate passes its browsing flag as guest, so skipping switches the gate from this form
        // to the content.
        TextButton(onClick = { guest.value = true }) { AccountFieldHolders.skipButton.invoke(this, currentComposer, 0) }
    }
}

@Composable
internal fun PinSetupScreen() {
    val error = remember { mutableStateOf<String?>(null) }
    val stage = remember { mutableStateOf(0) }
    val pin = remember { mutableStateOf("") }
    val confirm = remember { mutableStateOf("") }
    // Built once with the four holders. Nothing else in this function writes stage, so the move to
    // the repeat entry is left to AppRouteContent.
    val onDigit = remember { AppRouteContent(error, stage, pin, confirm, 0) }
    // With stage 0 the pad edits and counts pin; with any other stage it edits and counts confirm.
    val entry = if (stage.value == 0) pin else confirm
    // Backspace on an empty entry leaves it empty, since dropLast(1) of "" is "".
    PinPad(if (stage.value == 0) "Придумайте PIN-код" else "Повторите PIN-код", entry.value.length, error.value, { onDigit(it) }, { entry.value = entry.value.dropLast(1) })
}

@Composable
internal fun PinEntryScreen(onLogout: () -> Unit) {
    val error = remember { mutableStateOf<String?>(null) }
    // The casts to String below require every writer of pin to store a String.
    val pin = remember { mutableStateOf<Any?>("") }
    val onDigit = remember { PinEntryHandler(error, pin, 0) }
    val context = LocalContext.current
    // The prompt shows by itself when the "biometry" switch is on and the device can do it.
    LaunchedEffect(Unit, block = BiometryCheckCoroutine(context, null) as suspend CoroutineScope.() -> Unit)
    // The LaunchedEffect runs the biometry check once on entry. The button reruns the same check
    // in this remembered scope, which is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    PinPad("Введите PIN-код", (pin.value as String).length, error.value, onDigit, { pin.value = (pin.value as String).dropLast(1) }) {
        Row {
            TextButton(onClick = { scope.launch(block = BiometryCheckCoroutine(context, null) as suspend CoroutineScope.() -> Unit) }) {
                AccountFieldHolders.biometryButton.invoke(this, currentComposer, 0)
            }
            // StateDefaults(8) runs before onLogout. AuthGate's onLogout then clears locked and
            // browsing, so the gate falls through to the log-in form.
            TextButton(onClick = { StateDefaults(8).invoke(); onLogout() }) { AccountFieldHolders.logoutButton.invoke(this, currentComposer, 0) }
        }
    }
}

@Composable
private fun PinPad(title: String, entered: Int, error: String?, onDigit: (String) -> Unit, onBackspace: () -> Unit, extra: @Composable () -> Unit = {}) {
    FormColumn {
        Text(title, fontSize = 20.sp)
        // entered must stay within 0..4, since repeat throws on a negative count. Example: 3 gives
        // ●●●○.
        Text("●".repeat(entered) + "○".repeat(4 - entered), fontSize = 24.sp)
        error?.let { Text(it, color = Color.Red) }
        for (keys in listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("0", "\u232b"))) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // The key's action: "⌫" takes the last digit back, any other key is typed.
                for (key in keys) TextButton(onClick = ArActionRunnable(key, onBackspace, onDigit, 3)) { Text(key, fontSize = 28.sp) }
            }
        }
        // Extra content, such as PinEntryScreen's buttons, goes below the keypad; PinSetupScreen
        // keeps the empty default.
        extra()
    }
}

@Composable
internal fun FormColumn(content: @Composable () -> Unit) {
    // padding follows verticalScroll, so the padding scrolls with the content rather than framing
    // the viewport.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { content() }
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
        // The same action class as the log-in, with 1 as the last argument and the current and new
        // password holders in place of e-mail and password.
        val change = remember(scope) { LoadDealAction(scope, loading, error, current, new, 1) }
        Button(onClick = { change() }, Modifier.fillMaxWidth(), enabled = !loading.value) {
            AccountFieldHolders.changePasswordButton.invoke(this, currentComposer, 0)
        }
    }
}

