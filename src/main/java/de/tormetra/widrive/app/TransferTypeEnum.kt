package de.tormetra.widrive.app

enum class TransferTypeEnum(val id: String) {
    DELIVER("1"),
    COLLECT("2");

    companion object {
        fun fromId(id: String?): TransferTypeEnum? {
            // Null or unknown ids match no entry, so the result is null.
            return entries.firstOrNull { it.id == id }
        }
    }
}
