/*
 * Declares suspend operations to load, delete and save-or-update user notes for stops, amounts and
 * transfers, keyed by those ids; for transfer notes only saving is declared.
 */
package de.tormetra.widrive.app.repo

import de.tormetra.widrive.db.AmountUserNote
import de.tormetra.widrive.db.DeliveryUserNote
import de.tormetra.widrive.db.TransferUserNote

interface UserNoteRepo {
    suspend fun loadDeliveryUserNotes(stopIds: List<String>): List<DeliveryUserNote>
    suspend fun deleteDeliveryUserNote(stopId: String)
    suspend fun saveOrUpdateDeliveryUserNote(note: DeliveryUserNote)
    suspend fun loadAmountUserNotes(amountIds: List<String>): List<AmountUserNote>
    suspend fun deleteAmountUserNote(amountId: String)
    suspend fun saveOrUpdateAmountUserNote(note: AmountUserNote)
    suspend fun saveOrUpdateTransferUserNote(note: TransferUserNote)
}
