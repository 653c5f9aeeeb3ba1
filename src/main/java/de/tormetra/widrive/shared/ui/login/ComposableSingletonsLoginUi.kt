/*
 * Each property is a fixed composable lambda that renders one resource-backed piece of the login
 * UI, such as placeholder texts, icons, a snackbar item and row content. None of them holds state,
 * so each val keeps the same lambda instance wherever it is passed. Strings and drawables are
 * resolved through stringResource and painterResource from the Res accessors.
 */
package de.tormetra.widrive.shared.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.cta_login
import de.tormetra.widrive.shared.ui.resources.ic_account_circle_24
import de.tormetra.widrive.shared.ui.resources.ic_lock_24
import de.tormetra.widrive.shared.ui.resources.nfcfield_placeholder
import de.tormetra.widrive.shared.ui.resources.passwordfield_placeholder
import de.tormetra.widrive.shared.ui.resources.usernamefield_placeholder
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

public object `ComposableSingletons$LoginUiKt` {
  /**
   * Takes the SnackbarData of the message being shown and hands it whole to ErrorSnackBar.
   */
  internal val `lambda$2114172647`: @Composable (SnackbarData) -> Unit = {
    ErrorSnackBar(it)
  }

  internal val `lambda$_166758880`: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.usernamefield_placeholder))
  }

  internal val `lambda$360635170`: @Composable () -> Unit = {
    Icon(painter = painterResource(Res.drawable.ic_account_circle_24),
        contentDescription = "Account Icon")
  }

  internal val `lambda$_153979511`: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.passwordfield_placeholder))
  }

  internal val `lambda$_134438389`: @Composable () -> Unit = {
    Icon(painter = painterResource(Res.drawable.ic_lock_24),
        contentDescription = "Password Icon")
  }

  internal val `lambda$1531920424`: @Composable () -> Unit = {
    Text(text = stringResource(Res.string.nfcfield_placeholder))
  }

  /**
   * Typed as a RowScope extension, so it fits slots that lay their content out in a row; the
   * receiver itself goes unused.
   */
  internal val `lambda$_1582888310`: @Composable (RowScope.() -> Unit) = {
    Text(text = stringResource(Res.string.cta_login))
  }
}
