/*
 * Runs the create-delivery-note GraphQL mutation through Apollo, turns the reply into a
 * CreateDeliverynoteResponse and logs the outcome through SentryLogger.
 */
package de.tormetra.widrive.app.repo.remote

import com.apollographql.apollo.ApolloClient

import de.tormetra.widrive.api.CreateDeliverynoteMutation
import de.tormetra.widrive.api.type.DeliveryNoteInput

import unnamed.SentryLogger

/** Sends the delivery note mutation and logs the outcome to Sentry. */
internal suspend fun Remote.executeCreateDeliverynote(
    client: ApolloClient,
    deliverynote: DeliveryNoteInput,
    sentryLogger: SentryLogger,
): CreateDeliverynoteResponse {
    val response = client.mutation(CreateDeliverynoteMutation(deliverynote)).execute()
    // Only the first GraphQL error is reported in the result.
    val error = response.errors.orEmpty().firstOrNull()
    val errorCode = error?.let { graphQlErrorCode(it) }
    // Errors take precedence over data, so a reply carrying both still counts as a failure.
    return if (error != null) {
        sentryLogger.logError("CreateDeliveryNote Failure. GraphQL error code=$errorCode; message=${error.message}")
        CreateDeliverynoteResponse(false, error.message, errorCode)
    } else if (response.data != null) {
        sentryLogger.logInfo("CreateDeliveryNote Success")
        CreateDeliverynoteResponse(true)
    } else {
        // Reached when there are no GraphQL errors yet data is still null.
        sentryLogger.logError("CreateDeliveryNote Failure. response.data is null for deliveryNote: $deliverynote . Error: ${response.errors}")
        CreateDeliverynoteResponse(false, "response.data = null")
    }
}
