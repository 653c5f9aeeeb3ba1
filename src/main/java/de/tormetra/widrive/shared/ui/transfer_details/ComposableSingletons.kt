/*
 * Holds ready-made Compose lambdas for a product sheet's search field, action icons, divider and
 * list title, as properties of nested objects. Each lambda is built once, when its object is first
 * used, and the same instance is then reused. Text and descriptions are looked up in the shared
 * resources at composition time.
 */
package de.tormetra.widrive.shared.ui.transfer_details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.cd_close_search
import de.tormetra.widrive.shared.ui.resources.cd_scan_barcode
import de.tormetra.widrive.shared.ui.resources.cd_search
import de.tormetra.widrive.shared.ui.resources.choose_pu_title
import de.tormetra.widrive.shared.ui.resources.ic_barcode_scanner_24
import de.tormetra.widrive.shared.ui.resources.ic_close_24
import de.tormetra.widrive.shared.ui.resources.ic_search_24
import de.tormetra.widrive.shared.ui.resources.search_placeholder

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

/** Composable lambdas used by the transfer details product sheet. */
object ComposableSingletons {
    /**
     * The lambdas are internal, so only code in the same module can use them.
     */
    object TransferDetailsProductSheetLambdas {
        internal val searchPlaceholder: @Composable () -> Unit = { Text(text = stringResource(Res.string.search_placeholder)) }

        /**
         * A null content description marks this icon as decorative, so accessibility services skip
         * it.
         */
        internal val searchIcon: @Composable () -> Unit = { Icon(painter = painterResource(Res.drawable.ic_search_24), contentDescription = null) }

        internal val closeSearchIcon: @Composable () -> Unit = { Icon(painter = painterResource(Res.drawable.ic_close_24), contentDescription = stringResource(Res.string.cd_close_search)) }

        /**
         * Same search drawable as searchIcon, but with a spoken description and the theme's
         * primary tint.
         */
        internal val primarySearchIcon: @Composable (() -> Unit) = { Icon(painter = painterResource(Res.drawable.ic_search_24), contentDescription = stringResource(Res.string.cd_search), tint = MaterialTheme.colorScheme.primary) }

        /**
         * Loads the drawable as an ImageVector through vectorResource rather than as a painter.
         */
        internal val barcodeScannerIcon: @Composable (() -> Unit) = { Icon(imageVector = vectorResource(Res.drawable.ic_barcode_scanner_24), contentDescription = stringResource(Res.string.cd_scan_barcode), tint = MaterialTheme.colorScheme.primary) }

        internal val divider: @Composable (() -> Unit) = { HorizontalDivider() }

        /**
         * The LazyItemScope receiver lets this lambda be passed directly as a lazy list item's
         * content; the 4 dp bottom padding spaces the title from the next item.
         */
        internal val choosePuTitle: @Composable (LazyItemScope.() -> Unit) = { Text(text = stringResource(Res.string.choose_pu_title), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(bottom = 4.dp)) }
    }
}
