/*
 * Builds the Compose screen that collects a signature, a signer name and a remark for a stop. The
 * public entry gets interaction state for the stop and shows nothing until its param holds a
 * value. It forwards the confirm and back actions to suspend functions launched in a
 * composition-bound coroutine scope. The private overload owns all input state: a Path filled
 * through a pointerInput handler, a signed flag, the last touch position and two text-field
 * states. On confirm the path is rendered offscreen and encoded as PNG only when the signed flag
 * is set, and the result is passed up with both field texts. Errors from param appear as inline
 * text and also as a snackbar driven by a LaunchedEffect.
 */
package de.tormetra.widrive.shared.ui.stop_completion.stop_confirmation

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.tormetra.widrive.shared.ui.ImageFormat
import de.tormetra.widrive.shared.ui.appErrorMessage
import de.tormetra.widrive.shared.ui.imageBitmapToByteArray
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.cancel
import de.tormetra.widrive.shared.ui.resources.complete
import de.tormetra.widrive.shared.ui.resources.ic_arrow_back_24
import de.tormetra.widrive.shared.ui.resources.ic_close_24
import de.tormetra.widrive.shared.ui.resources.ic_edit_24
import de.tormetra.widrive.shared.ui.resources.ic_note_add_24
import de.tormetra.widrive.shared.ui.resources.remark_textfield_label
import de.tormetra.widrive.shared.ui.resources.sigPersName_textfield_label
import de.tormetra.widrive.shared.ui.resources.signature

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun StopConfirmationUI(tourId: String?, stopId: String) {

    // The interaction is remembered per stopId, and reading its param state here recomposes this
    // function when it changes; while param is null the early return below leaves the screen
    // empty.
    val interaction = rememberStopConfirmationUiInteraction(stopId)
    // The scope is cancelled when this composable leaves composition, which also cancels any
    // confirmation or back-navigation call still running in it.
    val coroutineScope = rememberCoroutineScope()

    val param = interaction.param.value ?: return

    StopConfirmationUI(
        onStopSignageDone = { signatureByteArray, signerName, remark ->
            coroutineScope.launch {
                // tourId may be null and is passed through unchanged; nothing here checks it.
                stopConfirmationDone(interaction, tourId, stopId, signatureByteArray, signerName, remark)
            }
        },
        onNavigateBackRequested = {
            coroutineScope.launch {
                stopNavigateBack(interaction)
            }
        },
        param = param
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun StopConfirmationUI(
    onStopSignageDone: (ByteArray?, String, String) -> Unit,
    onNavigateBackRequested: () -> Unit,
    param: StopConfirmationUiParam
) {

    // The reset button clears this Path in place with rewind instead of assigning a new one, so
    // the state value itself does not change on reset and the redraw after a reset comes from
    // currentPosition changing.
    val signaturePath = remember { mutableStateOf(Path()) }
    // Decides whether a bitmap is sent at all. It is passed to signatureDrag and cleared only by
    // the reset button.
    val isSigned = remember { mutableStateOf(false) }
    // Unspecified means no touch yet, and SignatureBox skips drawing while it holds that value;
    // reset sets Offset.Zero instead, so after a reset the emptied path is still drawn.
    val currentPosition = remember { mutableStateOf(Offset.Unspecified) }

    val density = LocalDensity.current
    val canvasHeight = 300.dp
    val canvasWidth = 600.dp
    // Starts as a 200 by 300 pixel bitmap (600 / 3 wide and 300 high, from the raw dp values
    // without density); the confirm button replaces it before it is ever encoded.
    val signatureBitmap = remember { mutableStateOf(ImageBitmap(canvasWidth.value.toInt() / 3, canvasHeight.value.toInt())) }

    val snackbarHostState = remember { SnackbarHostState() }

    val sigPersNameFieldValue = remember { mutableStateOf("") }
    val noteFieldValue = remember { mutableStateOf("") }

    // Read with peekContent on every composition, so the inline text stays visible while the
    // effect at the end handles the snackbar for the same error separately.
    val errorMessage = param.error?.peekContent()?.let { appErrorMessage(it) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    topBarTitle()
                },
                navigationIcon = {
                    IconButton(onClick = {
                        onNavigateBackRequested()
                    }) {
                        backIcon()
                    }
                }
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {

            errorMessage?.let {
                Text(
                    text = errorMessage,
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                )
            }

            Text("Mit Ihrer Unterschrift bestätigen Sie die Korrektheit der Lieferung")

            SignatureBox(
                path = signaturePath.value,
                currentPosition = currentPosition.value,
                canvasHeight = canvasHeight,
                onDragSigning = remember<suspend PointerInputScope.() -> Unit> {
                    {
                        // The remembered lambda keeps one instance across recompositions, and
                        // SignatureBox keys pointerInput on a constant, so this drag handler
                        // starts once and keeps running instead of restarting on each redraw.
                        signatureDrag(signaturePath, isSigned, currentPosition)
                    }
                }
            )

            SigPersName(sigPersNameFieldValue = sigPersNameFieldValue)
            NoteField(noteFieldValue = noteFieldValue)

            Row (
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // Clears only the signature, its position and the signed flag; the name and remark
                // fields keep their text.
                FilledTonalButton(
                    onClick = {
                        signaturePath.value.rewind()
                        currentPosition.value = Offset.Zero
                        isSigned.value = false
                    }
                ) {
                    resetButtonContent()
                }

                FilledTonalButton(
                    onClick = {
                        onStopSignageDone(
                            if (isSigned.value) {
                                // The bitmap size comes from the fixed 600 by 300 dp converted
                                // with the current density, for example 1200 by 600 pixels at
                                // density 2, independent of the on-screen width of the signature
                                // canvas.
                                signatureBitmap.value = createSignatureBitmap(
                                    signaturePath.value,
                                    with(density) { canvasWidth.toPx() }.toInt(),
                                    with(density) { canvasHeight.toPx() }.toInt()
                                )
                                // Encoded as PNG at quality 100, and the result becomes the first
                                // callback argument; when nothing was signed, null is sent
                                // instead.
                                signatureBitmap.value.imageBitmapToByteArray(ImageFormat.PNG, 100)
                            } else null,
                            sigPersNameFieldValue.value,
                            noteFieldValue.value,
                        )
                    }
                ) {
                    confirmButtonContent()
                }
            }
        }

        // Placed after the column in the same content slot, so the progress bar is drawn over the
        // top of the form while param reports loading.
        if (param.isLoading) {
            Box (
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                )
            }
        }
    }

    // Restarts whenever param changes, which cancels a snackbar still being shown; a snackbar
    // appears only when getContentIfNotHandled returns content and the message computed during
    // composition is not null.
    LaunchedEffect(param) {
        param.error?.getContentIfNotHandled()?.let {
            if (errorMessage != null) {
                snackbarHostState.showSnackbar(errorMessage)
            }
        }
    }
}

// Renders the drawn signature path into an offscreen bitmap.
private fun createSignatureBitmap(path: Path, width: Int, height: Int): ImageBitmap {
    // The path is drawn with its own coordinates and a 4 pixel stroke, while the preview uses
    // 2.dp, so the line width in the PNG and on screen differ by density.
    val bitmap = ImageBitmap(width, height)
    val canvas = Canvas(bitmap)
    val paint = Paint().apply {
        color = Color.Black
        style = PaintingStyle.Stroke
        strokeWidth = 4f
    }
    canvas.drawPath(path, paint)
    return bitmap
}

@Composable
private fun SignatureBox(
    path: Path,
    currentPosition: Offset,
    canvasHeight: Dp,
    onDragSigning: suspend PointerInputScope.() -> Unit,
) {
    // pointerInput is keyed on the constant true, so new path or position values never restart the
    // handler; clipToBounds keeps strokes dragged past the edge from painting outside the gray
    // area.
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(canvasHeight)
            .background(Color.Gray)
            .clipToBounds()
            .pointerInput(true, onDragSigning),
        onDraw = {
            // Nothing is drawn until the first touch has set a position
            if (currentPosition != Offset.Unspecified) {
                drawPath(
                    path = path,
                    color = Color.Black,
                    style = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round)
                )
            }
        }
    )
}

@Composable
private fun ClearableOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    leadingIconRes: DrawableResource,
    leadingIconContentDescription: String? = null,
    modifier: Modifier = Modifier
) {

    // The caller's modifier is applied before fillMaxWidth and the 16 by 8 dp padding, so any
    // caller padding adds to that padding rather than replacing it.
    val shape = RoundedCornerShape(12.dp)
    val colors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = MaterialTheme.colorScheme.primary,
        unfocusedBorderColor = Color.Gray,
        cursorColor = MaterialTheme.colorScheme.primary
    )

    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        label = { Text(label) },
        leadingIcon = {
            Icon(
                painter = painterResource(leadingIconRes),
                contentDescription = leadingIconContentDescription
            )
        },
        trailingIcon = {
            if (value.isNotEmpty()) {
                // Clearing goes through onValueChange just like typing, so the hoisted state stays
                // the only holder of the text; the button disappears once the value is empty.
                IconButton(onClick = { onValueChange("") }) {
                    clearIcon()
                }
            }
        },
        shape = shape,
        colors = colors
    )
}

@Composable
fun SigPersName(sigPersNameFieldValue: MutableState<String>) {
    val label = stringResource(Res.string.sigPersName_textfield_label)
    // Writes straight into the state owned by StopConfirmationUI, which reads it when confirm is
    // pressed.
    ClearableOutlinedTextField(
        value = sigPersNameFieldValue.value,
        onValueChange = { sigPersNameFieldValue.value = it },
        label = label,
        leadingIconRes = Res.drawable.ic_edit_24,
        leadingIconContentDescription = "Edit"
    )
}

@Composable
fun NoteField(noteFieldValue: MutableState<String>) {

    val label = stringResource(Res.string.remark_textfield_label)

    // The extra bottom padding sits outside the inner 8 dp vertical padding, giving 24 dp below
    // the remark field before the button row.
    ClearableOutlinedTextField(
        value = noteFieldValue.value,
        onValueChange = { noteFieldValue.value = it },
        label = label,
        leadingIconRes = Res.drawable.ic_note_add_24,
        leadingIconContentDescription = "note",
        modifier = Modifier.padding(bottom = 16.dp)
    )
}

/**
 * The helpers from here on wrap a single string or drawable resource; the icons pass a null
 * content description, so accessibility services treat them as decorative.
 */
@Composable
private fun topBarTitle() {
    Text(text = stringResource(Res.string.signature))
}

@Composable
private fun backIcon() {
    Icon(painter = painterResource(Res.drawable.ic_arrow_back_24), contentDescription = null)
}

/**
 * Shows the cancel string, but it labels the button that resets the signature.
 */
@Composable
private fun resetButtonContent() {
    Text(text = stringResource(Res.string.cancel))
}

@Composable
private fun confirmButtonContent() {
    Text(text = stringResource(Res.string.complete))
}

@Composable
private fun clearIcon() {
    Icon(painter = painterResource(Res.drawable.ic_close_24), contentDescription = null)
}
