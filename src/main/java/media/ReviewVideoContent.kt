package media

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.catalog.ui.ContentFactory
import ooo.eristavi.client.core.ShowcaseReviewVideo

/**
 * The review video section's body: the showcase's review video playing in a VideoView (ContentFactory kind 0, looped
 * and muted) and its subtitle. kind is the lambda's slot in the lowered code and picks nothing.
 */
class ReviewVideoContent(private val kind: Int, private val video: ShowcaseReviewVideo) {
    val content: @Composable () -> Unit = {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            AndroidView(
                factory = { ContentFactory(video.url, 0)(it) as View },
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
            )
            Text(video.subtitle)
        }
    }
}
