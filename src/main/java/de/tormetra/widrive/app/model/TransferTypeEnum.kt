/*
 * Pairs each transfer type with a string id and a German display label.
 */
package de.tormetra.widrive.app.model

enum class TransferTypeEnum(val id: String, val label: String) {
    DELIVER("1", "Ware hinbringen"),
    COLLECT("2", "Ware abholen");

    companion object {
        /**
         * Linear search over entries; a null or unknown id returns null, while "2" returns
         * COLLECT.
         */
        fun fromId(id: String?): TransferTypeEnum? = TransferTypeEnum.entries.find {
            it.id == id
        }
    }
}
