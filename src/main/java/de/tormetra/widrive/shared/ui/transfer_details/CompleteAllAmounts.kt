package de.tormetra.widrive.shared.ui.transfer_details

import androidx.compose.runtime.State

/**
 * Reads the param once per call, so later state changes don't affect this call.
 */
suspend fun completeAllAmounts(
    interaction: TransferDetailsUiInteraction,
    list: List<String>,
    uiStateParam: State<TransferDetailsUiParam?>
) {
    // The transfer type is taken from the current param; it stays null while no param is set
    val param = uiStateParam.value
    interaction.completeAllAmounts(list, param?.transfertype)
}
