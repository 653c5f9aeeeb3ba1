@file:JvmName("DisplayNameKt")

package de.tormetra.widrive.app.model

/**
 * Löst einen bevorzugten Namen anhand der gespeicherten Einstellung auf (`"STANDARD"` / `"INTERNAL"` / `"SHORT"`).
 * Hierarchie: bevorzugtes Feld → productName → leer.
 */
fun DisplayName.resolveName(currentSetting: String?): String {
    val preferred = when (currentSetting) {
        "INTERNAL" -> productNameInternal
        "SHORT"    -> productNameShort
        else       -> productName
    }
    // A blank preferred name falls back to productName, which is returned even when blank.
    return preferred?.takeIf { it.isNotBlank() }
        ?: productName
        ?: ""
}
