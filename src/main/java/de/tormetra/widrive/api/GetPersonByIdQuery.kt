/*
 * Defines a GraphQL query that fetches one person by integer id through the Apollo client. Apollo
 * reads the operation text, id and name from this object and calls serializeVariables to write
 * personId into the request. It then parses the JSON reply with the response adapter into Data,
 * which holds the single GetPersonById record. rootField describes the same selection set against
 * the schema's Query type. Builder is an alternative to the constructor.
 */
package de.tormetra.widrive.api

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import de.tormetra.widrive.api.adapter.GetPersonByIdQuery_ResponseAdapter
import de.tormetra.widrive.api.adapter.GetPersonByIdQuery_VariablesAdapter
import de.tormetra.widrive.api.selections.GetPersonByIdQuerySelections

data class GetPersonByIdQuery(
	val personId: Int,
) : Query<GetPersonByIdQuery.Data> {
	override fun id(): String = OPERATION_ID

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
		GetPersonByIdQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
	}

	/**
	 * obj() wraps the object adapter so the whole Data object is read and written as one JSON
	 * object.
	 */
	override fun adapter(): Adapter<Data> = GetPersonByIdQuery_ResponseAdapter.Data.obj()

	override fun rootField(): CompiledField = CompiledField.Builder(
	name = "data",
	type = de.tormetra.widrive.api.type.Query.type
	).selections(selections = GetPersonByIdQuerySelections.__root).build()

	data class Data(
		val getPersonById: GetPersonById,
	) : Query.Data

	/**
	 * Only id is non-null, so any of the three name and tag fields may come back null.
	 */
	data class GetPersonById(
		val id: String,
		val firstname: String?,
		val lastname: String?,
		val tag: String?,
	)

	class Builder {
		private var personId: Int? = null

		fun personId(personId: Int) = apply {
			this.personId = personId
		}

		/**
		 * Throws IllegalStateException with the message below if personId() was never called.
		 */
		fun build(): GetPersonByIdQuery = GetPersonByIdQuery(
			personId = checkNotNull(personId) {
			"missing value for personId"
			},
		)
	}

	companion object {
		const val OPERATION_ID: String = "0eddd4b6bf94e7711ffab585d30f009a54b1a2f69d8941ee4875aefddd98d4b7"

		/**
		 * The ${'$'} template inserts a literal dollar sign, giving the GraphQL variable
		 * $personId.
		 */
		val OPERATION_DOCUMENT: String
			get() = "query getPersonById(${'$'}personId: Int!) { getPersonById(personId: ${'$'}personId) { id firstname lastname tag } }"

		const val OPERATION_NAME: String = "getPersonById"
	}
}
