/*
 * A key function that ignores its argument and always returns null.
 */
package de.tormetra.widrive.shared.ui.select_transfer

private object SelectTransferUiDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
}
}
