/*
 * Stores transfers and product amounts added on the device in local tables and reads them back as
 * app model objects, along with completion records looked up by transfer id. Each add runs one
 * transaction that inserts the row, reads back the last inserted row and maps it, so callers get
 * the stored form. New rows are stamped with the device's current local calendar date, and the
 * "today" reads filter on that same date string. Mapped ids are the negated local row id as a
 * string.
 */
package de.tormetra.widrive.app.repo

import com.dranofen.pifk.DecimalValue

import de.tormetra.widrive.app.model.Amount
import de.tormetra.widrive.app.model.Customer
import de.tormetra.widrive.app.model.DisplayName
import de.tormetra.widrive.app.model.Principal
import de.tormetra.widrive.app.model.Transfer
import de.tormetra.widrive.app.model.TransferCompletion
import de.tormetra.widrive.db.AddedAmount
import de.tormetra.widrive.db.AddedAmountQueries
import de.tormetra.widrive.db.AddedTransfer
import de.tormetra.widrive.db.AddedTransferQueries
import de.tormetra.widrive.db.TransferCompletionQueries

import kotlin.time.Clock
import kotlin.time.Instant

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Holds one query object per table; the transfer and amount queries each open their own
 * transaction only for an insert and its read-back.
 */
class TransferRepoImpl(
    private val transferQueries: AddedTransferQueries,
    private val amountQueries: AddedAmountQueries,
    private val transferCompletionQueries: TransferCompletionQueries,
) : TransferRepo {

    override suspend fun addTransfer(
        typeId: String,
        tourStopId: String,
        customer: Customer
    ): Transfer {
        // Keeps the insert and the read-back of the last inserted row in one transaction; an
        // exception inside rolls the transaction back.
        return transferQueries.transactionWithResult {
            // The date column gets the ISO year-month-day date in the device's default time zone,
            // not a timestamp, and getAddedTransfersFromToday matches on exactly this value.
            transferQueries.insertAddedTransfer(
                typeId,
                tourStopId,
                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.toString(),
                customer.name
            )
            // executeAsOne throws unless exactly one row comes back, so a failed read-back fails
            // the whole call.
            mapToTransfer(transferQueries.getLastInsertedTransfer().executeAsOne())
        }

    }

    override suspend fun addProductToTransfer(
        amount: Amount,
        useCase: String,
        transferId: String
    ): Amount {
        return amountQueries.transactionWithResult {
            // A null quota is stored as a DecimalValue of one zero digit on each side, which the
            // quota adapter encodes as "0.0".
            amountQueries.insertAddedAmount(
                amount.quota ?: DecimalValue(listOf(0), listOf(0)),
                amount.packingUnitId,
                transferId,
                useCase,
                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.toString(),
                amount.productName.productName
            )
            // The returned Amount carries the stored quota, so a null input quota comes back as
            // that zero value.
            mapToAmount(amountQueries.getLastInsertedAmount().executeAsOne())
        }
    }

    override suspend fun getAddedTransfersFromToday(): List<Transfer> {
        // Passes today's local-date string, built the same way as on insert, so rows stamped
        // before midnight or under another time zone are not matched.
        return mapToTransfer(
            transferQueries.selectAllAddedTransfersByDate(
            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.toString()
        ).executeAsList()
        )
    }

    override suspend fun getAddedAmountsFromToday(): List<Amount> {
        // Same date filter as getAddedTransfersFromToday, applied to added amounts.
        return mapToAmount(
            amountQueries.selectAllAddedAmountsByDate(
                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.toString()
            ).executeAsList()
        )
    }

    override suspend fun getCompletionsByTransferIds(transferIds: List<String>): List<TransferCompletion> =
        mapToCompletion(transferCompletionQueries.selectAll(transferIds).executeAsList())

    /**
     * List form of mapToTransfer(AddedTransfer); both copies must change together. Missing fields
     * get fixed defaults: no end time or confirmation, planned false, empty lists,
     * Principal(null), and a null tour stop id becomes "". A row with id 7 maps to id "-7".
     */
    private fun mapToTransfer(addedTransfers: List<AddedTransfer>) = addedTransfers.map { addedTransfer ->
        Transfer(
            id = (-addedTransfer.id).toString(),
            typeId = addedTransfer.typeId,
            tourStopId = addedTransfer.tourStopid ?: "",
            endTime = null,
            confirmation = null,
            planned = false,
            amountItemIds = emptyList(),
            notes = emptyList(),
            customer = Customer(addedTransfer.customerName),
            principal = Principal(null)
        )
    }

    /**
     * List form of mapToAmount(AddedAmount), kept in step with it; a row with id 3 gets id "-3",
     * and only the plain product name is filled in.
     */
    private fun mapToAmount(addedAmounts: List<AddedAmount>) = addedAmounts.map { addedAmount ->
        Amount(
            id = (-addedAmount.id).toString(),
            transferId = addedAmount.transferId,
            confirmedAt = null,
            productName = DisplayName(
                productName = addedAmount.productName,
                productNameInternal = null,
                productNameShort = null
            ),
            packingUnitId = addedAmount.packingUnigtId,
            amount = null,
            quota = addedAmount.quota,
            notes = emptyList()
        )
    }

    private fun mapToTransfer(addedTransfer: AddedTransfer) = Transfer(
        id = (-addedTransfer.id).toString(),
        typeId = addedTransfer.typeId,
        tourStopId = addedTransfer.tourStopid ?: "",
        endTime = null,
        confirmation = null,
        planned = false,
        amountItemIds = emptyList(),
        notes = emptyList(),
        customer = Customer(addedTransfer.customerName),
        principal = Principal(null)
    )

    private fun mapToAmount(addedAmount: AddedAmount) = Amount(
        id = (-addedAmount.id).toString(),
        transferId = addedAmount.transferId,
        confirmedAt = null,
        productName = DisplayName(
            productName = addedAmount.productName,
            productNameInternal = null,
            productNameShort = null
        ),
        packingUnitId = addedAmount.packingUnigtId,
        amount = null,
        quota = addedAmount.quota,
        notes = emptyList()
    )

    /**
     * Takes the fully qualified db type because the imported model type has the same simple name;
     * created is read as epoch milliseconds.
     */
    private fun mapToCompletion(completions: List<de.tormetra.widrive.db.TransferCompletion>) =
        completions.map { completion ->
            TransferCompletion(
                transferId = completion.transferId,
                created = Instant.fromEpochMilliseconds(completion.created),
                tourstopId = completion.tourstopId
            )
        }

}
