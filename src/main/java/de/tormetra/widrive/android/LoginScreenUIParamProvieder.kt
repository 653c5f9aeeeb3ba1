/*
 * Supplies three sample LoginScreenUIParam states for Compose previews: loading with a short tag,
 * idle with a longer tag, and all defaults.
 */
package de.tormetra.widrive.android

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class LoginScreenUIParamProvieder: PreviewParameterProvider<LoginScreenUIParam> {
    /**
     * The list is built once and wrapped as a sequence, so preview tooling renders one preview per
     * entry, in list order.
     */
    override val values: Sequence<LoginScreenUIParam> =
        listOf(
            LoginScreenUIParam(
                authenticateDriverLoading = true,
                nfcTag = "12"
            ),
            LoginScreenUIParam(
                authenticateDriverLoading = false,
                nfcTag = "12345"
            ),
            LoginScreenUIParam(),
        ).asSequence()
}
