/*
 * Gives one root object for the generated string, drawable, plural, array and font accessors, and
 * reads raw resource files by path.
 */
@file:OptIn(InternalResourceApi::class)

package de.tormetra.widrive.shared.ui.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

object Res {
    object string

    object drawable

    object plurals

    object array

    object font

    /**
     * The path is relative to this package's composeResources folder, and the prefix is added
     * here.
     */
    suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/de.tormetra.widrive.shared.ui.resources/$path")

    fun getUri(path: String): String = getResourceUri("composeResources/de.tormetra.widrive.shared.ui.resources/$path")
}
