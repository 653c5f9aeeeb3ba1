/*
 * Holds four composable icon lambdas as singleton values for the transfer details top bar: back
 * arrow, add, close and a checklist icon, each painted from the shared Res drawables.
 */
package de.tormetra.widrive.shared.ui.transfer_details

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.baseline_checklist_rtl_24
import de.tormetra.widrive.shared.ui.resources.ic_add_24
import de.tormetra.widrive.shared.ui.resources.ic_arrow_back_24
import de.tormetra.widrive.shared.ui.resources.ic_close_24
import org.jetbrains.compose.resources.painterResource

/**
 * The suppression allows the backtick property names, which break the usual naming rule.
 */
@Suppress("ObjectPropertyName")
object ComposableSingletonsTransferDetailsTopBar {
    /**
     * With a null contentDescription, accessibility services skip this icon.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(painterResource(Res.drawable.ic_arrow_back_24), contentDescription = null)
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(painterResource(Res.drawable.ic_add_24), contentDescription = "add")
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(painterResource(Res.drawable.ic_close_24), contentDescription = "uncheckAll")
    }

    /**
     * Unlike the other three, this icon sets an explicit 24 dp size.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(Res.drawable.baseline_checklist_rtl_24),
            contentDescription = "checkAll",
            modifier = Modifier.size(24.dp)
        )
    }
}
