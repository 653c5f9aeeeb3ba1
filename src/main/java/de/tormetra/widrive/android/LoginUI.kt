/*
 * Shows a login form with one text field for the tag, a login button and, while the driver is
 * being authenticated, a progress bar. The form holds no state of its own. The field shows
 * `uiState.nfcTag`, each edit is passed to `onNfcTagChanged`, and the caller must write it back
 * into the state.
 */
package de.tormetra.widrive.android

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

/**
 * Passes the state fields and callbacks straight on to `LoginContent`.
 */
@Composable
fun LoginScreen(
    uiState: LoginScreenUIParam,
    onNfcTagChanged: (String) -> Unit = {},
    onLoginRequested: () -> Unit = {},
) {

    LoginContent(
        text = uiState.nfcTag,
        onNfcTagChanged = onNfcTagChanged,
        onLoginClick = onLoginRequested,
        loading = uiState.authenticateDriverLoading,
    )

}

@Composable
private fun LoginContent(
    text: String = "",
    onNfcTagChanged: (String) -> Unit = {},
    onLoginClick: () -> Unit = {},
    loading: Boolean = false,
) {

    // The progress bar below is emitted outside this Column, so where it appears depends on the
    // caller's layout.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Done only sets the keyboard's action key. No keyboard action is handled, so only the
        // button starts login.
        OutlinedTextField(
            value = text,
            onValueChange = onNfcTagChanged,
            label = { Text("NCT Tag") },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            singleLine = true,
        )

        // Loading does not disable the button, so every click calls `onLoginClick`.
        Button(
            onClick = onLoginClick
        ) {
            Text("Login")
        }
    }

    // Lade Indikator, solange AuthenticateDriver läuft
    if (loading) {
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth()
        )
    }

}

/**
 * Renders one preview for each state that `LoginScreenUIParamProvieder` yields.
 */
@Preview(showBackground = true)
@Composable
fun LoginScreenPreview(@PreviewParameter(LoginScreenUIParamProvieder::class) uiState: LoginScreenUIParam) {
    LoginScreen(uiState)
}
