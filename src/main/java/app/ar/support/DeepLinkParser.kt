package app.ar.support

import android.net.Uri

/**
 * Парсит deep-link на проект.
 *
 * Возвращаем null при любом host/path, который не наш, и при неизвестном slug проекта.
 */

object DeepLinkParser {

    fun parse(uri: Uri?): ARDeepLink? {
        // Any other host, or a missing host, is rejected.
        if (uri == null || uri.host != "app.example") return null
        val projectSlug = uri.pathSegments.firstOrNull() ?: return null
        // Only slugs that appear as values of ArProjects.projectSlugs are accepted.
        if (!ArProjects.projectSlugs.values.contains(projectSlug)) return null
        // src оставляет только буквы, цифры, '_' и '-', не длиннее 40 символов; пустой → "direct"
        val srcRaw = uri.getQueryParameter("src") ?: "direct"
        val filtered = srcRaw.filter { it.isLetterOrDigit() || it == '_' || it == '-' }
        // Example: "ads!_x" filters to "ads_x". A src made only of symbols filters to empty and
        // becomes "direct".
        val srcToken = filtered.take(40).ifEmpty { "direct" }
        return ARDeepLink(projectSlug = projectSlug, src = srcToken)
    }
}
