package keys

import W1.b_2
import a2.m_2
import android.content.res.Configuration
import android.net.Uri

class UriKeyer : b_2<Uri> {
    override fun a(data: Uri, options: m_2): String = when (data.scheme) {
        "android.resource" -> {
            // Resources can differ between day and night mode, so the key carries it.
            val uri = data.toString()
            // Keeps only the night bits of uiMode, so other mode changes leave the key unchanged.
            val night = options.a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$uri-$night"
        }
        else -> data.toString()
    }
}
