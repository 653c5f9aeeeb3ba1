/*
 * Holds one lazily created BarcodeScanner shared by every caller.
 */
package de.tormetra.widrive.app.scanner

object BarcodeScannerProvider {

    // EINE gemeinsame Instanz
    val scanner: BarcodeScanner by lazy {
        BarcodeScanner()
    }
}
