/*
 * Display-ready header texts for one stop. The mapper fills absent values with empty strings, so
 * only locationType may be null.
 */
package de.tormetra.widrive.shared.ui.stop_completion.params

import de.tormetra.widrive.shared.ui.select_stop.StopListEntryUiParam

data class StopCompletionHeaderUiParam(
    val title: String,
    val locationType: StopListEntryUiParam.LocationType?,
    val number: String,
    val etaText: String,
    val addressLine1Text: String,
    val addressLine2Text: String,
)
