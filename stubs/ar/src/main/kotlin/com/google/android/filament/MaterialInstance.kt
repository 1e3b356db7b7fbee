// Stand-in for Filament (com.google.android.filament), which no registry here serves: a material instance
// that renders nothing. It has a name and an identity, which is all a renderable's binding needs.
package com.google.android.filament

/**
 * Built from a name alone, unlike Filament's, which comes from a Material.
 */
class MaterialInstance(val name: String) {
    override fun toString() = "MaterialInstance($name)"
}
