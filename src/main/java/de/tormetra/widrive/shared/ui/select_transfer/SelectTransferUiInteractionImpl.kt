/*
 * Turns the shared app state into display parameters for one tour stop's transfer-selection
 * screen, and passes that screen's actions on to app. The param getter maps app.state into a
 * SelectTransferUiParam on each emission, and uses getAddedTransferTypes to find the transfer
 * types the stop already holds. The action methods are suspend functions that delegate to app,
 * some with a stop id argument and others with the tourStopId field. addTransfer reads the current
 * state snapshot through getCustomer to choose the customer for the new transfer.
 */
package de.tormetra.widrive.shared.ui.select_transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import de.tormetra.widrive.app.model.Customer
import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.app.model.TourStopAttentionWarning
import de.tormetra.widrive.app.model.TransferTypeEnum
import de.tormetra.widrive.app.state.State as AppState
import de.tormetra.widrive.shared.ui.AppStable
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.map

/**
 * As a data class, two instances with equal app and tourStopId compare equal, so remember(this) in
 * param keeps the same mapped flow across such instances.
 */
internal data class SelectTransferUiInteractionImpl(
        val app: AppStable,
        val tourStopId: String
) : SelectTransferUiInteraction {

    override val param: State<SelectTransferUiParam?>
        @Composable
        get() {
            // The result is null until the mapped flow emits.
            return remember(this) { app.state.map { appState ->
                val addedTypeIds = getAddedTransferTypes(appState)

                val transferIds = appState.tourStops[tourStopId]?.transferIds ?: emptyList()

                val orderIdx = appState.tourStops[tourStopId]?.orderIdx
                val location = appState.tourStops[tourStopId]?.let { with(appState) { it.getLocation() } }
                // For example, orderIdx 3 and a location named Depot give "#3 Depot".
                val locationName = "#$orderIdx ${location?.name}"
                // Null address lines are skipped and the rest are joined with ", "; when both are
                // null the subtitle is an empty string.
                val locationAddress = listOfNotNull(location?.addressLine1, location?.addressLine2).joinToString(", ")

                // all transfers of the stop are completed and the stop has no completion yet
                val canFinish = appState.tourStops[tourStopId]?.
                                        let { with(appState) { it.getTransfers().all { transfer -> transfer.isCompleted() } } } == true &&
                                appState.stopCompletion[tourStopId] == null
                val completion = appState.stopCompletion[tourStopId]
                val note = appState.tourStopUserNotes[tourStopId]?.note
                val serverNotes = appState.tourStops[tourStopId]?.notes ?: emptyList()

                // Shown while either the COLLECT or the DELIVER id is absent: added ["COLLECT"]
                // gives true, and both present gives false.
                val showAddTransferButton = addedTypeIds.run{
                        !contains(TransferTypeEnum.COLLECT.id) || !contains(TransferTypeEnum.DELIVER.id)
                    }

                // Drops every enum entry whose id already appears among the stop's transfer types,
                // so only unused types are offered.
                val availableTypes = TransferTypeEnum.entries
                        .filter { addedTypeIds.contains(it.id).not() }

                // Counts differ only when a type id repeats: [A, A, B] has size 3 but 2 distinct
                // ids, which gives true.
                val hasRepeatedTransferType = addedTypeIds.size != addedTypeIds.toSet().size
                val error = appState.errorForStop(tourStopId)

                SelectTransferUiParam(
                        tourStopId = tourStopId,
                        title = locationName,
                        subtitle = locationAddress,
                        transferIds = transferIds.toImmutableList(),
                        completeStopBtnEnabled = canFinish,
                        tourstopCompletion = completion,
                        userNote = note,
                        serverNotes = serverNotes,
                        showAddTransferButton = showAddTransferButton,
                        availableTransferTypes = availableTypes,
                        showPrincipal = hasRepeatedTransferType,
                        error = error
                )
            } }.collectAsState(null)
        }

    /**
     * Keeps the stop's transfer order and any duplicates, which the repeat check in param depends
     * on. It drops ids missing from transfers and transfers with a null typeId.
     */
    internal fun getAddedTransferTypes(appState: AppState): List<String> =
            appState.let { state ->
                state.tourStops[tourStopId]
                        ?.transferIds?.map { state.transfers[it]?.typeId}
                        ?.filterNotNull()
                    ?: emptyList()
            }

    /**
     * Reads the current state value once, not the flow. Falls back to Customer(null) when the stop
     * is unknown, has no transfers, or its first transfer is not in transfers.
     */
    private fun getCustomer(): Customer =
            app.state.value.let { state ->
                (state.tourStops[tourStopId]?.transferIds?.firstOrNull()
                    ?.let{state.transfers[it]?.customer}
            ) ?: Customer(null)
            }

    override suspend fun onRequestTourstopCompletion(tourstopId: String) {
        app.onRequestStopCompletion(tourstopId)
    }

    override suspend fun onFinishTourStop(tourStopId: String) {
        // Navigates back only when onStopConfirmationDone returns true.
        if ( app.onStopConfirmationDone(tourStopId, null, null, null) ) {
            app.navigateBack()
        }
    }

    override suspend fun navigateBack() {
        app.navigateBack()
    }

    override suspend fun onTourStopLeaveRequested(): TourStopAttentionWarning? {
        return app.onTourStopLeaveRequested(tourStopId)
    }

    override suspend fun showTransfer(transferId: String) {
        app.navigateTo(Destination.Transfer(transferId))
    }

    override suspend fun startExternalNavigation(tourstopId: String) {
        app.startCarNavigation(tourstopId)
    }

    override suspend fun updateUserNote(stopId: String, note: String?) {
        // A null note goes to deleteDeliveryUserNote rather than being stored.
        note?.let { app.addUserNoteToStop(stopId, it)}
            ?: app.deleteDeliveryUserNote(stopId)
    }

    override suspend fun addTransfer(typeId: String) {
        // Uses this instance's tourStopId field, not a caller-supplied stop id.
        app.addTransferToStop(tourStopId, typeId, getCustomer())
    }
}
