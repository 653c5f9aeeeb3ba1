/*
 * Confirmation state for a stop: whether confirmed, signature bytes, creation text, signer name.
 */
package de.tormetra.widrive.shared.ui.stop_completion.params

data class StopCompletionConfirmationUiParam(
    val isConfimed: Boolean,
    val signature: ByteArray?,
    val created: String,
    val sigPersName: String? = null,
)
