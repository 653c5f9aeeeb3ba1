/*
 * Describes the createDeliverynote GraphQL mutation for the Apollo runtime. Its single
 * DeliveryNoteInput variable is written by the generated variables adapter. The reply is decoded
 * by the response adapter into Data, which wraps the new note's id and createdAt. The companion
 * constants feed id(), name() and document(), and rootField() attaches the selection set to the
 * schema's Mutation type. The operation is named createDeliverynote, while the field it calls and
 * the matching Kotlin class are spelled createDeliveryNote.
 */
package de.tormetra.widrive.api

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import de.tormetra.widrive.api.adapter.CreateDeliverynoteMutation_ResponseAdapter
import de.tormetra.widrive.api.adapter.CreateDeliverynoteMutation_VariablesAdapter
import de.tormetra.widrive.api.selections.CreateDeliverynoteMutationSelections
import de.tormetra.widrive.api.type.DeliveryNoteInput

data class CreateDeliverynoteMutation(
        val deliverynote: DeliveryNoteInput
) : Mutation<CreateDeliverynoteMutation.Data> {
    
        companion object {
            const val OPERATION_ID = "e7bab6337b609a3a5f7aecbb1a8b7ec89d82fa70c948a6dfb98dfbbcaafa938c"
            const val OPERATION_NAME = "createDeliverynote"
            /**
             * The GraphQL mutation document
             */
            val OPERATION_DOCUMENT: String
                get() = "mutation createDeliverynote(\$deliverynote: DeliveryNoteInput!) { createDeliveryNote(input: \$deliverynote) { id createdAt } }"
        }
    
        override fun id() = OPERATION_ID
        override fun document(): String = OPERATION_DOCUMENT
        override fun name(): String {
            return OPERATION_NAME
        }
    
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
            CreateDeliverynoteMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
        }
    
        override fun adapter(): Adapter<Data> = CreateDeliverynoteMutation_ResponseAdapter.Data.obj()
    
        override fun rootField(): CompiledField {
            return CompiledField.Builder(
                name = "data",
                type = de.tormetra.widrive.api.type.Mutation.type
            ).selections(CreateDeliverynoteMutationSelections.__root).build()
        }
      /**
       * Both fields are non-null strings, and createdAt stays a String here, with no date parsing
       * in this class.
       */
      data class CreateDeliveryNote(
        val id: String,
        val createdAt: String
      )
      data class Data(
        val createDeliveryNote: CreateDeliveryNote
      ) : Mutation.Data
    
    class Builder {
        private var deliverynote: DeliveryNoteInput? = null

        fun deliverynote(deliverynote: DeliveryNoteInput) = apply { this.deliverynote = deliverynote }

        /**
         * build() throws IllegalStateException with "missing value for deliverynote" if
         * deliverynote() was never called; otherwise it passes the stored input object straight to
         * the constructor.
         */
        fun build(): CreateDeliverynoteMutation {
            return CreateDeliverynoteMutation(
                deliverynote = deliverynote ?: error("missing value for deliverynote"),
            )
        }
    }
}
