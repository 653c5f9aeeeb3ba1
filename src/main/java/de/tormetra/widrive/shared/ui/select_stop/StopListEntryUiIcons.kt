/*
 * Provides two composable icon lambdas for stop list entries. One is a warning icon, tinted with
 * the error-container foreground colour and labelled for accessibility, and the other is a right
 * arrow. Resources are resolved only when a lambda runs inside composition.
 */
package de.tormetra.widrive.shared.ui.select_stop

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.ic_keyboard_arrow_right_24
import de.tormetra.widrive.shared.ui.resources.ic_warning_24
import de.tormetra.widrive.shared.ui.resources.stop_not_completed
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

internal object StopListEntryUiIcons {
    val stopNotCompletedIcon: (@Composable () -> Unit) = {
        Icon(
            painter = painterResource(Res.drawable.ic_warning_24),
            contentDescription = stringResource(Res.string.stop_not_completed),
            tint = MaterialTheme.colorScheme.onErrorContainer
        )
    }

    /**
     * The null content description marks the arrow as decorative, so screen readers skip it.
     */
    val arrowRightIcon: (@Composable () -> Unit) = {
        Icon(
            painter = painterResource(
                Res.drawable.ic_keyboard_arrow_right_24
            ),
            contentDescription = null,
        )
    }
}
