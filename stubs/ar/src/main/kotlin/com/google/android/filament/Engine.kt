// Stand-in for Filament (com.google.android.filament), which no registry here serves: an engine that renders
// nothing. It only identifies the scene's owner, as the project's code passes it from node to node.
package com.google.android.filament

class Engine private constructor() {
    companion object {
        /**
         * Here create allocates nothing native, unlike Filament's, which starts a native engine.
         */
        @JvmStatic
        fun create(): Engine = Engine()
    }
}
