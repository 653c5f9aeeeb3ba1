/*
 * Holds fixed composable lambdas that each render one localized Text, for the end-tour dialog and
 * for the open-previous-stop prompt. The lambdas with a RowScope receiver fit button content
 * slots, and the ones without a receiver fit title and body slots. Each lambda reads its string
 * through stringResource when it is composed, so the text follows the current resource locale and
 * is never stored here.
 */
package de.tormetra.widrive.shared.ui.select_stop

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.continue_anyway
import de.tormetra.widrive.shared.ui.resources.end_tour_dialog_neg_btn_text
import de.tormetra.widrive.shared.ui.resources.end_tour_dialog_pos_btn_text
import de.tormetra.widrive.shared.ui.resources.end_tour_dialog_text
import de.tormetra.widrive.shared.ui.resources.end_tour_dialog_title
import de.tormetra.widrive.shared.ui.resources.go_to_open_stop
import de.tormetra.widrive.shared.ui.resources.open_previous_stop_title

import org.jetbrains.compose.resources.stringResource

/**
 * Because these lambdas live in an object, each is created only once, and the same instance is
 * handed to its slot on every recomposition.
 */
internal object ComposableSingletonsSelectStopUi {
    /**
     * These are the confirm and dismiss button labels for the end-tour dialog.
     */
    internal val endTourDialogPosBtn: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.end_tour_dialog_pos_btn_text)
        )
    }

    internal val endTourDialogNegBtn: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.end_tour_dialog_neg_btn_text)
        )
    }

    internal val endTourDialogTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.end_tour_dialog_title)
        )
    }

    internal val endTourDialogText: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.end_tour_dialog_text)
        )
    }

    /**
     * These button labels go with openPreviousStopTitle: one continues regardless and one goes to
     * the open stop.
     */
    internal val continueAnywayBtn: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.continue_anyway)
        )
    }

    internal val goToOpenStopBtn: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.go_to_open_stop)
        )
    }

    internal val openPreviousStopTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.open_previous_stop_title)
        )
    }
}
