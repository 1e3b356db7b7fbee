/*
 * Turns a stored URL into a view or a path, depending on kind. It can give a muted, looping video
 * player with media controls, or a web view with JavaScript and DOM storage enabled that loads the
 * URL. Otherwise it gives the result of ModelLoader.getFolderPath for the URL and a String input.
 * Kinds 2 to 6 and the else branch all make that same call.
 */
package app.catalog.ui

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import android.widget.MediaController
import android.widget.VideoView
import io.github.sceneview.loaders.ModelLoader

/**
 * kind chooses the product: 0 gives a VideoView, 1 gives a WebView, and any other kind gives a
 * ModelLoader call with input as a String. Kinds 0 and 1 need input to be a Context, or the cast throws.
 */
class ContentFactory(
    private val url: String,
    private val kind: Int,
): Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        when (this.kind) {
            0 -> {
                // The labeled receiver lets the media controller be anchored to this video view.
                val videoView = VideoView(input as Context).apply video@{
                    setVideoURI(Uri.parse(url))
                    setMediaController(MediaController(input).apply { setAnchorView(this@video) })
                    // Playback loops, with both channels at zero volume, and starts only after the
                    // player reports it is prepared.
                    setOnPreparedListener { player ->
                        player.isLooping = true
                        player.setVolume(0f, 0f)
                        player.start()
                    }
                }
                return videoView
            }
            1 -> {
                val context = input as Context
                val webView = WebView(context).apply {
                    this.settings.javaScriptEnabled = true
                    this.settings.domStorageEnabled = true
                    // ExternalLinkClient is set as the WebViewClient, built with the same context.
                    this.webViewClient = ExternalLinkClient(context)
                    // The qualifier is required because inside apply a bare url would resolve to
                    // the WebView's own url property rather than this factory's.
                    this.loadUrl(this@ContentFactory.url)
                }
                return webView
            }
            // Kinds 2 through 6 and the else branch are identical. input must be a String, or the
            // cast throws.
            2 -> {
                return ModelLoader.getFolderPath(
                    url,
                    input as String,
                )
            }
            3 -> {
                return ModelLoader.getFolderPath(
                    url,
                    input as String,
                )
            }
            4 -> {
                return ModelLoader.getFolderPath(
                    url,
                    input as String,
                )
            }
            5 -> {
                return ModelLoader.getFolderPath(
                    url,
                    input as String,
                )
            }
            6 -> {
                return ModelLoader.getFolderPath(
                    url,
                    input as String,
                )
            }
            else -> {
                return ModelLoader.getFolderPath(
                    url,
                    input as String,
                )
            }

        }
    }
}
