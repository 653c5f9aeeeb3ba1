/*
 * Defines a GraphQL query that looks up one person by an NFC tag string through the Apollo client.
 * Apollo takes the operation text, id and name from this object and writes nfctag into the request
 * through the variables adapter. It then maps the JSON reply through the response adapter into
 * Data and its GetPersonByNfcTag record. The operation name, getPersonByNFCTag, differs in case
 * from the server field getPersonByNfcTag that the document selects. Builder is an alternative to
 * the constructor and fails when no tag was set.
 */
package de.tormetra.widrive.api

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import de.tormetra.widrive.api.adapter.GetPersonByNFCTagQuery_ResponseAdapter
import de.tormetra.widrive.api.adapter.GetPersonByNFCTagQuery_VariablesAdapter
import de.tormetra.widrive.api.selections.GetPersonByNFCTagQuerySelections

data class GetPersonByNFCTagQuery(
	val nfctag: String,
) : Query<GetPersonByNFCTagQuery.Data> {
	override fun id(): String = OPERATION_ID

	override fun document(): String = OPERATION_DOCUMENT

	override fun name(): String = OPERATION_NAME

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
		GetPersonByNFCTagQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
	}

	override fun adapter(): Adapter<Data> = GetPersonByNFCTagQuery_ResponseAdapter.Data.obj()

	override fun rootField(): CompiledField = CompiledField.Builder(
	name = "data",
	type = de.tormetra.widrive.api.type.Query.type
	).selections(selections = GetPersonByNFCTagQuerySelections.__root).build()

	data class Data(
		val getPersonByNfcTag: GetPersonByNfcTag,
	) : Query.Data

	/**
	 * Only id is non-null; firstname, lastname and tag may each be null in the reply.
	 */
	data class GetPersonByNfcTag(
		val id: String,
		val firstname: String?,
		val lastname: String?,
		val tag: String?,
	)

	class Builder {
		private var nfctag: String? = null

		fun nfctag(nfctag: String) = apply {
			this.nfctag = nfctag
		}

		/**
		 * Throws IllegalStateException reading "missing value for nfctag" when nfctag() was never
		 * called.
		 */
		fun build(): GetPersonByNFCTagQuery = GetPersonByNFCTagQuery(
			nfctag = checkNotNull(nfctag) {
			"missing value for nfctag"
			},
		)
	}

	companion object {
		const val OPERATION_ID: String = "f3b3bea4ef8c9279a02741af3665080919d1c7305221cb4fd5defb1764fbfdb1"

		/**
		 * The variable $nfctag is passed to the server argument nfcTag, so the two names differ
		 * only in case.
		 */
		val OPERATION_DOCUMENT: String
			get() = "query getPersonByNFCTag(${'$'}nfctag: String!) { getPersonByNfcTag(nfcTag: ${'$'}nfctag) { id firstname lastname tag } }"

		const val OPERATION_NAME: String = "getPersonByNFCTag"
	}
}
