/*
 * Contract for the stop confirmation screen: state readable during composition for loading and
 * error, plus suspend actions to go back or finish.
 */
package de.tormetra.widrive.shared.ui.stop_completion.stop_confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

interface StopConfirmationUiInteraction {

    @get: Composable
    val param: State<StopConfirmationUiParam?>

    suspend fun navigateBack()
    suspend fun onConfirmationDone(tourId: String?, stopId: String, signature: ByteArray?, sigPersName: String, note: String)
}
