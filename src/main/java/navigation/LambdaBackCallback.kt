package navigation

import androidx.activity.OnBackPressedCallback

/** Back callback that runs onBack with itself. */
class LambdaBackCallback(private val onBack: Function1<Any?, Any?>, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        onBack(this)
    }
}
