// Stand-in for Filament's RenderableManager (com.google.android.filament), which no registry here serves: its
// Builder collects what a renderable would be made of and builds nothing.
package com.google.android.filament

/**
 * Its Builder has no setters and no build, unlike Filament's, whose build(engine, entity) creates
 * the renderable.
 */
class RenderableManager private constructor() {
    class Builder(val count: Int)
}
