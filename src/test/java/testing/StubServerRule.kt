/*
 * A JUnit ExternalResource: before() runs ahead of each test's @Before methods and after() runs
 * after its @After methods. It resets the app's shared singletons (host, both preference stores,
 * session status and expiry callback), so no test sees another's sign-in.
 */
package testing

import androidx.compose.runtime.mutableStateOf
import app.catalog.ApiClient
import app.catalog.AppPrefs
import app.catalog.AuthPrefs
import app.catalog.AuthStatus
import app.catalog.Hosts
import app.catalog.SessionHolder
import app.catalog.ui.loginCoroutine
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import stubs.server.StubServer

/** Starts the stub server for a test, points the app's hosts at it and starts from a signed-out app. */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        // Port 0 lets the stub server take any free port, and baseUrl then carries it.
        server = StubServer.start(0)
        Hosts.server = server.baseUrl()
        AppPrefs.prefs().edit().clear().commit()
        AuthPrefs.getPrefs().edit().clear().commit()
        SessionHolder.authStatus.value = AuthStatus.Guest
        ApiClient.onSessionExpired = null
    }

    override fun after() {
        server.stop()
        Hosts.server = null
    }

    /** Signs in through the app's own log-in and returns the error it showed, if any. */
    fun signIn(email: String = "ivanova@example.ru", password: String = "Lime-2024"): String? {
        val error = mutableStateOf<String?>(null)
        runBlocking {
            loginCoroutine(mutableStateOf(email), mutableStateOf(password), error, mutableStateOf(true))
        }
        // null means the log-in set no error.
        return error.value
    }
}
