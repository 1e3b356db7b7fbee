package app.catalog

import androidx.compose.ui.unit.sp

/** Text sizes. */
object AppTextSizes {
    val caption = 12.sp
    val small = 13.sp
    val body = 15.sp
    val bodyLineHeight = 21.sp
    val title = 16.sp
    val heading = 20.sp
    val headline = 22.sp
}
