/*
 * Declares the contract for creating a delivery note from a tour stop's completion data, with
 * either a Success carrying an id or an Error as the result.
 */
package de.tormetra.widrive.app.repo

import de.tormetra.widrive.app.model.AmountCompletion
import de.tormetra.widrive.app.model.DeliveryNoteQuantityValidationIssue
import de.tormetra.widrive.app.model.local.TourstopCompletion
import de.tormetra.widrive.db.AmountUserNote
import de.tormetra.widrive.db.DeliveryUserNote
import unnamed.SentryLogger

interface DeliverynoteRepo {

    sealed interface CreateDeliverynoteResult{
        data class Success(val id: Long) : CreateDeliverynoteResult
        /**
         * Every Error field is optional, so an error can carry a message, a code, a quantity
         * validation issue, any mix of these, or none of them.
         */
        data class Error(val errReason: String? = null, val errorCode: String? = null, val quantityValidationIssue: DeliveryNoteQuantityValidationIssue? = null) :
            CreateDeliverynoteResult
    }

    suspend fun createDeliverynote(
        tourStopId: String,
        locationId: String?,
        creatorId: String,
        userNote: DeliveryUserNote?,
        amountCompletions: List<AmountCompletion>,
        completion: TourstopCompletion,
        amountUserNotes: Map<String, AmountUserNote>,    //Notes key amountId
        sentryLogger: SentryLogger,
    ): CreateDeliverynoteResult

}
