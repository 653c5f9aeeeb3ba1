package de.tormetra.widrive.shared.ui

import de.tormetra.widrive.app.App

/**
 * Every App member forwards to the wrapped app; nothing is overridden.
 */
class AppStable(
    app: App,
) : App by app
