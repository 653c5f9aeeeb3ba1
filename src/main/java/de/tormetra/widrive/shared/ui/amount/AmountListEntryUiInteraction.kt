package de.tormetra.widrive.shared.ui.amount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import de.tormetra.widrive.api.type.DeliveryNoteUsecase
import de.tormetra.widrive.app.model.TransferTypeEnum
import de.tormetra.widrive.shared.ui.AppStable
import de.tormetra.widrive.shared.ui.LocalApp
import kotlinx.coroutines.flow.map

interface AmountListEntryUiInteraction {
    val param: State<AmountListEntryUiParam?> @Composable get
    suspend fun completeAmount(transferTypeEnum: TransferTypeEnum?)
    suspend fun enableAmountDeviation()
    suspend fun disableAmountDeviation()
    suspend fun changeAmountDeviation(value: String)
}

@Composable
fun rememberAmountListEntryUiInteraction(amountId: String): AmountListEntryUiInteraction {
    val app = LocalApp.current
    return remember(app, amountId) { AmountListEntryUiInteractionImpl(app, amountId) }
}

/**
 * Every action forwards to the app with this fixed amountId, so one instance serves exactly one
 * amount entry.
 */
private data class AmountListEntryUiInteractionImpl(val app: AppStable, val amountId: String):
    AmountListEntryUiInteraction {
    override val param: State<AmountListEntryUiParam?>
        @Composable get() {
            // Maps each app state to the UI parameters of this amount entry; the flow is remembered per
            // interaction (app and amountId), since a new one on each recomposition restarts the collection
            // and its fresh param (a new VisualTransformation each time) recomposes again, without end.
            val state = remember(this) { app.state.map { with(AmountListEntryUiParamMapper) { it.toAmountListEntryUiParam(amountId) } } }
            // Until the first mapped state arrives, the value is null, so callers must handle a
            // missing entry.
            return state.collectAsState(initial = null)
        }

    override suspend fun completeAmount(transferTypeEnum: TransferTypeEnum?) {
        // A null transfer type completes nothing and returns without calling the app.
        if (transferTypeEnum != null) {
            // Only DELIVER maps to the delivery usecase; every other transfer type is completed as
            // a return.
            val usecase = if (TransferTypeEnum.DELIVER == transferTypeEnum) DeliveryNoteUsecase.DELIVERY else DeliveryNoteUsecase.RETURN
            app.completeAmount(amountId, usecase)
        }
    }

    override suspend fun enableAmountDeviation() {
        app.enableAmountDeviation(amountId)
    }

    override suspend fun disableAmountDeviation() {
        app.disableAmountDeviation(amountId)
    }

    override suspend fun changeAmountDeviation(value: String) {
        app.changeAmountDeviation(amountId, value)
    }

}
