/*
 * Turns a lazy-list index into that item's key by applying key to items[index].
 */
package de.tormetra.widrive.shared.ui.transfer_details

internal class DepositItemsKey(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
