/*
 * Checks ApiClient's error parsing and token lifecycle against the server from StubServerRule. A
 * request with an expired access token is refreshed once and retried. A refused refresh, or a
 * missing refresh token, ends the session. Account deletion clears it. Tokens live in AppPrefs
 * under accessToken and refreshToken, and tests read or overwrite them directly to set up each
 * case.
 */
package app.catalog

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import app.catalog.ui.DealsLoader
import app.catalog.ui.DeleteAccountRequest
import kotlinx.coroutines.runBlocking
import ooo.eristavi.client.core.DealListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.StubServerRule

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun parseErrorMessageReadsStringArrayOrFallsBack() {
        // A string message is used as it is, and an array of messages is joined with ", ". A body
        // that is not JSON, or JSON without message, falls back to a text that carries the status
        // code.
        assertEquals("Неверный пароль", ApiClient.parseErrorMessage("""{"message":"Неверный пароль"}""", 401))
        assertEquals("a, b", ApiClient.parseErrorMessage("""{"message":["a","b"]}""", 400))
        assertEquals("Ошибка сервера (502)", ApiClient.parseErrorMessage("<html>bad gateway</html>", 502))
        assertEquals("Ошибка сервера (500)", ApiClient.parseErrorMessage("""{"error":"x"}""", 500))
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndTheRequestRetried() {
        // A 1 ms TTL at sign-in gives an access token that expires almost at once. TTL goes back
        // to 60 s before the request, so the refreshed token lasts. The 5 ms sleep makes sure the
        // 1 ms has passed.
        stub.server.setAccessTtlMillis(1)
        stub.signIn()
        stub.server.setAccessTtlMillis(60_000)
        Thread.sleep(5)
        val oldAccess = AppPrefs.prefs().getString("accessToken", null)
        val oldRefresh = AppPrefs.prefs().getString("refreshToken", null)

        val body = runBlocking { ApiClient.request("GET", "lk/deals", auth = true) }

        assertTrue(body.contains("deal-lime-13"))
        // Both tokens change, so the refresh also replaces the refresh token.
        assertNotEquals(oldAccess, AppPrefs.prefs().getString("accessToken", null))
        assertNotEquals(oldRefresh, AppPrefs.prefs().getString("refreshToken", null))
    }

    @Test
    fun refusedRefreshEndsTheSession() {
        stub.signIn()
        // "stale" forces a refresh, and the server does not know "unknown", so the refresh is
        // refused.
        AppPrefs.prefs().edit().putString("accessToken", "stale").putString("refreshToken", "unknown").commit()
        var expired = false
        ApiClient.onSessionExpired = { expired = true }

        val error = try {
            runBlocking { ApiClient.request("GET", "lk/deals", auth = true) }
            null
        } catch (e: ApiException) {
            e
        }

        // The refusal surfaces as a 401 ApiException carrying the expiry message. onSessionExpired
        // fires, and both tokens are removed.
        assertEquals(401, error?.statusCode)
        assertEquals("Сессия истекла", error?.message)
        assertTrue(expired)
        assertNull(AppPrefs.prefs().getString("accessToken", null))
        assertNull(AppPrefs.prefs().getString("refreshToken", null))
    }

    @Test
    fun missingRefreshTokenFailsWithoutCallingTheServer() {
        // There is no sign-in and no refresh token, so DealsLoader has to report expiry on its
        // own.
        AppPrefs.prefs().edit().putString("accessToken", "stale").commit()
        val deals = mutableStateOf<List<DealListItem>>(emptyList())
        val error = mutableStateOf<String?>(null)

        // What DealsLoader returns is invoked with the runBlocking scope.
        runBlocking { DealsLoader(deals, mutableStateOf(null), error).invoke(this) }

        assertEquals("Сессия истекла", error.value)
        assertTrue(deals.value.isEmpty())
    }

    @Test
    fun deleteAccountRequestClearsTheSession() {
        stub.signIn()
        val error = mutableStateOf<String?>(null)
        val inProgress = mutableStateOf(true)
        val navigator = NavHostController(RuntimeEnvironment.getApplication())

        runBlocking { DeleteAccountRequest(navigator, error, inProgress) }

        // On success, error stays null, inProgress turns false, the status is Guest and the access
        // token is gone.
        assertNull(error.value)
        assertEquals(false, inProgress.value)
        assertEquals(AuthStatus.Guest, SessionHolder.authStatus.value)
        assertNull(AppPrefs.prefs().getString("accessToken", null))
    }
}
