package de.tormetra.widrive.transfers

import de.tormetra.widrive.app.interact.ScanBarcode.findMatchingPackingUnits
import de.tormetra.widrive.app.model.DisplayName
import de.tormetra.widrive.app.model.PackingUnit
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rule under the barcode scan: a scanned code matches on gTin, then barcode, then productGTin; several matches go to a picker. */
class BarcodeMatchingTest {
    @Test fun aScannedCodeMatchesGtinThenBarcodeThenProductGtin() {
        fun unit(id: String, barcode: String, gTin: String?, productGTin: String) =
            PackingUnit(id, null, null, null, DisplayName("P$id", null, null), false, barcode, gTin, productGTin)
        val a = unit("1", barcode = "111", gTin = "222", productGTin = "333")
        val b = unit("2", barcode = "222", gTin = null, productGTin = "111")
        val c = unit("3", barcode = "444", gTin = null, productGTin = "333")
        val all = listOf(a, b, c)
        assertEquals(listOf(a), findMatchingPackingUnits("222", all)) // a's gTin before b's barcode
        assertEquals(listOf(a), findMatchingPackingUnits("111", all)) // a's barcode before b's productGTin
        assertEquals(listOf(a, c), findMatchingPackingUnits("333", all)) // several: the screen offers a picker
        assertEquals(emptyList<PackingUnit>(), findMatchingPackingUnits("999", all))
    }
}
