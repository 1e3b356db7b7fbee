/*
 * SecuritySettingsCard places ScreenContent2 inside a card-colored Surface and Column.
 * ScreenContent2 binds a biometric-login switch directly to biometricState and offers a
 * change-password text that navigates through openChangePassword on the given NavHostController.
 */
package app.catalog.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.catalog.theme.AppColors
import app.catalog.theme.FontSizes

@Composable
internal fun SecuritySettingsCard(biometricState: MutableState<Boolean>, navigator: NavHostController) {
    Surface(color = AppColors.CardBackground) {
        Column {
            ScreenContent2(biometricState, navigator)
        }
    }
}

/**
 * Emits a row and a text as siblings with no container of its own, so the caller decides how they
 * are laid out; SecuritySettingsCard stacks them in a Column. Because clickable comes before
 * padding, the 10 dp vertical padding is part of the tap area.
 */
@Composable
internal fun ScreenContent2(biometricState: MutableState<Boolean>, navigator: NavHostController) {
    // Переключатель входа по биометрии
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("Вход по биометрии", color = AppColors.TextPrimary, fontSize = FontSizes.Body)
        // Takes all spare width, so the switch sits at the row's right end.
        Spacer(Modifier.weight(1f))
        // Toggling writes straight into biometricState; nothing here saves the choice anywhere
        // else.
        Switch(
            checked = biometricState.value,
            onCheckedChange = { biometricState.value = it },
            colors = SwitchDefaults.colors(checkedTrackColor = AppColors.Accent),
        )
    }
    // Переход к смене пароля
    Text(
        "Сменить пароль",
        modifier = Modifier
            .fillMaxWidth()
            .clickable { navigator.openChangePassword() }
            .padding(vertical = 10.dp),
        color = AppColors.TextPrimary,
        fontSize = FontSizes.Body,
    )
}
