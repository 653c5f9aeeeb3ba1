/*
 * Implements UserNoteRepo on the generated note queries, one query object per note kind. Each save
 * looks up an existing note by its key: if one is found, its text is replaced and its update time
 * set to the current instant, otherwise a row is inserted with the creator and timestamps carried
 * by the given note. Loads and deletes pass ids straight to the matching query.
 */
package de.tormetra.widrive.app.repo

import de.tormetra.widrive.db.AmountUserNote
import de.tormetra.widrive.db.AmountUserNoteQueries
import de.tormetra.widrive.db.DeliveryUserNote
import de.tormetra.widrive.db.DeliveryUserNoteQueries
import de.tormetra.widrive.db.TransferUserNote
import de.tormetra.widrive.db.TransferUserNoteQueries

import kotlin.time.Clock

class UserNoteRepoImpl(
    private val deliveryUserNoteQueries: DeliveryUserNoteQueries,
    private val amountUserNoteQueries: AmountUserNoteQueries,
    private val transferUserNoteQueries: TransferUserNoteQueries,
) : UserNoteRepo {
    override suspend fun loadDeliveryUserNotes(stopIds: List<String>): List<DeliveryUserNote> {
        return deliveryUserNoteQueries.selectDeliveryUserNotesByStopIds(stopIds).executeAsList()
    }

    override suspend fun deleteDeliveryUserNote(stopId: String) {
        deliveryUserNoteQueries.deleteDeliveryUserNoteByStopId(stopId)
    }

    override suspend fun saveOrUpdateDeliveryUserNote(note: DeliveryUserNote) {
        // executeAsOneOrNull gives null when no note exists for the stop, which sends control to
        // the insert after the elvis; it throws if more than one row matches.
        deliveryUserNoteQueries.selectDeliveryUserNoteByStopId(note.tourstopId)
            .executeAsOneOrNull()?.let {
                // Only the text, Instant.toString() of now in ISO-8601 form and the stop id are
                // passed; the note's creatorPersonName, createdAt and updatedAt are not used on
                // this path.
                deliveryUserNoteQueries.updateDeliveryUserNote(
                    note.note,
                    Clock.System.now().toString(),
                    note.tourstopId
                )
        } ?: deliveryUserNoteQueries.insertDeliveryUserNote(note.tourstopId, note.note, note.creatorPersonName, note.createdAt, note.updatedAt )
    }

    override suspend fun loadAmountUserNotes(amountIds: List<String>): List<AmountUserNote> {
        return amountUserNoteQueries.selectAmountUserNotesByAmountIds(amountIds).executeAsList()
    }

    override suspend fun deleteAmountUserNote(amountId: String) {
        amountUserNoteQueries.deleteAmountUserNoteByAmountId(amountId)
    }

    override suspend fun saveOrUpdateAmountUserNote(note: AmountUserNote) {
        // Same lookup-then-update-or-insert as delivery notes, keyed by amount id.
        amountUserNoteQueries.selectAmountUserNoteByAmountId(note.amountId)
            .executeAsOneOrNull()?.let {
                amountUserNoteQueries.updateAmountUserNote(
                    note.note,
                    Clock.System.now().toString(),
                    note.amountId
                )
            } ?: amountUserNoteQueries.insertAmountUserNote(note.amountId, note.note, note.creatorPersonName, note.createdAt, note.updatedAt )
    }

    override suspend fun saveOrUpdateTransferUserNote(note: TransferUserNote) {
        // Same pattern keyed by transfer id.
        transferUserNoteQueries.selectTransferUserNoteByTransferId(note.transferId)
            .executeAsOneOrNull()?.let {
                transferUserNoteQueries.updateTransferUserNote(
                    note.note,
                    Clock.System.now().toString(),
                    note.transferId
                )
            } ?: transferUserNoteQueries.insertTransferUserNote(note.transferId, note.note, note.creatorPersonName, note.createdAt, note.updatedAt)
    }
}
