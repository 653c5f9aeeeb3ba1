/*
 * Describes the input payload for creating a delivery note at a tour stop, with its items, notes
 * and an optional nested confirmation, together with a builder to assemble it. The builder holds
 * the required fields tourstopId, note, creatorPersonId and items as nullable and checks them in
 * build(). The Optional fields default to Absent. A nested confirmation can be built with
 * DeliveryNoteConfirmationInput.Builder and passed to confirmation().
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.Optional

/** Refers to a DeliveryNote */
data class DeliveryNoteInput (
    val tourstopId: String,
    val locationId: Optional<String?> = Optional.Absent,
    val note: List<NoteInput>,
    val creatorPersonId: String,
    val items: List<DeliveryNoteItemInput>,
    val confirmation: Optional<DeliveryNoteConfirmationInput?> = Optional.Absent,
    val createdAt: Optional<String?> = Optional.Absent,
    val updatedAt: Optional<String?> = Optional.Absent,
) {

    class Builder {
        /**
         * The four required values stay null until their setters run.
         */
        private var creatorPersonId: String? = null
        private var items: List<DeliveryNoteItemInput>? = null
        private var note: List<NoteInput>? = null
        private var tourstopId: String? = null
        private var locationId: Optional<String?> = Optional.Absent
        private var confirmation: Optional<DeliveryNoteConfirmationInput?> = Optional.Absent
        private var createdAt: Optional<String?> = Optional.Absent
        private var updatedAt: Optional<String?> = Optional.Absent

        fun tourstopId(tourstopId: String) = apply {
            this.tourstopId = tourstopId
        }

        fun locationId(locationId: String?) = apply {
            this.locationId = Optional.Present(locationId)
        }

        fun note(note: List<NoteInput>) = apply {
            this.note = note
        }

        fun creatorPersonId(creatorPersonId: String) = apply {
            this.creatorPersonId = creatorPersonId
        }

        fun items(items: List<DeliveryNoteItemInput>) = apply {
            this.items = items
        }

        /**
         * Passing null sends an explicit null confirmation rather than omitting the field, because
         * the value is always wrapped in Present.
         */
        fun confirmation(confirmation: DeliveryNoteConfirmationInput?) = apply {
            this.confirmation = Optional.Present(confirmation)
        }

        fun createdAt(createdAt: String?) = apply {
            this.createdAt = Optional.Present(createdAt)
        }

        fun updatedAt(updatedAt: String?) = apply {
            this.updatedAt = Optional.Present(updatedAt)
        }

        /**
         * Required values are checked in the order tourstopId, note, creatorPersonId, items, and
         * the first missing one throws IllegalStateException naming it. For example, setting only
         * tourstopId fails on note.
         */
        fun build(): DeliveryNoteInput = DeliveryNoteInput(
            tourstopId = tourstopId ?: error("missing value for tourstopId"),
            locationId = locationId,
            note = note ?: error("missing value for note"),
            creatorPersonId = creatorPersonId ?: error("missing value for creatorPersonId"),
            items = items ?: error("missing value for items"),
            confirmation = confirmation,
            createdAt = createdAt,
            updatedAt = updatedAt,
        )
    }
}
