/*
 * Describes the input payload that confirms a delivery note, together with a builder that
 * assembles it step by step. Fields wrapped in Optional start as Absent, so they are left out
 * unless their setter is called. Calling such a setter with null gives Present(null), which is
 * distinct from leaving the field out. note and confirmationType have no default and must be set
 * before build().
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.Optional

/** Refers to a confirmation joined a DeliveryNote */
data class DeliveryNoteConfirmationInput (
    val note: List<NoteInput>,
    val sigPersonName: Optional<String?> = Optional.Absent,
    val sigImg: Optional<String?> = Optional.Absent,
    /** Defines whether the DeliveryNote was received, rejected or damaged */
    val confirmationType: ConfirmationType,
    val createdAt: Optional<String?> = Optional.Absent,
    val updatedAt: Optional<String?> = Optional.Absent,
) {

    class Builder {
        /**
         * Null here means "not yet set", and build() rejects that state.
         */
        private var confirmationType: ConfirmationType? = null
        private var note: List<NoteInput>? = null
        private var sigPersonName: Optional<String?> = Optional.Absent
        private var sigImg: Optional<String?> = Optional.Absent
        private var createdAt: Optional<String?> = Optional.Absent
        private var updatedAt: Optional<String?> = Optional.Absent

        fun note(note: List<NoteInput>) = apply {
            this.note = note
        }

        fun sigPersonName(sigPersonName: String?) = apply {
            this.sigPersonName = Optional.Present(sigPersonName)
        }

        fun sigImg(sigImg: String?) = apply {
            this.sigImg = Optional.Present(sigImg)
        }

        /**
         * Defines whether the DeliveryNote was received, rejected or damaged
         */
        fun confirmationType(confirmationType: ConfirmationType) = apply {
            this.confirmationType = confirmationType
        }

        fun createdAt(createdAt: String?) = apply {
            this.createdAt = Optional.Present(createdAt)
        }

        fun updatedAt(updatedAt: String?) = apply {
            this.updatedAt = Optional.Present(updatedAt)
        }

        /**
         * Throws IllegalStateException through error() when note or confirmationType was never
         * set; the Optional fields pass through unchanged.
         */
        fun build(): DeliveryNoteConfirmationInput = DeliveryNoteConfirmationInput(
            note = note ?: error("missing value for note"),
            sigPersonName = sigPersonName,
            sigImg = sigImg,
            confirmationType = confirmationType ?: error("missing value for confirmationType"),
            createdAt = createdAt,
            updatedAt = updatedAt,
        )
    }
}
