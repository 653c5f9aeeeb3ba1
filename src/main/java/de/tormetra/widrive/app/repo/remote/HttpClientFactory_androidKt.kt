/*
 * Creates a Ktor HTTP client backed by the OkHttp engine.
 */
package de.tormetra.widrive.app.repo.remote

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

fun createRemoteHttpClient(): HttpClient {
    return HttpClient(OkHttp)
}
