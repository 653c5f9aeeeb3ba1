package de.tormetra.widrive.shared.ui.stop_completion.stop_confirmation

import de.tormetra.widrive.app.model.local.AppError
import de.tormetra.widrive.app.model.local.ErrorEvent

// --- The UI parameter data class
data class StopConfirmationUiParam(
    val isLoading: Boolean = false,
    val error: ErrorEvent<AppError>? = null
)
