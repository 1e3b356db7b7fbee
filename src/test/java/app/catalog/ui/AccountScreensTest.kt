/*
 * Drives the whole MainActivity under Robolectric through its auth gate: log-in, PIN set-up and
 * entry, biometric unlock, forced password change, token refresh, the profile and account
 * deletion. ComposeDriver finds semantics nodes by their text and clicks or types into them, while
 * StubServerRule runs the server the app calls. A test fixes its starting state by writing
 * AuthPrefs, AppPrefs and SessionHolder.authStatus before start(), since the gate picks the first
 * screen from them. Every controller a test builds is recorded so closeActivities can take it down
 * afterwards.
 */
package app.catalog.ui

import android.hardware.biometrics.BiometricManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import app.catalog.AppPrefs
import app.catalog.AuthPrefs
import app.catalog.AuthStatus
import app.catalog.SessionHolder
import ooo.eristavi.client.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import androidx.compose.ui.semantics.SemanticsProperties
import testing.ComposeDriver.click
import testing.ComposeDriver.idle
import testing.ComposeDriver.nodes
import testing.ComposeDriver.exists
import testing.ComposeDriver.find
import testing.ComposeDriver.type
import testing.ComposeDriver.waitUntil
import testing.StubServerRule

/** The account jobs through MainActivity's auth gate against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * Controllers in the order they were built; the profile test sends its touches to the window
     * of the last one.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Ends the activities a test started, so none of them is still on screen or calling the server in the next test. */
    @After
    fun closeActivities() {
        // The steps go in lifecycle order from a resumed activity; idle() then runs the work the
        // teardown posted before the next test begins.
        started.forEach { it.pause().stop().destroy() }
        idle()
    }

    /**
     * The controller is recorded before the wait, so it is still torn down when the wait fails.
     */
    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it; waitUntil("the first screen") { true } }

    private fun logIn(email: String, password: String) {
        type("Email", email)
        type("Пароль", password)
        click("Войти")
    }

    /**
     * Each character is its own keypad button, so "1234" is four taps.
     */
    private fun pin(digits: String) = digits.forEach { click(it.toString()) }

    @Test
    fun logInAsksForANewPinThenOpensTheApp() {
        val activity = startWithEndedSession().get()
        logIn("ivanova@example.ru", "Lime-2024")
        waitUntil("PIN set-up") { exists("Придумайте PIN-код") }

        // Four digits finish the first entry and bring up the confirmation prompt checked below.
        pin("1234")
        assertTrue(exists("Повторите PIN-код"))
        pin("1234")

        waitUntil("the tabs") { exists("Главная") }
        assertEquals(AuthStatus.Active, SessionHolder.authStatus.value)
        val salt = AuthPrefs.getPrefs().getString("pinSalt", null)!!
        assertEquals(32, salt.length)
        // The signed-in screens are kept off screenshots.
        assertNotEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        startWithEndedSession()
        logIn("ivanova@example.ru", "wrong")

        waitUntil("the error") { exists("Неверный e-mail или пароль") }
        assertEquals(AuthStatus.Guest, SessionHolder.authStatus.value)
        assertTrue(exists("Войти"))
    }

    @Test
    fun mismatchedPinConfirmationStartsTheSetUpAgain() {
        // Signed in before the activity exists, the gate opens straight on the PIN set-up, without
        // the log-in form.
        stub.signIn()
        start()

        pin("1234")
        // A different confirmation throws both entries away: no hash is stored and the status
        // stays PinSetup.
        pin("4321")

        assertTrue(exists("PIN-коды не совпали, попробуйте ещё раз"))
        assertTrue(exists("Придумайте PIN-код"))
        assertNull(AuthPrefs.getPrefs().getString("pinHash", null))
        assertEquals(AuthStatus.PinSetup, SessionHolder.authStatus.value)
    }

    /** A session and a PIN from an earlier start: the PIN unlocks it, a wrong one is refused. */
    @Test
    fun laterStartAsksForThePin() {
        setUpPinAndRestart()
        start()
        waitUntil("PIN entry") { exists("Введите PIN-код") }

        // A wrong PIN keeps the status at Guest, the value setUpPinAndRestart left.
        pin("0000")
        assertTrue(exists("Неверный PIN-код"))
        assertEquals(AuthStatus.Guest, SessionHolder.authStatus.value)

        // "⌫" takes the last digit back.
        pin("25")
        // "25", then the back key removes the 5, then "580" completes 2580, the PIN stored by
        // setUpPinAndRestart.
        click("\u232b")
        pin("580")
        waitUntil("the tabs") { exists("Главная") }
        assertEquals(AuthStatus.Active, SessionHolder.authStatus.value)
    }

    @Test
    fun biometricsUnlockWhenSwitchedOn() {
        setUpPinAndRestart()
        AuthPrefs.getPrefs().edit().putBoolean("biometry", true).commit()
        // Only created here, so the shadow BiometricManager can report that authentication is
        // possible before the activity starts and resumes.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().also { started += it }
        Shadow.extract<ShadowBiometricManager>(controller.get().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        controller.start().resume().visible()
        // The prompt comes up with no tap, with the biometry preference on.
        waitUntil("the prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }

        // The shadow finishes the pending prompt as a passed authentication.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()

        waitUntil("the tabs") { exists("Главная") }
        assertEquals(AuthStatus.Active, SessionHolder.authStatus.value)
    }

    @Test
    fun logOutFromThePinEntryGoesToTheLogIn() {
        setUpPinAndRestart()
        start()
        waitUntil("PIN entry") { exists("Введите PIN-код") }

        // Logging out from the PIN entry clears both the access token and the PIN hash.
        click("Выйти")

        assertTrue(exists("Войти"))
        assertNull(AppPrefs.prefs().getString("accessToken", null))
        assertNull(AuthPrefs.getPrefs().getString("pinHash", null))
    }

    /** A log-in that must change the password: the change form, then the log-in with the new one. */
    @Test
    fun forcedPasswordChangeThenConsent() {
        startWithEndedSession()
        logIn("petrov@example.ru", "Start-0001")
        // This account must change its password, so the gate shows the change form instead of the
        // PIN set-up.
        waitUntil("the change form") { exists("Текущий пароль") }

        type("Текущий пароль", "Start-0001")
        type("Новый пароль", "Better-0002")
        click("Сменить пароль")
        // A successful change ends the session, so the new password has to be used to log in
        // again.
        waitUntil("the log-in") { exists("Войти") }

        logIn("petrov@example.ru", "Better-0002")
        waitUntil("PIN set-up") { exists("Придумайте PIN-код") }
        // Eight taps: 1111 set up and 1111 confirmed, as a PIN is four digits.
        pin("11111111")
        // Petrov has not given the personal-data consent yet.
        waitUntil("the consent") { exists("Подтвердить") }
        click("Подтвердить")
        waitUntil("the tabs") { exists("Главная") }
    }

    @Test
    fun serverRefusalOfThePasswordChangeIsShown() {
        startWithEndedSession()
        logIn("petrov@example.ru", "Start-0001")
        waitUntil("the change form") { exists("Текущий пароль") }

        type("Текущий пароль", "Start-0001")
        // The server refuses "short"; its message shows and the status stays MustChangePassword.
        type("Новый пароль", "short")
        click("Сменить пароль")

        waitUntil("the error") { exists("Новый пароль должен быть не короче 8 символов") }
        assertEquals(AuthStatus.MustChangePassword, SessionHolder.authStatus.value)
    }

    /** An expired access token is refreshed once. */
    @Test
    fun expiredSessionIsRefreshed() {
        // A 1 ms lifetime makes the tokens of this sign-in expire almost at once; tokens issued
        // afterwards, the refreshed ones included, last 60 seconds.
        stub.server.setAccessTtlMillis(1)
        setUpPinAndRestart()
        stub.server.setAccessTtlMillis(60_000)
        SessionHolder.authStatus.value = AuthStatus.Active
        // Longer than the 1 ms lifetime, so the stored access token has surely expired by the
        // first call.
        Thread.sleep(5)
        val oldRefresh = AppPrefs.prefs().getString("refreshToken", null)
        start()
        waitUntil("the tabs") { exists("Главная") }
        // A refresh also replaces the refresh token, so a changed value shows the refresh
        // happened.
        assertNotEquals(oldRefresh, AppPrefs.prefs().getString("refreshToken", null))
    }

    /**
     * A refused refresh goes back to the log-in. Its own start: an activity left from an earlier start could still
     * be calling the server with the tokens this test spoils.
     */
    @Test
    fun refusedRefreshEndsAtTheLogIn() {
        setUpPinAndRestart()
        SessionHolder.authStatus.value = AuthStatus.Active
        // Neither token is one the server issued, so the refresh is refused; the gate drops to
        // Guest and removes the stored refresh token.
        AppPrefs.prefs().edit().putString("accessToken", "stale").putString("refreshToken", "unknown").commit()
        start()

        waitUntil("the log-in") { exists("Войти") }
        assertEquals(AuthStatus.Guest, SessionHolder.authStatus.value)
        assertNull(AppPrefs.prefs().getString("refreshToken", null))
    }

    @Test
    fun theLogInCanBeSkippedToBrowseAsAGuest() {
        startWithEndedSession()
        click("Пропустить")
        waitUntil("the tabs") { exists("Главная") }
        assertFalse(exists("Войти"))
    }

    /** The profile from the cabinet: the e-mail as title, the biometry switch kept in the preferences, log-out. */
    @Test
    fun profileSwitchesBiometryAndLogsOut() {
        signedInStart()
        click("Профиль")
        waitUntil("the profile") { exists("Выйти из аккаунта") }
        assertTrue(exists("ivanova@example.ru"))

        // The switch's row lies above the password link, and a finger on the switch turns it, not the link.
        assertTrue(find("Вход по биометрии").boundsInWindow.bottom <= find("Сменить пароль").boundsInWindow.top)
        // The switch is the first node carrying a ToggleableState; its centre in window
        // coordinates is where the touch lands.
        val centre = nodes().first { SemanticsProperties.ToggleableState in it.config }.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A raw down and up pair through the decor view goes through real hit testing, unlike
            // a semantics click on a node, so it shows which element lies under the finger.
            started.last().get().window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, centre.x, centre.y, 0))
        }
        // idle() lets the toggle's write to the preferences run before it is read.
        idle()
        assertTrue(AuthPrefs.getPrefs().getBoolean("biometry", false))
        // The password-change screen did not open, so the touch did not reach the link row.
        assertFalse(exists("Смена пароля"))

        click("Выйти из аккаунта")
        waitUntil("the log-in") { exists("Войти") }
        assertNull(AppPrefs.prefs().getString("accessToken", null))
    }

    @Test
    fun deletingTheAccountEndsTheSession() {
        signedInStart()
        click("Профиль")
        waitUntil("the profile") { exists("Удалить аккаунт") }

        click("Удалить аккаунт")
        // Deletion first asks for confirmation; only the second button ends the session.
        assertTrue(exists("Восстановить учётную запись будет невозможно"))
        click("Удалить безвозвратно")

        waitUntil("the log-in") { exists("Войти") }
        assertEquals(AuthStatus.Guest, SessionHolder.authStatus.value)
        assertNull(AppPrefs.prefs().getString("accessToken", null))
    }

    /** Signed in with a PIN and consent (Ivanova), on the cabinet tab. */
    private fun signedInStart() {
        setUpPinAndRestart()
        // Active together with the stored PIN makes the gate open the tabs without asking for it.
        SessionHolder.authStatus.value = AuthStatus.Active
        start()
        waitUntil("the tabs") { exists("Кабинет") }
        click("Кабинет")
        waitUntil("the cabinet") { exists("Личный кабинет") }
    }

    /** The app as a session that has ended leaves it: the next call finds no session and the log-in shows. */
    private fun startWithEndedSession(): ActivityController<MainActivity> {
        SessionHolder.authStatus.value = AuthStatus.Active
        val controller = start()
        waitUntil("the log-in") { exists("Войти") }
        // Returned so a caller can inspect the activity, as the first test does for its window
        // flags.
        return controller
    }

    /** Signs in, stores the PIN 2580 as the set-up does, and leaves the app as a later start finds it. */
    private fun setUpPinAndRestart() {
        stub.signIn()
        // AppRouteContent's result is called with one digit at a time, like the keypad; the fresh
        // states give it an empty entry, and the eight digits are 2580 set up and then confirmed.
        val handler = AppRouteContent(mutableStateOf(null), mutableStateOf(0), mutableStateOf(""), mutableStateOf(""), 0)
        "25802580".forEach { handler(it.toString()) }
        // Guest with tokens and a PIN stored is what a later start finds, so the gate asks for the
        // PIN.
        SessionHolder.authStatus.value = AuthStatus.Guest
    }

    /**
     * Forwards to Compose's mutableStateOf with its default mutation policy.
     */
    private fun <T> mutableStateOf(value: T) = androidx.compose.runtime.mutableStateOf(value)
}
