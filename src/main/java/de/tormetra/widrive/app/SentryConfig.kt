/*
 * Initializes the Sentry multiplatform SDK with log capture enabled.
 */
package de.tormetra.widrive.app

import io.sentry.kotlin.multiplatform.Sentry

object SentryConfig {
  fun initSentry() {
    Sentry.init { options ->
      options.dsn = ""
      options.logs.enabled = true
    }
  }
}
