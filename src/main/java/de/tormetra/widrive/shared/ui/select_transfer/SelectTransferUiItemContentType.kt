/*
 * Turns an item content-type function into an index lookup over the held list.
 */
package de.tormetra.widrive.shared.ui.select_transfer

private class SelectTransferUiItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
}
}
