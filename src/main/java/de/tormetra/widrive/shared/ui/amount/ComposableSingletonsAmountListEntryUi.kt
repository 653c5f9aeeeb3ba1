/*
 * Holds composable lambdas that draw the close, edit and check drawables, each as one Icon with no
 * content description. As vals of a singleton object, each lambda is built once, and the same
 * instance is reused wherever it is passed.
 */
package de.tormetra.widrive.shared.ui.amount

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.ic_check_24
import de.tormetra.widrive.shared.ui.resources.ic_close_24
import de.tormetra.widrive.shared.ui.resources.ic_edit_24
import org.jetbrains.compose.resources.painterResource

object ComposableSingletonsAmountListEntryUi {
    /**
     * A null content description marks the icon as decorative for accessibility services, so any
     * label must come from the surrounding control.
     */
    internal val closeIconLambda: @Composable () -> Unit = {
            Icon(
                painter = painterResource(Res.drawable.ic_close_24),
                contentDescription = null
            )
    }

    internal val editIconLambda: @Composable () -> Unit = {
            Icon(
                painter = painterResource(Res.drawable.ic_edit_24),
                contentDescription = null
            )
    }

    internal val checkIconLambda: @Composable () -> Unit = {
            Icon(
                painter = painterResource(Res.drawable.ic_check_24),
                contentDescription = null,
            )
    }
}
