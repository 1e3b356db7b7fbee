package app.catalog.ui

import app.catalog.AuthStatus
import app.catalog.SessionHolder
import androidx.biometric.BiometricPrompt.AuthenticationCallback as AuthResultCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult as AuthResult

class ResultCallback(private val kind: Int) : AuthResultCallback() {
  override fun onAuthenticationSucceeded(result: AuthResult) {
    // Only kind 0 reacts. The result's contents are ignored and the session becomes Active.
    when (kind) {
      0 -> {
        SessionHolder.authStatus.value = AuthStatus.Active
      }
      else -> Unit
    }
  }
}
