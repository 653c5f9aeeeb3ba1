/*
 * Declares the custom scalar Time, which Apollo maps to kotlin.String.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.CustomScalarType

class Time {
    companion object {
        val type: CustomScalarType = CustomScalarType("Time", "kotlin.String")
    }
}
