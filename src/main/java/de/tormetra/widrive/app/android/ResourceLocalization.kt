/*
 * Looks up each key as a string resource name in the package and returns its text from these
 * Resources.
 */
package de.tormetra.widrive.app.android

import android.content.res.Resources
import de.tormetra.widrive.app.localization.Localization
import de.tormetra.widrive.app.model.Language

class ResourceLocalization(
    override val language: Language,
    private val packageName: String,
    private val resources: Resources
) : Localization {
    private val ids = mutableMapOf<String, Int>()
    override fun get(key: String): String {
        val resourceId = ids.getOrPut(key) {
            resources.getIdentifier(key, "string", packageName)
        }
        // Id 0 means no such name. That 0 stays cached, so each later lookup of the key throws
        // here without searching again.
        require(resourceId != 0) { "Resource id for <$key> not found" }
        return resources.getString(resourceId)
    }

}
