/*
 * Starts an activity from a stored string: the dialer with a tel: URI for kinds 0 and 1, or a view
 * intent for any other kind.
 */
package app.catalog.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Kind 0 keeps only digits and '+'. Kind 1 drops the characters that isWhitespace reports. Other
 * kinds open target as a URI. The two-argument constructor uses kind 0.
 */
class PhoneOrUrlLauncher(
    private val context: Context,
    private val target: String,
    private val kind: Int,
): Function0<Unit> {
    constructor(context: Context, target: String) : this(context, target, 0)

    override fun invoke() {
        when (this.kind) {
            // For example, "+1 (234) 567-89" becomes "+123456789".
            0 -> {
                val number = buildString {
                    for (ch in target) {
                        if (Character.isDigit(ch) || ch == '+') {
                            append(ch)
                        }
                    }
                }
                context.startActivity(
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
                )
            }
            // For example, "+1 (234) 567-89" becomes "+1(234)567-89", because brackets and dashes
            // are kept.
            1 -> {
                val number = buildString {
                    for (ch in target) {
                        if (!ch.isWhitespace()) {
                            append(ch)
                        }
                    }
                }
                context.startActivity(
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
                )
            }
            else -> {
                // If no app handles the intent, startActivity throws ActivityNotFoundException,
                // and nothing here catches it.
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(target))
                )
            }

        }
    }
}
