package app.catalog.ui

import app.catalog.AuthStatus
import app.catalog.SessionHolder
import app.catalog.auth.AuthResult

class ResultCallback(private val kind: Int) : AuthResultCallback() {
  override fun onResult(result: AuthResult) {
    // Only kind 0 reacts. The result's contents are ignored and the session becomes Active.
    when (kind) {
      0 -> {
        SessionHolder.authStatus.value = AuthStatus.Active
      }
      else -> Unit
    }
  }
}
