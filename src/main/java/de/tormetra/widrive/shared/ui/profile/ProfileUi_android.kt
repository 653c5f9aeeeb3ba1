/*
 * Opens the platform's open-source license screen with a fixed title, then reports back through
 * the callback straight away.
 */
package de.tormetra.widrive.shared.ui.profile

import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

/**
 * Android implementation of the [ThirdPartyLicenses] composable.
 */
@Composable
fun ThirdPartyLicenses(onDismiss: () -> Unit) {
    OssLicensesMenuActivity.setActivityTitle(
        "Open Source Lizenzen"
    )

    ContextCompat.startActivity(
        LocalContext.current,
        Intent(
            LocalContext.current,
            OssLicensesMenuActivity::class.java
        ),
        null
    )

    // Called right after the launch request, so the caller's dialog state can close while the
    // license screen is shown.
    onDismiss()
}
