/*
 * Keeps the typed e-mail, password and tag in local state. The interaction's param supplies the
 * read tag, the error event, the loading flag and the enabled flags. A tag read by scanNfcTag
 * overwrites the tag field through a keyed effect, and each error event produces one snackbar. The
 * button launches submitLogin with the local values as they are when it is pressed.
 */
package de.tormetra.widrive.shared.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import de.tormetra.widrive.shared.ui.appErrorMessage
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.login_failed_text
import de.tormetra.widrive.shared.ui.resources.secondary_login_text
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/**
 * Login with e-mail and password, or with an NFC tag that is read while this screen is shown or
 * typed in. Filled-in credentials take precedence over the tag.
 */
@Composable
fun LoginUi() {
    val interaction = rememberLoginUiInteraction()
    // Until the interaction has a param, the defaults of LoginUiParam() are used.
    val param = interaction.getParam().value ?: LoginUiParam()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Plain remember: typed values are lost when the screen leaves composition or the activity is
    // recreated.
    val params = remember { mutableStateOf(LoginParams()) }

    // Listens for NFC tags as long as the login screen is shown.
    LaunchedEffect(interaction) {
        // Keyed on the interaction, so scanning starts again only if the interaction instance
        // changes.
        interaction.scanNfcTag()
    }
    // A newly read tag replaces what is in the tag field.
    LaunchedEffect(param.nfcTag) {
        // This also runs on first composition, so the field starts with the param's tag, possibly
        // null. Reading the same tag twice does not re-run it, so a value typed in between stays.
        params.value = params.value.copy(nfc = param.nfcTag)
    }

    // Peeked on every composition without consuming the event, so the message is ready when the
    // effect below consumes it.
    val errorMessage = param.error?.peekContent()?.let { appErrorMessage(it) }
    // Read here because stringResource is composable and cannot be called inside the effect.
    val defaultLoginError = stringResource(Res.string.login_failed_text)
    // Keyed on the event object: a new error object runs this again, while recomposing with the
    // same object does not.
    LaunchedEffect(param.error) {
        // Consumed here, so each error shows one snackbar.
        param.error?.getContentIfNotHandled()?.let {
            // Both the mapped message, which may be null, and the default text are passed on.
            showLoginError(snackbarHostState, errorMessage, defaultLoginError)
        }
    }

    // Either both credentials or a tag make a login possible.
    val inputFilled = (!params.value.email.isNullOrBlank() && !params.value.password.isNullOrBlank()) ||
        !params.value.nfc.isNullOrBlank()
    Scaffold(
        snackbarHost = {
            SnackbarHost(snackbarHostState, snackbar = `ComposableSingletons$LoginUiKt`.`lambda$2114172647`)
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Null shows as "", and typing stores the text as it is, so a cleared field holds ""
            // rather than null; both count as blank.
            OutlinedTextField(
                value = params.value.email ?: "",
                onValueChange = { params.value = params.value.copy(email = it) },
                placeholder = `ComposableSingletons$LoginUiKt`.`lambda$_166758880`,
                leadingIcon = `ComposableSingletons$LoginUiKt`.`lambda$360635170`,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = params.value.password ?: "",
                onValueChange = { params.value = params.value.copy(password = it) },
                placeholder = `ComposableSingletons$LoginUiKt`.`lambda$_153979511`,
                leadingIcon = `ComposableSingletons$LoginUiKt`.`lambda$_134438389`,
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Text(stringResource(Res.string.secondary_login_text), style = MaterialTheme.typography.labelLarge)
            // May be disabled by the param, but a tag read by NFC still fills it through the
            // effect above.
            OutlinedTextField(
                value = params.value.nfc ?: "",
                onValueChange = { params.value = params.value.copy(nfc = it) },
                placeholder = `ComposableSingletons$LoginUiKt`.`lambda$1531920424`,
                enabled = param.nfcTagInputEnabled,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            if (param.loadingIndicatorVisible) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // Enabled when the param allows login, or when the input is filled and no login is
            // loading. Example: e-mail and password typed, tag empty, not loading gives
            // inputFilled true, so the button is enabled even if loginButtonEnabled is false.
            Button(
                onClick = { scope.launch { submitLogin(interaction, params.value) } },
                enabled = param.loginButtonEnabled || (inputFilled && !param.loadingIndicatorVisible),
                modifier = Modifier.fillMaxWidth(),
                content = `ComposableSingletons$LoginUiKt`.`lambda$_1582888310`,
            )
        }
    }
}

/**
 * A snackbar in the error container colours.
 */
@Composable
fun ErrorSnackBar(data: SnackbarData) {
    // Takes the error container colours from the current colour scheme; under AppTheme these are
    // the light scheme's errorContainer and onErrorContainer.
    Snackbar(
        snackbarData = data,
        containerColor = MaterialTheme.colorScheme.errorContainer,
        contentColor = MaterialTheme.colorScheme.onErrorContainer,
    )
}
