/*
 * Stores queued byte payloads in a tape QueueFile named profileQueue in the app's private SeldeLix
 * directory, and keeps an in-memory count beside it. Entries are added at the tail, read in
 * insertion order and removed from the head. Any IOException discards the whole file through
 * resetQueue and sets the count to zero.
 */
package com.seldelix.gatewayimpl

import sdk.core.gateway.EventQueueStore
import android.content.Context
import com.google.android.gms.common.util.IOUtils
import com.squareup.tape.QueueFile
import java.io.File
import java.io.IOException
import java.io.InputStream

class ProfileQueueBuffer(private val context: Context) : EventQueueStore {
    private var size = 0
    private lateinit var queueFile: QueueFile

  init {
    try {
      queueFile = QueueFile(queueFile())
      size = queueFile.size()
    } catch (e: IOException) {
      e.printStackTrace()
      // A file that cannot be opened is deleted and recreated empty, so the entries stored in it
      // are lost.
      resetQueue()
    }
  }

  private fun queueFile(): File {
    return File(queueDirectory(), "profileQueue")
  }

    private fun queueDirectory(): File {
        return context.getDir("SeldeLix", Context.MODE_PRIVATE)
    }

  private fun readEntry(entries: ArrayList<ByteArray>, `in`: InputStream) {
    size++
    val entry = IOUtils.readInputStreamFully(`in`)
    entries.add(entry)
  }

  private fun deleteQueueFile() = queueFile().also { queueFile ->
    if (queueFile.exists()) queueFile.delete()
  }

  private fun resetQueue() {
    deleteQueueFile()
    queueFile = QueueFile(queueFile())
    size = 0
  }

  override fun getEventCount() = size


  override fun addEvent(byteArray: ByteArray) {
    try {
      size++
      queueFile.add(byteArray)
    } catch (ex: IOException) {
      ex.printStackTrace()
      resetQueue()
    }
  }


  override fun removeEvents(numberOfEvents: Int) {
    if (numberOfEvents > 0) try {
      // Removal starts at the head, so removeEvents(3) drops the three oldest entries.
      for (`i` in 1..numberOfEvents) {
        removeFirst()
      }
    } catch (ex: IOException) {
      ex.printStackTrace()
      resetQueue()
    }
  }

  override fun getEvents(): ArrayList<ByteArray> {
    // The count is rebuilt from scratch: readEntry adds one for each element read, so after a full
    // pass it equals the queue length.
    size = 0
    var entries = ArrayList<ByteArray>()
    try {
      queueFile.forEach { `in`, _ ->
        (`in`).run {
          readEntry(entries, `in`)
        }
      }
    } catch (ex: IOException) {
      ex.printStackTrace()
      entries.clear()
      resetQueue()
    }
    return entries
  }

  private fun removeFirst() {
    queueFile.remove()
    size--
  }

}
