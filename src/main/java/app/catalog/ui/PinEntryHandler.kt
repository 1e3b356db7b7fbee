package app.catalog.ui

import androidx.compose.runtime.MutableState
import app.catalog.AuthPrefs
import app.catalog.AuthStatus
import app.catalog.SessionHolder

// Mode 0 appends a keypad digit to the PIN and checks it once four digits are entered;
// any other mode stores the digits of the input (at most 12) and resets the second state to false.
internal class PinEntryHandler(
    private val errorState: MutableState<String?>,
    private val pinState: MutableState<Any?>,
    private val mode: Int
) : (String) -> Unit {
    override fun invoke(digit: String) {
        if (mode != 0) {
            // e.g. "+7 (900)" is stored as "7900".
            errorState.value = digit.filter { it.isDigit() }.take(12)
            pinState.value = false
        } else {
            errorState.value = null
            val updated = pinState.value as String + digit
            pinState.value = updated
            // Checked exactly at the fourth digit. A wrong PIN clears the state so the next
            // attempt starts empty.
            if ((pinState.value as String).length == 4) {
                val entered = pinState.value as String
                val saltHex = AuthPrefs.getPrefs().getString("pinSalt", null)
                val storedHash = if (saltHex != null) AuthPrefs.getPrefs().getString("pinHash", null) else null
                val ok = saltHex != null && storedHash != null &&
                        AuthPrefs.sha256Salted(entered, saltHex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()) == storedHash
                if (ok) {
                    SessionHolder.authStatus.value = AuthStatus.Active
                } else {
                    errorState.value = "Неверный PIN-код"
                    pinState.value = ""
                }
            }
        }
    }
}
