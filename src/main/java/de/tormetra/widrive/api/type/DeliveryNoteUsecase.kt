/*
 * Maps the GraphQL DeliveryNoteUsecase enum to Kotlin, with UNKNOWN__ catching values not listed
 * here.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.EnumType

@Suppress("NAME_SHADOWING")
enum class DeliveryNoteUsecase(
        val rawValue: String) {
  DELIVERY("DELIVERY"),
  RETURN("RETURN"),
  /**
   * For safe [Enum] evaluation */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    /**
     * Lists only the two server values; UNKNOWN__ is left out here and from knownEntries.
     */
    val type: EnumType = EnumType(
      name = "DeliveryNoteUsecase",
      values = listOf(
        "DELIVERY",
        "RETURN"
      )
    )

    val knownEntries: List<DeliveryNoteUsecase>
      get() = listOf(
        DELIVERY,
        RETURN
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<DeliveryNoteUsecase> = knownEntries.toTypedArray()

    /**
     * Scans all entries, so "UNKNOWN__" itself matches, and any other unmatched string such as
     * "PICKUP" falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DeliveryNoteUsecase = entries.firstOrNull{
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
