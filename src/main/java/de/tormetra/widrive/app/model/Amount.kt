package de.tormetra.widrive.app.model

import com.dranofen.pifk.DecimalValue
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Unmodifiable.
 */
@OptIn(ExperimentalTime::class)
data class Amount(val id: Id, val transferId: Id, val confirmedAt: Instant?,
                  val productName: DisplayName, val packingUnitId: Id,
                  val amount: DecimalValue?, val quota: DecimalValue?,
                  val notes: List<String>, val unscaledQuota: DecimalValue? = null)
