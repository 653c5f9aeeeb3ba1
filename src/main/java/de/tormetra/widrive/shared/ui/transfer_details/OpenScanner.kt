package de.tormetra.widrive.shared.ui.transfer_details

import androidx.compose.runtime.State

/**
 * The param is read once when called; later updates aren't seen here.
 */
suspend fun openScanner(interaction: TransferDetailsUiInteraction, uiStateParam: State<TransferDetailsUiParam?>) {
    // The transfer type is taken from the current param; it stays null while no param is set
    val param = uiStateParam.value
    interaction.openScanner(param?.transfertype)
}
