/*
 * Holds one delivery-note line item as a GraphQL input value, with four required fields and four
 * optional ones wrapped in Apollo's Optional. Optional.Absent leaves a field out of the request,
 * while Optional.Present(null) sends an explicit null. Builder gathers values through chained
 * setters, and build() assembles the data class from them. The four required setters must run
 * before build() is called.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.Optional

data class DeliveryNoteItemInput(
        val packingUnitId: String,
        val transferAmountId: Optional<String?> = Optional.Absent,
        val targetQuantity: Double,
        val actualQuantity: Double,
        val note: List<NoteInput?>,
        val usecase: Optional<DeliveryNoteUsecase?> = Optional.Absent,
        val createdAt: Optional<String?> = Optional.Absent,
        val updatedAt: Optional<String?> = Optional.Absent) {
  class Builder {
    private var packingUnitId: String? = null

    /**
     * Stays Absent unless its setter runs. The setter always wraps its argument in Present, so
     * passing null gives Present(null), not Absent, and the same holds for usecase, createdAt and
     * updatedAt.
     */
    private var transferAmountId: Optional<String?> = Optional.Absent

    /**
     * Nullable so that build() can tell an unset quantity apart from an explicit 0.0.
     */
    private var targetQuantity: Double? = null

    private var actualQuantity: Double? = null

    private var note: List<NoteInput?>? = null

    private var usecase: Optional<DeliveryNoteUsecase?> = Optional.Absent

    private var createdAt: Optional<String?> = Optional.Absent

    private var updatedAt: Optional<String?> = Optional.Absent

    fun packingUnitId(packingUnitId: String) = apply {
      this.packingUnitId = packingUnitId
    }

    fun transferAmountId(transferAmountId: String?) = apply {
      this.transferAmountId = Optional.Present(transferAmountId)
    }

    fun targetQuantity(targetQuantity: Double) = apply {
      this.targetQuantity = targetQuantity
    }

    fun actualQuantity(actualQuantity: Double) = apply {
      this.actualQuantity = actualQuantity
    }

    fun note(note: List<NoteInput?>) = apply {
      this.note = note
    }

    fun usecase(usecase: DeliveryNoteUsecase?) = apply {
      this.usecase = Optional.Present(usecase)
    }

    fun createdAt(createdAt: String?) = apply {
      this.createdAt = Optional.Present(createdAt)
    }

    fun updatedAt(updatedAt: String?) = apply {
      this.updatedAt = Optional.Present(updatedAt)
    }

    /**
     * Throws IllegalStateException for the first required field that is still null, checked in the
     * order packingUnitId, targetQuantity, actualQuantity, note. Optional fields pass through as
     * they are.
     */
    fun build(): DeliveryNoteItemInput = DeliveryNoteItemInput(
      packingUnitId = checkNotNull(packingUnitId) {
        "missing value for packingUnitId"
      },
      transferAmountId = transferAmountId,
      targetQuantity = checkNotNull(targetQuantity) {
        "missing value for targetQuantity"
      },
      actualQuantity = checkNotNull(actualQuantity) {
        "missing value for actualQuantity"
      },
      note = checkNotNull(note) {
        "missing value for note"
      },
      usecase = usecase,
      createdAt = createdAt,
      updatedAt = updatedAt
    )
  }
}
