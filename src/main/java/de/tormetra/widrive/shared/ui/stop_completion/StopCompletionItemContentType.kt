/*
 * Looks up the item at an index and returns the content type computed for it.
 */
package de.tormetra.widrive.shared.ui.stop_completion

class StopCompletionItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
