/*
 * Records the confirmed quantity of an Amount together with its use case and planned flag. The
 * factory takes the confirmation time as the creation time. It returns null while the amount is
 * unconfirmed.
 */
package de.tormetra.widrive.app.model

import com.dranofen.pifk.DecimalValue
import de.tormetra.widrive.api.type.DeliveryNoteUsecase
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
data class AmountCompletion(val amountId: Id, val created: Instant,
                            val decimalValue: DecimalValue, val originalValue: DecimalValue?,
                            val packingunitId: Id, val transferId: Id,
                            val useCase: DeliveryNoteUsecase, val planned: Boolean) {

    /**
     * The operator invoke lets AmountCompletion(amount, useCase, planned) read like a constructor
     * call.
     */
    companion object Factory {

        /**
         * Returns `null` while [amount] is not confirmed yet.
         */
        @OptIn(ExperimentalTime::class)
        operator fun invoke(amount: Amount, useCase: DeliveryNoteUsecase,
                            planned: Boolean): AmountCompletion? {
            val confirmedAt = amount.confirmedAt
            return if (confirmedAt == null) {
                null
            } else {
                // The rule is that a confirmed amount must carry a quantity, and breaking it
                // throws instead of returning null.
                val quantity = amount.amount
                    ?: throw IllegalArgumentException("`confirmedAt` is not null, yet "
                        + "`amount` is null.")
                // Quota becomes originalValue and may be null, and unscaledQuota is not carried
                // over.
                AmountCompletion(amountId = amount.id, created = confirmedAt,
                    decimalValue = quantity, originalValue = amount.quota,
                    packingunitId = amount.packingUnitId, transferId = amount.transferId,
                    useCase = useCase, planned = planned)
            }
        }
    }
}
