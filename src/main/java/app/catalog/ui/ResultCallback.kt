/*
 * Biometric prompt callback: with kind 0 a successful authentication marks the session Active,
 * other kinds ignore success, and failure callbacks keep the base behaviour.
 */
package app.catalog.ui

import app.catalog.AuthStatus
import app.catalog.SessionHolder
import androidx.biometric.BiometricPrompt

class ResultCallback(private val kind: Int) : BiometricPrompt.AuthenticationCallback() {
  override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
    when (kind) {
      0 -> {
        SessionHolder.authStatus.value = AuthStatus.Active
      }
      else -> Unit
    }
  }
}
