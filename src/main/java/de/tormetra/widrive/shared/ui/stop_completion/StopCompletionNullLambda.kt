/*
 * Single shared function that ignores its argument and always returns null.
 */
package de.tormetra.widrive.shared.ui.stop_completion

object StopCompletionNullLambda : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
