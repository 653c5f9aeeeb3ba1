/*
 * Turns drag gestures into a freehand signature path: each drag start opens a new subpath at the
 * touch point, each move adds a straight segment, and the caller's states receive the latest
 * pointer position and a signed flag.
 */
package de.tormetra.widrive.shared.ui.stop_completion.stop_confirmation

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.signatureDrag(
    path : MutableState<Path>,
    isSigned: MutableState<Boolean>,
    currentPosition: MutableState<Offset>
) {
    detectDragGestures(
        onDragStart = { offset ->
            path.value.moveTo(offset.x, offset.y)
            isSigned.value = true
            currentPosition.value = offset
        },
        onDrag = { change, _ ->
            path.value.lineTo(change.position.x, change.position.y)
            currentPosition.value = change.position
            isSigned.value = true
        }
    )
}
