package de.tormetra.widrive.app.android

import android.app.Activity
import android.nfc.NfcAdapter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.io.bytestring.ByteString
import kotlinx.io.bytestring.toHexString

private val flags = 31

/**
 * Emits each scanned tag ID as a hex string. Without an NFC adapter, the flow completes at once.
 */
fun Activity.nfcMessageFlow(): Flow<String> =
    NfcAdapter.getDefaultAdapter(this)?.run {
        callbackFlow<String> {
            val rc = NfcAdapter.ReaderCallback {
                it.id?.takeUnless(ByteArray::isEmpty)?.let(::ByteString)?.toHexString()
                    ?.let(this::trySendBlocking)
            }

            enableReaderMode(this@nfcMessageFlow, rc, flags, null)

            awaitClose {
                // Reader mode is disabled only while the activity has not been destroyed.
                when(this@nfcMessageFlow.isDestroyed) {
                    false -> disableReaderMode(this@nfcMessageFlow)
                    else -> {}
                }
            }
        }
    } ?: emptyFlow()
