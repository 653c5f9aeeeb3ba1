package de.tormetra.widrive.shared.ui.transfer_details

// Resolves the content type of the item at the given index.
internal class DepositItemsContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An index outside items throws; the contentType lambda itself may return null.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
