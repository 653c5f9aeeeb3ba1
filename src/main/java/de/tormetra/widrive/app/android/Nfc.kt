/*
 * Exposes the ids of scanned NFC tags as lowercase hex strings through the adapter's reader mode.
 * It returns an empty flow on devices without an NFC adapter. Each collection turns reader mode
 * on, and cancelling the collection turns it off again while the activity is still alive.
 */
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

/**
 * Lets reader mode poll every listed tag technology, including NFC barcodes.
 */
private val flags = NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_NFC_F or
    NfcAdapter.FLAG_READER_NFC_V or NfcAdapter.FLAG_READER_NFC_BARCODE

fun Activity.nfcMessageFlow(): Flow<String> =
    NfcAdapter.getDefaultAdapter(this)?.run {
        callbackFlow<String> {
            val readerCallback = NfcAdapter.ReaderCallback {
                // Tags whose id is null or empty are dropped. Otherwise the bytes are hex-encoded,
                // for example 0x04 0xA1 becomes "04a1". trySendBlocking makes the NFC callback
                // thread wait while the channel buffer is full.
                it.id?.takeUnless(ByteArray::isEmpty)?.let(::ByteString)?.toHexString()
                    ?.let(this::trySendBlocking)
            }

            enableReaderMode(this@nfcMessageFlow, readerCallback, flags, null)

            awaitClose {
                // Reader mode is disabled only while the activity is not yet destroyed.
                when(this@nfcMessageFlow.isDestroyed) {
                    false -> disableReaderMode(this@nfcMessageFlow)
                    else -> {}
                }
            }
        }
    } ?: emptyFlow()
