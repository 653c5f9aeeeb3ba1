/*
 * Describes a GraphQL input object with four nullable string fields, using Apollo's Optional to
 * tell an omitted field (Absent) from one sent as explicit null (Present(null)). The Builder
 * starts every field as Absent and each setter wraps its argument in Present, so build() carries
 * only the fields that were set and leaves the rest omitted.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.Optional

data class NoteInput(
    val note: Optional<String?> = Optional.Absent,
    val creatorPersonName: Optional<String?> = Optional.Absent,
    val createdAt: Optional<String?> = Optional.Absent,
    val updatedAt: Optional<String?> = Optional.Absent
) {
    class Builder {
        private var note: Optional<String?> = Optional.Absent

        private var creatorPersonName: Optional<String?> = Optional.Absent

        private var createdAt: Optional<String?> = Optional.Absent

        private var updatedAt: Optional<String?> = Optional.Absent

        /**
         * Passing null still marks the field Present, so the built input sends an explicit null
         * instead of leaving the field out.
         */
        fun note(note: String?): Builder {
            this.note = Optional.Present(note)
            return this
        }

        fun creatorPersonName(creatorPersonName: String?): Builder {
            this.creatorPersonName = Optional.Present(creatorPersonName)
            return this
        }

        fun createdAt(createdAt: String?): Builder {
            this.createdAt = Optional.Present(createdAt)
            return this
        }

        fun updatedAt(updatedAt: String?): Builder {
            this.updatedAt = Optional.Present(updatedAt)
            return this
        }

        fun build(): NoteInput = NoteInput(
            note = note,
            creatorPersonName = creatorPersonName,
            createdAt = createdAt,
            updatedAt = updatedAt
        )
    }
}
