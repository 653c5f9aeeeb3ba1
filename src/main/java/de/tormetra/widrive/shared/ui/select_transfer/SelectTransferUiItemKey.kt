/*
 * Maps an index to the key function's result for that list item.
 */
package de.tormetra.widrive.shared.ui.select_transfer

private class SelectTransferUiItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
}
}
