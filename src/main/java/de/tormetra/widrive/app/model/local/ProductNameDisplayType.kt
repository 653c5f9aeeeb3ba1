package de.tormetra.widrive.app.model.local

enum class ProductNameDisplayType {
    STANDARD,   // Original name
    INTERNAL,   // Internal name
    SHORT;      // Short name

    companion object {
        /**
         * The match on the entry name is exact and case-sensitive, and null or unknown values fall
         * back to STANDARD.
         */
        fun fromString(value: String?): ProductNameDisplayType =
            entries.find { it.name == value } ?: STANDARD
    }
}
