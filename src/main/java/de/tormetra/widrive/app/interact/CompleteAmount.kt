/*
 * Completes delivery-note amounts, either a single one by id or a list of them, against a snapshot
 * of the current State. Each path builds completions with Amount.complete and checks their
 * quantities with DeliveryNoteQuantityValidator. On the first error it publishes an error event
 * and stops before any side effect. Otherwise it clears deviations through the supplied callbacks,
 * deletes and re-saves each completion in the repo, waits for those writes, then merges the
 * completions into amountCompletions.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.api.type.DeliveryNoteUsecase
import de.tormetra.widrive.app.model.Amount
import de.tormetra.widrive.app.model.DeliveryNoteQuantityValidator
import de.tormetra.widrive.app.model.local.AppError
import de.tormetra.widrive.app.model.local.ErrorEvent
import de.tormetra.widrive.app.repo.TourRepo
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Instant

object CompleteAmount {
    /**
     * Complete an amount.
     */
    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        now: () -> Instant,
        useCase: DeliveryNoteUsecase,
        repo: TourRepo,
        amountId: String,
        disableDeviation: suspend (Amount) -> Unit,
        enableDeviation: suspend (Amount) -> Unit,
    ) {
        var currentState = state.value
        // An unknown id returns silently, with no error event and no state change.
        val amount = currentState.amounts[amountId] ?: return

        // The last argument is true only when the id parses to a positive integer, e.g. "5" gives
        // true while "0" or "-3" give false; a non-numeric id makes toInt throw.
        val completion = with(currentState) { amount.complete(now(), useCase, amountId.toInt() > 0) }
        val qtyError = DeliveryNoteQuantityValidator.validate(
            amountId = completion.amountId,
            target = completion.originalValue,
            actual = completion.decimalValue,
            allowedDecimalPlaces = currentState.deliveryNoteQuantityDecimalPlaces,
        )
        // Validation comes before deviations and persistence, so a rejected quantity leaves both
        // untouched.
        if (qtyError != null) {
            Interactions(state) {
                copy(hasError = ErrorEvent(AppError.QuantityValidation(qtyError)))
            }
            return
        }

        // If there was a deviation set on the amount, remove it
        disableDeviation(amount)

        // Load the next position (if there is one) and add a deviation to it
        with(currentState) { amount.getNext() }?.also { next ->
            enableDeviation(next)
        }

        // coroutineScope suspends until the launched save finishes, so the state update below runs
        // only after it; an exception from the repo propagates and skips that update.
        coroutineScope {
            // Save the calculation to the db
            launch {
                // Deleting first replaces any completion stored earlier for this id.
                repo.deleteAmountCompletion(amountId)
                repo.saveAmountCompletion(completion)
            }
        }

        Interactions(state) {
            // Adding the pair overwrites an existing entry for the same id.
            copy(amountCompletions = amountCompletions + (amountId to completion))
        }
    }

    /**
     * Complete a multi selection.
     */
    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        now: () -> Instant,
        repo: TourRepo,
        amountIds: List<String>,
        useCase: DeliveryNoteUsecase,
        disableDeviation: suspend (Amount) -> Unit,
    ) {
        var currentState = state.value

        // Unknown ids and already completed amounts are dropped, so the list can be shorter than
        // amountIds or empty, in which case nothing is saved.
        val completions = amountIds
            // Ignore already completed amounts
            .mapNotNull { amountId ->
            currentState.amounts[amountId]
                ?.takeUnless { with(currentState) { it.isCompleted() } }
                ?.let { with(currentState) { it.complete(now(), useCase, amountId.toInt() > 0) } }
        }
        // Only the first failing completion's error is reported, and none of the completions are
        // saved.
        val qtyError = completions.firstNotNullOfOrNull { completion ->
            DeliveryNoteQuantityValidator.validate(
                amountId = completion.amountId,
                target = completion.originalValue,
                actual = completion.decimalValue,
                allowedDecimalPlaces = currentState.deliveryNoteQuantityDecimalPlaces,
            )
        }
        if (qtyError != null) {
            Interactions(state) {
                copy(hasError = ErrorEvent(AppError.QuantityValidation(qtyError)))
            }
            return
        }

        completions.forEach {
            // If there was a deviation set on the amount, remove it
            currentState.amounts[it.amountId]?.let { disableDeviation(it) }
        }

        coroutineScope {
            // Each save runs in its own child coroutine, so different ids may be written
            // concurrently while the scope waits for all.
            completions.forEach { completion ->
                // Save the calculation to the db
                launch {
                    repo.deleteAmountCompletion(completion.amountId)
                    repo.saveAmountCompletion(completion)
                }
            }
        }

        Interactions(state) {
            // If an id appears twice in amountIds, associateBy keeps the later completion.
            copy(amountCompletions = amountCompletions + completions.associateBy { it.amountId })
        }
    }
}
