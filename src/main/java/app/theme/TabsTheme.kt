package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.catalog.AppStyle
import app.catalog.AppTextColors
import app.catalog.AppTextSizes

// The colours and sizes of the deal tabs (ProjectTabsScreen), taken from AppStyle.
val AccentColor = AppStyle.accent
val SurfaceColor = AppStyle.surfaceVariant
val PrimaryTextColor = AppStyle.textPrimary
val SecondaryTextColor = AppTextColors.secondary
val PlaceholderColor = AppTextColors.muted
val TabSelectedBackground = AppStyle.accent
val TabSelectedText = Color.White
val TabFontSize = 14.sp
val BodyFontSize = AppTextSizes.body
