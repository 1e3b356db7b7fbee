package app.catalog.ui

/** Маппер без трансформации. */

object IdentityMapper : (String) -> String { override fun invoke(address: String) = address }
