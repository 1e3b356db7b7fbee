/*
 * Exercises sign-in, password change and consent as plain coroutines against the stub server, with
 * no screen composed. StubServerRule supplies the server and a signIn helper that returns null on
 * success and an error message otherwise. Each test then checks what the code left behind: tokens
 * and e-mail in AppPrefs, the PIN hash in AuthPrefs, and SessionHolder.authStatus, which decides
 * the first screen. The coroutines hand back their results through the mutableStateOf holders the
 * tests pass in.
 */
package app.catalog.ui

import androidx.compose.runtime.mutableStateOf
import app.catalog.AppPrefs
import app.catalog.AuthPrefs
import app.catalog.AuthStatus
import app.catalog.SessionHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StubServerRule

@RunWith(RobolectricTestRunner::class)
class AccountDataTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun logInStoresTheTokensAndAsksForAPinFirst() {
        assertNull(stub.signIn())

        assertNotNull(AppPrefs.prefs().getString("accessToken", null))
        assertNotNull(AppPrefs.prefs().getString("refreshToken", null))
        assertEquals("ivanova@example.ru", AppPrefs.prefs().getString("userEmail", null))
        assertEquals(AuthStatus.PinSetup, SessionHolder.authStatus.value)
    }

    @Test
    fun statusAfterLogInFollowsPinAndPasswordChange() {
        // With a PIN hash already stored, the same default sign-in ends in Active instead of
        // PinSetup.
        AuthPrefs.getPrefs().edit().putString("pinHash", "00").commit()
        stub.signIn()
        assertEquals(AuthStatus.Active, SessionHolder.authStatus.value)

        // This account's password is one the server marks for change, so the status becomes
        // MustChangePassword even though a PIN hash is stored.
        stub.signIn("petrov@example.ru", "Start-0001")
        assertEquals(AuthStatus.MustChangePassword, SessionHolder.authStatus.value)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val error = stub.signIn(password = "wrong")

        assertNotNull(error)
        assertEquals(AuthStatus.Guest, SessionHolder.authStatus.value)
        assertNull(AppPrefs.prefs().getString("accessToken", null))
    }

    @Test
    fun changePasswordSignsOutToGuestAndTheNewPasswordWorks() {
        stub.signIn("petrov@example.ru", "Start-0001")
        val error = mutableStateOf<String?>(null)
        // Starts true so the assertion below proves the coroutine clears it when it finishes.
        val loading = mutableStateOf(true)

        runBlocking { ChangePasswordCoroutine(mutableStateOf("Start-0001"), mutableStateOf("Better-0002"), error, loading) }

        assertNull(error.value)
        assertEquals(false, loading.value)
        assertEquals(AuthStatus.Guest, SessionHolder.authStatus.value)
        // The changed password now signs in, so signIn returns no error.
        assertNull(stub.signIn("petrov@example.ru", "Better-0002"))
    }

    @Test
    fun consentIsMissingUntilPosted() {
        stub.signIn("petrov@example.ru", "Start-0001")
        val consent = mutableStateOf<Boolean?>(null)
        val error = mutableStateOf<String?>(null)
        runBlocking { ConsentLoader(consent, error) }
        // Without a posted consent the loader writes false rather than leaving the initial null.
        assertEquals(false, consent.value)

        var consented = false
        // ConsentCoroutine calls the passed callback once the server has taken the consent.
        runBlocking { ConsentCoroutine({ consented = true }, error, mutableStateOf(true)) }
        runBlocking { ConsentLoader(consent, error) }

        assertEquals(true, consented)
        assertEquals(true, consent.value)
        assertNull(error.value)
    }
}
