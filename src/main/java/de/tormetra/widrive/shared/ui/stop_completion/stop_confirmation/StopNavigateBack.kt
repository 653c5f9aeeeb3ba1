/*
 * Asks the interaction to navigate back; the coroutine scope receiver is unused.
 */
package de.tormetra.widrive.shared.ui.stop_completion.stop_confirmation

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.stopNavigateBack(
    interaction : StopConfirmationUiInteraction
){
    interaction.navigateBack()
}
