/*
 * Holds two composable lambdas created once in an object, so every use refers to the same lambda
 * instance. One draws the back-arrow icon, and the other shows snackbar messages in fixed error
 * colours.
 */
package de.tormetra.widrive.shared.ui.stop_completion

import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

import de.tormetra.widrive.shared.design.errorContainerLight
import de.tormetra.widrive.shared.design.onErrorContainerLight
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.ic_arrow_back_24

import org.jetbrains.compose.resources.painterResource

object `ComposableSingletons$StopCompletionUIKt` {
  /**
   * A null contentDescription makes accessibility services treat the icon as decorative.
   */
  internal val `lambda$-821107346`: @Composable () -> Unit =
      @Composable {
          Icon(
              painter = painterResource(Res.drawable.ic_arrow_back_24),
              contentDescription = null,
          )
      }

  /**
   * Renders the SnackbarData handed in by the host, always in the light error-container colours
   * whatever theme is active.
   */
  internal val `lambda$1194372705`: @Composable (SnackbarData) -> Unit =
      @Composable { data ->
          Snackbar(
              snackbarData = data,
              containerColor = errorContainerLight,
              contentColor = onErrorContainerLight,
          )
      }
}
