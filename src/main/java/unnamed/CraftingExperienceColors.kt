package unnamed

import androidx.compose.ui.graphics.Color

// The crafting experience screen's colours: the background, top to bottom,
// and the loading rows' shimmer.
val BackgroundGradientTop = Color(0xFFF1EEFF)
val BackgroundGradientBottom = Color(0xFFFFFFFF)
val ShimmerColorStart = Color(0xFFE0E0E0)
val ShimmerColorMiddle = Color(0xFFF5F5F5)
val ShimmerColorEnd = Color(0xFFE0E0E0)
