/*
 * Holds Apollo descriptors for the root Query type and the argument definitions of its fields,
 * each built once in the companion object.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Query {
    companion object {
        /**
         * Each constant is named double underscore, field name, underscore, argument name; the
         * string given to Builder is only the argument name, so two fields can share an argument
         * name without clashing here.
         */
        val __getToursForDate_date = CompiledArgumentDefinition.Builder("date").build()
        val __getPersonById_personId = CompiledArgumentDefinition.Builder("personId").build()
        val __getPersonByNfcTag_nfcTag = CompiledArgumentDefinition.Builder("nfcTag").build()
        val __authenticateUser_username = CompiledArgumentDefinition.Builder("username").build()
        val __authenticateUser_password = CompiledArgumentDefinition.Builder("password").build()
        /**
         * Both active and deposit are arguments of the same field.
         */
        val __getPackingUinits_active = CompiledArgumentDefinition.Builder("active").build()
        val __getPackingUinits_deposit = CompiledArgumentDefinition.Builder("deposit").build()
        val type: ObjectType = ObjectType.Builder("Query").build()
    }
}
