/*
 * Maps each Language to a Localization backed by Android string resources. It creates a
 * ResourceLocalization on first request and reuses it from the cache afterwards. SystemDefault
 * uses the context's own resources, while English and German use a context pinned to Locale.UK or
 * Locale.GERMANY.
 */
package de.tormetra.widrive.app.android

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import de.tormetra.widrive.app.localization.Localization
import de.tormetra.widrive.app.model.Language
import java.util.Locale

class AndroidLocalizationProvider(private val context: Context) : (Language) -> Localization {
    private val cache = mutableMapOf<Language, Localization>()
    override fun invoke(language: Language): Localization {
        return cache.getOrPut(language) {
            ResourceLocalization(
                language, context.packageName,
                resources = resources(context, language)
            )
        }
    }

    private fun resources(base: Context, language: Language) =
        when (language) {
            Language.SystemDefault -> base
            Language.English -> forSpecificLocale(base, Locale.UK)
            Language.German -> forSpecificLocale(base, Locale.GERMANY)
        }.resources

    /**
     * Only the locale is set on the empty Configuration, so it alone overrides the base context.
     * API 24 and later take a LocaleList; older versions use the deprecated locale field.
     */
    private fun forSpecificLocale(base: Context, locale: Locale) =
        Configuration().also { newConfig ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                newConfig.setLocales(LocaleList(locale))
            } else {
                @Suppress("DEPRECATION")
                newConfig.locale = locale
            }
        }.run { base.createConfigurationContext(this) }
}
