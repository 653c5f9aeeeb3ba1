/*
 * Sends info and error messages to Sentry's structured logger, but only when the REMOTE_ANALYSIS
 * app setting reads true. Each call first checks that setting through a SettingsRepo resolved
 * lazily from Koin. It then attaches the license's customer name and device id as string
 * attributes, read from the LicenseRepo passed to the constructor.
 */
package unnamed

import de.tormetra.widrive.app.model.local.AppSetting
import de.tormetra.widrive.app.repo.LicenseRepo
import de.tormetra.widrive.app.repo.SettingsRepo
import io.sentry.Sentry
import io.sentry.SentryAttribute
import io.sentry.SentryAttributes
import io.sentry.SentryLogLevel
import io.sentry.logger.SentryLogParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SentryLoggerImpl(private val licenseRepo: LicenseRepo): SentryLogger, KoinComponent {

    /**
     * Resolved through Koin on first access, unlike licenseRepo, which comes in through the
     * constructor.
     */
    private val settingsRepo by inject<SettingsRepo>()
    override suspend fun logInfo(msg: String) {
        if (!isRemoteAnalysisActive()) return

        // Each attribute comes from its own getLicense call, and a null license or customer leaves
        // that attribute's value null.
        Sentry.logger().log(
            SentryLogLevel.INFO,
            SentryLogParameters.create(
                SentryAttributes.of(
                    SentryAttribute.stringAttribute("customer", licenseRepo.getLicense()?.customer?.name),
                    SentryAttribute.stringAttribute("wicloud-deviceId", licenseRepo.getLicense()?.deviceId)
                )
            ),
            msg,
        )
    }

    override suspend fun logError(msg: String) {
        if (!isRemoteAnalysisActive()) return

        Sentry.logger().log(
            SentryLogLevel.ERROR,
            SentryLogParameters.create(
                SentryAttributes.of(
                    SentryAttribute.stringAttribute("customer", licenseRepo.getLicense()?.customer?.name),
                    SentryAttribute.stringAttribute("wicloud-deviceId", licenseRepo.getLicense()?.deviceId)
                )
            ),
            msg,
        )
    }

    /**
     * Read again on every log call, so changing the setting affects the very next message.
     */
    private suspend fun isRemoteAnalysisActive() =
        settingsRepo.getSettingValueBoolean(AppSetting.REMOTE_ANALYSIS)

    private suspend fun buildLogHeader(): String {
        val license = licenseRepo.getLicense()
        return "${license?.customer?.name}: ${license?.deviceId}\n"
    }
}
