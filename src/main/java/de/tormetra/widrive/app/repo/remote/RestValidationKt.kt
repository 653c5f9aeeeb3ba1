/*
 * Reads the top-level "message" string of a JSON body as the REST error code, or null when it is
 * missing or JSON null.
 */
package de.tormetra.widrive.app.repo.remote

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

fun extractRestErrorCode(responseBody: String): String? {
    return try {
        Json.parseToJsonElement(responseBody)
            .jsonObject["message"]
            ?.jsonPrimitive
            ?.contentOrNull
    } catch (_: Throwable) {
        // Invalid JSON, a non-object body or a non-primitive message all end here.
        null
    }
}
