package de.tormetra.widrive.shared.ui.profile

import de.tormetra.widrive.app.model.local.UnsyncedDeliveryNoteUiModel

/**
 * settingStates holds a String for PRODUCT_NAME_DISPLAY and a Boolean for every other setting.
 */
data class ProfileUiParam(
    val fullName: String,
    val initials: String,
    val settingStates: Map<String, Any> = emptyMap(), // maps setting key to value (Boolean or String)
    val unsynceDeliveryNotes: List<UnsyncedDeliveryNoteUiModel> = emptyList()
)
