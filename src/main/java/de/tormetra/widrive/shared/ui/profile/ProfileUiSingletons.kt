/*
 * Holds the profile screen's back icon, title and logout icon as composable lambdas in one object,
 * so every read returns the same lambda instance.
 */
package de.tormetra.widrive.shared.ui.profile

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.ic_arrow_back_24
import de.tormetra.widrive.shared.ui.resources.ic_exit_to_app_24
import de.tormetra.widrive.shared.ui.resources.profile_title
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

internal object ProfileUiSingletons {
    var backIcon: @Composable () -> Unit = @Composable {
        // The content description is a fixed German string, while the title is loaded from a
        // string resource.
        Icon(painter = painterResource(Res.drawable.ic_arrow_back_24), contentDescription = "Zurück")
    }
        /**
         * The private setter allows reassignment only inside this object, so callers can read
         * these lambdas but not replace them.
         */
        private set

    var title: @Composable () -> Unit = @Composable {
        Text(stringResource(Res.string.profile_title))
    }
        private set

    var logoutIcon: @Composable () -> Unit = @Composable {
        Icon(painter = painterResource(Res.drawable.ic_exit_to_app_24), contentDescription = "Logout")
    }
        private set

}
