/*
 * Picks the body of the deal routes: with a deal id, the composable that UriTextContent builds is
 * called at once; otherwise the lead profile screen is shown.
 */
package app.catalog.ui

import androidx.compose.runtime.Composable

/**
 * The body of the deal routes: for a deal, UriTextContent's tab of that kind (1 payments,
 * 2 documents, else construction and news); without a deal, the documents for the deal.
 */
@Composable
fun ListDocuments(dealId: String?, state: Any?, kind: Int, extra: Any?) {
    if (dealId != null) UriTextContent(dealId, kind)() else LeadProfileScreens.LeadProfileScreen()
}
