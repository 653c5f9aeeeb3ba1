/*
 * Connects the login screen to the app: a remembered implementation built from the current
 * LocalApp turns app state into a LoginUiParam stream for display, forwards NFC scanning, and
 * routes a login either through credentials or through tag authentication, navigating to tours
 * only on success.
 */
package de.tormetra.widrive.shared.ui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.shared.ui.AppStable
import de.tormetra.widrive.shared.ui.LocalApp
import kotlinx.coroutines.flow.map

interface LoginUiInteraction {

    @Composable
    fun getParam(): State<LoginUiParam?>

    suspend fun login(
        email: String?,
        password: String?,
        nfcTag: String?,
    )

    suspend fun scanNfcTag()
}

@Composable
fun rememberLoginUiInteraction(): LoginUiInteraction {
    // Read during composition; remember has no keys, so later changes to LocalApp do not replace
    // the first instance.
    val app = LocalApp.current
    return remember {
        LoginUiInteractionImpl(
            app = app,
        )
    }
}

private data class LoginUiInteractionImpl(
    val app: AppStable,
) : LoginUiInteraction {

    @Composable
    override fun getParam(): State<LoginUiParam?> {
        // Keyed on this so the mapped flow is built once; collecting starts at null, and a null
        // selected tag becomes an empty string.
        return remember(this) { app.state.map { value ->
            LoginUiParam(
                loadingIndicatorVisible = value.authenticateDriverLoading,
                loginButtonEnabled = value.isAuthenticateDriverPossible,
                nfcTag = value.selectedDriverNfcTag ?: "",
                nfcTagInputEnabled = !value.authenticateDriverLoading,
                error = value.hasError,
            )
        } }.collectAsState(null)
    }

    override suspend fun scanNfcTag() {
        app.scanNfcTag()
    }

    override suspend fun login(email: String?, password: String?, nfcTag: String?) {
        // Credentials take precedence over the NFC tag; a null result means no driver was authenticated.
        val loginSuccess = when {
            // Both must be non-blank; with only one filled in, control falls through to the NFC
            // tag branch.
            !email.isNullOrBlank() && !password.isNullOrBlank() -> {
                app.login(
                    email, password,
                ) != null
            }

            !nfcTag.isNullOrBlank() -> {
                app.authenticateDriver(
                    nfcTag
                ) != null
            }

            else -> null
        }
        // False (no driver) and null (no usable input) both leave the screen where it is.
        when (loginSuccess) {
            true -> app.navigateTo(Destination.Tours)
            else -> {}
        }
    }
}
