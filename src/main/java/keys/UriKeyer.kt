package keys

import coil.key.Keyer
import coil.request.Options
import android.content.res.Configuration
import android.net.Uri

class UriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String = when (data.scheme) {
        "android.resource" -> {
            // Resources can differ between day and night mode, so the key carries it.
            val uri = data.toString()
            // Keeps only the night bits of uiMode, so other mode changes leave the key unchanged.
            val night = options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$uri-$night"
        }
        else -> data.toString()
    }
}
