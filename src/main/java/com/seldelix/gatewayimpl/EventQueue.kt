/*
 * Keeps a disk-backed first-in, first-out store of serialized events in a tape QueueFile under the
 * app's private directory. The store is capped at MAX_ENTRIES by dropping the oldest entry.
 * entryCount mirrors the file's size in memory: init seeds it from the file, add and remove adjust
 * it, and getEvents recounts it while reading. getEvents reads entries without removing them;
 * removeEvents takes entries off the head. On a caught failure, the file is deleted and replaced
 * with an empty one, so every queued event is lost.
 */
package com.seldelix.gatewayimpl

import android.content.Context
import com.google.android.gms.common.util.IOUtils
import com.squareup.tape.QueueFile
import sdk.core.gateway.EventQueueGateway
import java.io.File
import java.io.IOException
import java.io.InputStream

class EventQueue constructor(private val context: Context) : EventQueueGateway {

    private lateinit var queueFile: QueueFile
    /**
     * In-memory count used for the cap check and for getEventCount; it has to stay equal to
     * queueFile.size() for the cap to work.
     */
    private var entryCount = 0

    init {
        try {
            queueFile = QueueFile(getQueueFileHandle())
            entryCount = getFileSize()
        } catch (e: IOException) {
            e.printStackTrace()
            // An unreadable file is discarded. If creating the replacement also throws, that
            // exception escapes the constructor.
            resetQueue()
        } catch (e: Exception) {
            e.printStackTrace()
            resetQueue()
        }
    }

    override fun getEventCount(): Int = entryCount

    override fun addEvent(byteArray: ByteArray) {
        try {
            // The equality check holds the cap only while the count matches the file. Example: at
            // 1000 entries the oldest is removed, giving 999, then the new event is added, giving
            // 1000 again.
            if (entryCount == MAX_ENTRIES) {
                removeFirstEntry()
            }
            // The count is raised before add. If add throws, resetQueue sets it back to zero along
            // with the emptied file.
            entryCount++
            queueFile.add(byteArray)
        } catch (e: IOException) {
            e.printStackTrace()
            resetQueue()
        }
    }

    override fun removeEvents(count: Int) {
        if (count > 0) {
            try {
                // A failure partway through resets the whole queue instead of leaving a partial
                // removal.
                for (i in 1..count) {
                    removeFirstEntry()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                resetQueue()
            } catch (e: Exception) {
                e.printStackTrace()
                resetQueue()
            }

        }
    }

    override fun getEvents(): ArrayList<ByteArray> {
        // Zeroed here, then raised once per element by readEntry, so after a full read it equals
        // the number of entries returned.
        entryCount = 0
        val list = ArrayList<ByteArray>()
        try {
            // Reads every stored element into memory without removing it; the file keeps them
            // until removeEvents is called.
            queueFile.forEach(QueueFile.ElementReader { inputStream, _ ->
                readEntry(list, inputStream)
            })
        } catch (e: IOException) {
            e.printStackTrace()
            list.clear()
            resetQueue()
        } catch (e: Exception) {
            e.printStackTrace()
            list.clear()
            resetQueue()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            list.clear()
            resetQueue()
        }
        return list
    }

    /**
     * Size reported by the file itself, not the cached count.
     */
    fun getFileSize(): Int {
        return queueFile.size()
    }

    /**
     * The QueueFile constructor creates the new file. An IOException from it is not caught here
     * and propagates out of whichever catch block called this method.
     */
    private fun resetQueue() {
        deleteQueueFile()
        queueFile = QueueFile(getQueueFileHandle())
        entryCount = 0
    }

    @Throws(IOException::class)
    private fun removeFirstEntry() {
        queueFile.remove()
        entryCount--
    }

    private fun getQueueFileHandle(): File = File(getQueueDirectory(), QUEUE_FILE_NAME)

    private fun deleteQueueFile() {
        val queueFileHandle = getQueueFileHandle()
        if (queueFileHandle.exists()) {
            queueFileHandle.delete()
        }
    }

    private fun getQueueDirectory(): File =
        context.getDir(QUEUE_DIR_NAME, Context.MODE_PRIVATE)

    @Throws(IOException::class)
    private fun readEntry(list: ArrayList<ByteArray>, inputStream: InputStream) {
        entryCount++
        val arr = IOUtils.readInputStreamFully(inputStream)
        list.add(arr)
    }

    companion object {

        /**
         * Once this many events are stored, each new event pushes out the oldest one.
         */
        private const val MAX_ENTRIES = 1000
        private const val QUEUE_DIR_NAME = "SeldeLix"
        private const val QUEUE_FILE_NAME = "events"

    }

}
