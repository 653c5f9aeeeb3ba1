package de.tormetra.widrive.shared.ui.transfer_details

/**
 * Typ: data / supporting
 * Zweck: Liefert für jedes Element des ProductSheet LazyColumn null.
 * Abhängigkeiten: Keine.
 */
val TransferDetailsProductSheetItemKey: (Any?) -> Nothing? = { null }
