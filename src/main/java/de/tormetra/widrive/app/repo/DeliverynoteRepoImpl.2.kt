package de.tormetra.widrive.app.repo

import com.dranofen.pifk.DecimalValue

fun DecimalValue.toDeliveryNoteQuantity() = this.toString().toDouble()
