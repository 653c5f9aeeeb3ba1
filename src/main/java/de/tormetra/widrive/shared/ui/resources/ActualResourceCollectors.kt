/*
 * Exposes flat maps from string keys to resources for each resource kind, as extensions on Res. A
 * lazy delegate builds each map once, on first read, by running the generated collector functions
 * into a new mutable map. The drawable and string maps are filled this way, while the array,
 * plural and font maps stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package de.tormetra.widrive.shared.ui.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Typed as a read-only Map, so callers see the collected entries without mutating methods.
 */
val Res.allDrawableResources: Map<String, DrawableResource> get() = allDrawableResourcesLazy

private val allDrawableResourcesLazy by lazy {
    mutableMapOf<String, DrawableResource>().also { map ->
        with(map) {
            _collectCommonMainDrawable0Resources(map)
        }
    }
}

val Res.allStringResources: Map<String, StringResource> get() = allStringResourcesLazy

private val allStringResourcesLazy by lazy {
    mutableMapOf<String, StringResource>().also { map ->
        with(map) {
            // Both string collectors write into the same map, so their entries end up in one
            // combined lookup.
            _collectCommonMainString1Resources(map)
            _collectCommonMainString0Resources(map)
        }
    }
}

val Res.allStringArrayResources: Map<String, StringArrayResource> get() = allStringArrayResourcesLazy

private val allStringArrayResourcesLazy by lazy {
    // Left empty, so allStringArrayResources returns an empty map.
    mutableMapOf<String, StringArrayResource>().also { map ->
        with(map) {
            // No string arrays to collect
        }
    }
}

val Res.allPluralStringResources: Map<String, PluralStringResource> get() = allPluralStringResourcesLazy

private val allPluralStringResourcesLazy by lazy {
    mutableMapOf<String, PluralStringResource>().also { map ->
        with(map) {
            // No plural string to collect
        }
    }
}

val Res.allFontResources: Map<String, FontResource> get() = allFontResourcesLazy

private val allFontResourcesLazy by lazy {
    mutableMapOf<String, FontResource>().also { map ->
        with(map) {
            // No font to collect
        }
    }
}
