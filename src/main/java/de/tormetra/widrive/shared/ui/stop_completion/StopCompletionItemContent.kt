/*
 * Renders one entry of a lazy list: for a given index it reads the item from the captured list,
 * treats it as text and shows it through SimpleAmountListEntry. The change flags passed in by the
 * caller are combined with the composer's own change checks, so the body runs only when needed and
 * the whole group is skipped otherwise.
 */
package de.tormetra.widrive.shared.ui.stop_completion

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class StopCompletionItemContent(
    private val items: List<Any?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        // Track which of the scope and index arguments changed since the last composition
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // The index bits are filled in the same way when the caller has not supplied them.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018, dirty, -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // Throws if the index is outside the list or the item is not a String.
            val text = items[index] as String
            composer.startReplaceGroup(771167905)
            sourceInformation(composer, "CN(it)*178@7884L36:StopCompletionUI.kt#w47la3")
            SimpleAmountListEntry(text, composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
