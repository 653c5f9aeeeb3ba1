/*
 * Builds settings endpoint URLs from a configured service URL. The decimal-places builder drops
 * any query string, splits the origin from the path, and reduces the path to a context path. The
 * other two builders reuse that result and swap only the trailing settings path.
 */
package de.tormetra.widrive.app.repo.remote

object CustomerEndpoint {
    const val DELIVERY_NOTE_QUANTITY_DECIMAL_PLACES_PATH =
        "/v1/settings/delivery-note-quantity-decimal-places"
    const val DELIVERY_NOTE_QUANTITY_VALIDATION_PATH =
        "/v1/settings/delivery-note-quantity-validation"

    fun deliveryNoteQuantityDecimalPlacesUrl(serviceUrl: String): String {
        val base = serviceUrl.substringBefore('?').trimEnd()
        // Looks for the first slash after "://"; with no scheme present the search starts at index
        // 2.
        val pathStart = base.indexOf('/', base.indexOf("://") + 3)
        val origin = if (pathStart >= 0) base.substring(0, pathStart) else base
        val path = if (pathStart >= 0) base.substring(pathStart) else ""
        val contextPath = when {
            path.endsWith("/query") -> path.removeSuffix("/query")
            path.endsWith("/widrive") -> path
            path.isEmpty() -> ""
            else -> path.substringBeforeLast('/', "")
        }.trimEnd()
        return origin + contextPath + DELIVERY_NOTE_QUANTITY_DECIMAL_PLACES_PATH
    }

    fun showDecimalsForNonScalePackingUnitsUrl(serviceUrl: String): String {
        // Keeps origin and context path, replacing only the settings suffix.
        return deliveryNoteQuantityDecimalPlacesUrl(serviceUrl)
            .removeSuffix(DELIVERY_NOTE_QUANTITY_DECIMAL_PLACES_PATH) +
            "/v1/settings/showDecimalsForNonScalePackingUnits"
    }

    fun deliveryNoteQuantityValidationUrl(serviceUrl: String): String {
        return deliveryNoteQuantityDecimalPlacesUrl(serviceUrl)
            .removeSuffix(DELIVERY_NOTE_QUANTITY_DECIMAL_PLACES_PATH) +
            DELIVERY_NOTE_QUANTITY_VALIDATION_PATH
    }
}
