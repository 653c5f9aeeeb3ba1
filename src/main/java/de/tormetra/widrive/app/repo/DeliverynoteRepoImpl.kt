/*
 * Turns a tour stop's completion data into a GraphQL DeliveryNoteInput, sends it through Remote
 * and maps the outcome to the repo's result type. createDeliverynote calls mapToDeliverynoteInput,
 * which fans out to the note, item and confirmation mappers before the finished input goes to
 * remote.createDeliverynote. One timestamp taken per call is passed to the item and confirmation
 * mappers, while user notes keep their own stored timestamps. Nullable data becomes Optional
 * absent values or empty note lists.
 */
package de.tormetra.widrive.app.repo

import com.apollographql.apollo.api.Optional
import com.dranofen.pifk.DecimalValue
import de.tormetra.widrive.api.type.ConfirmationType
import de.tormetra.widrive.api.type.DeliveryNoteConfirmationInput
import de.tormetra.widrive.api.type.DeliveryNoteInput
import de.tormetra.widrive.api.type.DeliveryNoteItemInput
import de.tormetra.widrive.api.type.NoteInput
import de.tormetra.widrive.app.model.AmountCompletion
import de.tormetra.widrive.app.model.local.TourstopCompletion
import de.tormetra.widrive.app.repo.remote.Remote
import de.tormetra.widrive.db.AmountUserNote
import de.tormetra.widrive.db.DeliveryUserNote
import kotlin.io.encoding.Base64
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import unnamed.SentryLogger

class DeliverynoteRepoImpl(
    val remote: Remote
) : DeliverynoteRepo {

    /**
     * Builds the whole request first, then sends it; the remote result's success flag alone
     * decides between Success and Error.
     */
    override suspend fun createDeliverynote(
        tourstopId: String,
        locationId: String?,
        driverId: String,
        note: DeliveryUserNote?,
        items: List<AmountCompletion>,
        confirmation: TourstopCompletion,
        amountNotes: Map<String, AmountUserNote>,
        sentryLogger: SentryLogger
    ): DeliverynoteRepo.CreateDeliverynoteResult {

        val deliverynoteInput = mapToDeliverynoteInput(
            tourstopId,
            locationId,
            driverId,
            note,
            items,
            confirmation,
            amountNotes
        )

        return remote.createDeliverynote(
            deliverynoteInput,
            sentryLogger
        ).let { result ->
            if (result.success) {
                // TODO Remote funktion sollte gleich Key zurückgeben
                DeliverynoteRepo.CreateDeliverynoteResult.Success(1)
            } else {
                // Only the message and code are passed through; quantityValidationIssue stays null
                // in errors built here.
                DeliverynoteRepo.CreateDeliverynoteResult.Error(result.errorMsg, result.errorCode)
            }
        }
    }

    private fun mapToDeliverynoteInput(
        tourstopId: String,
        locationId : String?,
        driverId: String,
        note: DeliveryUserNote?,
        items: List<AmountCompletion>,
        confirmation: TourstopCompletion,
        amountNotes: Map<String, AmountUserNote>  //Notes key amountId
    ): DeliveryNoteInput {
        // Taken once so the delivery note, every item and the confirmation all carry the same
        // ISO-8601 instant string in both createdAt and updatedAt.
        @OptIn(ExperimentalTime::class)
        val createUpdateAt = Clock.System.now().toString()

        val noteInput = mapToNoteInput(note)
        // Keyed by amountId so each item can look up its own note in mapToDeliverynoteItemInputs.
        val amountNoteInputMap = mapToNoteInput(amountNotes.values)

        return DeliveryNoteInput.Builder()
            .tourstopId(tourstopId)
            .locationId(locationId)
            .creatorPersonId(driverId)
            .items(
                mapToDeliverynoteItemInputs(
                    items,
                    createUpdateAt,
                    amountNoteInputMap
                )
            )
            .confirmation(
                mapToDelvierynoteConfirmation(
                    confirmation,
                    createUpdateAt,
                    emptyList()//TODO Fill with TransportUserNotes
                )
            )
            .createdAt(createUpdateAt)
            .updatedAt(createUpdateAt)
            .apply {
                // The note field is always set to a list: one entry when a delivery note exists,
                // otherwise empty.
                noteInput?.let { builder ->
                    note(listOf(builder))
                } ?: run {
                    note(emptyList())
                }
            }
            .build()
    }


    /**
     * Null in gives null out; each null field inside the note becomes Optional absent rather than
     * an explicit null.
     */
    fun mapToNoteInput(note: DeliveryUserNote?): NoteInput? {
        return note?.let { noteData ->
            NoteInput(
                note = Optional.presentIfNotNull(noteData.note),
                creatorPersonName = Optional.presentIfNotNull(noteData.creatorPersonName),
                createdAt = Optional.presentIfNotNull(noteData.createdAt),
                updatedAt = Optional.presentIfNotNull(noteData.updatedAt)
            )
        }
    }

    /**
     * Both timestamps come from the same created instant, so createdAt equals updatedAt;
     * creatorPersonName is always absent.
     */
    fun mapToNoteInput(note: String?, created: Instant): NoteInput? {
        return note?.let { noteData ->
            NoteInput(
                note = Optional.presentIfNotNull(noteData),
                creatorPersonName = Optional.absent(), // FIXME person name is not set
                createdAt = Optional.presentIfNotNull(created.toString()),
                updatedAt = Optional.presentIfNotNull(created.toString())
            )
        }
    }

    fun mapToNoteInput(notes: Collection<AmountUserNote>): Map<String, NoteInput> {
        // Notes whose text is null are skipped; if two notes share an amountId, toMap keeps the
        // later pair.
        return notes.mapNotNull { amountNote ->
            amountNote.note?.let { text ->
                amountNote.amountId to NoteInput(
                    note = Optional.presentIfNotNull(text),
                    creatorPersonName = Optional.presentIfNotNull(amountNote.creatorPersonName),
                    createdAt = Optional.presentIfNotNull(amountNote.createdAt),
                    updatedAt = Optional.presentIfNotNull(amountNote.updatedAt)
                )
            }
        }.toMap()
    }

    /**
     * Produces one item input per completion, in the same order as the list.
     */
    private fun mapToDeliverynoteItemInputs(items: List<AmountCompletion>, timestamp: String, amountNotes: Map<String, NoteInput>): List<DeliveryNoteItemInput> {
        return items.map { item ->
            DeliveryNoteItemInput.Builder()
                .packingUnitId(item.packingunitId)
                .actualQuantity(item.decimalValue.toDeliveryNoteQuantity())
                .targetQuantity(item.originalValue?.toDeliveryNoteQuantity() ?: 0.0)// TODO Was soll gemacht werden, wenn Target leer ist?
                .createdAt(timestamp)
                .updatedAt(timestamp)
                .usecase(item.useCase)
                .apply {
                    // containsKey is checked first, so the non-null assertion below runs only for
                    // keys present in the map; items without a note get an empty list.
                    if (amountNotes.containsKey(item.amountId)) {
                        note(listOf(amountNotes[item.amountId]!!))
                    }else{
                        note(emptyList())
                    }
                    // For unplanned amounts transferAmountId is never called, so that field stays
                    // unset on their input.
                    if(item.planned) {
                        transferAmountId(item.amountId) // Only send transfer ids for planned amounts
                    }
                }
                .build()
        }
    }

    /**
     * The confirmation note takes the completion's own text and creation time; the shared
     * timestamp is used only for the confirmation's createdAt and updatedAt.
     */
    fun mapToDelvierynoteConfirmation(completion: TourstopCompletion, timestamp: String, transferNotes: List<NoteInput> ) : DeliveryNoteConfirmationInput{
        val noteInput = mapToNoteInput(completion.note, completion.created)

        return DeliveryNoteConfirmationInput.Builder()
            .confirmationType(ConfirmationType.RECEIVED) // Wir verwenden immer RECEIVED für Deliverynotes
            .sigPersonName(completion.sigPersName)
            // Wenn Bilddaten vorhanden sind, in einen String konvertieren
            .apply {
                // Signature bytes become a standard Base64 string; without a signature sigImg is
                // never set.
                completion.signature?.let { signatureData ->
                    sigImg(Base64.Default.encode(signatureData))
                }
            }
            .createdAt(timestamp)
            .updatedAt(timestamp)
            .apply {
                // transferNotes are appended only after a present completion note; when
                // completion.note is null the list is empty even if transferNotes has entries.
                noteInput?.let { builder ->
                    note(listOf(builder)+transferNotes)
                } ?: run {
                    note(emptyList())
                }
            }
            .build()

    }

}

fun DecimalValue.toDeliveryNoteQuantity() = this.toString().toDouble()
