/*
 * Maps each app setting to the title, subtext and control type shown in the settings list, reading
 * localized strings from the generated resources. It must run inside composition because
 * stringResource is composable. The JVM class name for these top-level functions is set to
 * SettingConfigKt.
 */
@file:JvmName("SettingConfigKt")

package de.tormetra.widrive.shared.ui.profile.settings

import androidx.compose.runtime.Composable

import de.tormetra.widrive.app.model.local.AppSetting
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.setting_location_tracking
import de.tormetra.widrive.shared.ui.resources.setting_location_tracking_subtext
import de.tormetra.widrive.shared.ui.resources.setting_product_name_display
import de.tormetra.widrive.shared.ui.resources.setting_product_name_display_subtext
import de.tormetra.widrive.shared.ui.resources.setting_remote_analysis
import de.tormetra.widrive.shared.ui.resources.setting_remote_analysis_subtext

import org.jetbrains.compose.resources.stringResource

@Composable
fun AppSetting.toSettingConfig(): SettingConfig {
    // A when used as an expression must be exhaustive, so adding a value to AppSetting breaks
    // compilation until a branch exists here.
    return when (this) {
        AppSetting.REMOTE_ANALYSIS -> SettingConfig(
            stringResource(Res.string.setting_remote_analysis),
            stringResource(Res.string.setting_remote_analysis_subtext), SettingType.TOGGLE
        )

        AppSetting.LOCATION_TRACKING -> SettingConfig(
            stringResource(Res.string.setting_location_tracking),
            stringResource(Res.string.setting_location_tracking_subtext), SettingType.TOGGLE
        )

        // This is the only setting rendered as a choice instead of a switch.
        AppSetting.PRODUCT_NAME_DISPLAY -> SettingConfig(
            stringResource(Res.string.setting_product_name_display),
            stringResource(Res.string.setting_product_name_display_subtext), SettingType.SELECTION
        )
    }
}
