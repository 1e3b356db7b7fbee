@file:JvmName("ApartmentScreens")

package app.ar.support

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ooo.eristavi.client.ar.ArProjectViewModel
import ooo.eristavi.client.core.CatalogApartment

// The AR screen's panels over the camera picture: dark, half transparent, white text.
private val PanelColor = Color(0xE61E2026)
private val ChipColor = Color(0x33FFFFFF)

@Composable
private fun Panel(content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(PanelColor).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) { content() }
}

@Composable
private fun Chip(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text,
        color = if (selected) Color.Black else Color.White,
        fontSize = 14.sp,
        modifier = Modifier.clip(RoundedCornerShape(12.dp)).background(if (selected) Color.White else ChipColor)
            .clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 6.dp),
    )
}

/** A message over the camera: [title] and [text]. */
@Composable
fun InfoMessage(title: String, text: String) {
    Panel {
        Text(title, color = Color.White, fontWeight = FontWeight.SemiBold)
        Text(text, color = Color.White, fontSize = 14.sp)
    }
}

/** The window filter: only free flats and room counts (3 = three or more); applied on "Показать". */
@Composable
fun FilterSheet(viewModel: ArProjectViewModel, onDismiss: () -> Unit) {
    val filter = remember { mutableStateOf(viewModel.getRenderOptions()) }
    Panel {
        Text("Фильтр квартир", color = Color.White, fontWeight = FontWeight.SemiBold)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Только свободные", color = Color.White, modifier = Modifier.weight(1f))
            @Suppress("UNCHECKED_CAST")
            Switch(checked = filter.value.onlyFree, onCheckedChange = StateSetter(1, filter as MutableState<Any?>))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (rooms in 0..3) {
                val selected = rooms in filter.value.rooms
                Chip(if (rooms == 0) "Студия" else if (rooms == 3) "3+" else "$rooms-комн.", selected) {
                    filter.value = filter.value.copy(rooms = if (selected) filter.value.rooms - rooms else filter.value.rooms + rooms)
                }
            }
        }
        Button(onClick = ArActionRunnable(viewModel, onDismiss, filter, 0), modifier = Modifier.fillMaxWidth()) {
            Text("Показать")
        }
    }
}

/**
 * The flat whose window was tapped or picked: its summary and the window's [room], the flats to pick
 * from, and the actions: its page, "my flat", close.
 */
@Composable
fun ApartmentDetailsContent(
    apartment: CatalogApartment,
    room: RoomType,
    apartments: List<CatalogApartment>,
    onOpen: () -> Unit,
    onMine: () -> Unit,
    onPick: (CatalogApartment) -> Unit,
    onClose: () -> Unit,
) {
    Panel {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Квартира № ${apartment.number}", color = Color.White, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
            Text("✕", color = Color.White, modifier = Modifier.clickable(onClick = onClose).padding(6.dp))
        }
        Text("${apartment.summary()}, ${apartment.floor} этаж · ${apartment.statusLabel()}", color = Color.White, fontSize = 14.sp)
        Text("Окно: ${room.title}", color = Color.White, fontSize = 14.sp)
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            for (other in apartments) {
                Chip("№ ${other.number}", other.id == apartment.id) { onPick(other) }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = onOpen) { Text("Подробнее") }
            OutlinedButton(onClick = onMine) { Text("Моя квартира", color = Color.White) }
        }
    }
}
