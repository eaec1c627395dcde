/*
 * Writes one encoded user profile per project code to app-private storage and reads it back.
 * saveProfile encodes the profile with the injected EventCodec and replaces the file's bytes,
 * reporting success as a Boolean. loadProfile reads the whole file and decodes it into a builder
 * wrapped in a ResponseModel, returning any exception instead of throwing it. Both methods build
 * the same path from getProjectDirectory and getProfileFileName, so changing either one moves
 * where existing profiles are looked for.
 */
package com.seldelix.gatewayimpl

import seldelix.event.UserProfile
import app.platform.model.ResponseModel
import sdk.core.gateway.EventCodec
import sdk.core.gateway.ProfileStore
import android.content.Context
import io.reactivex.Scheduler
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile

/**
 * Keeps one profile file per project at filesDir/SeldeLix/Profile/<projectCode>/Profile.
 */
class FileUserProfileStore(
    private val context: Context,
    private val userProfileBufferGateway: EventCodec,
    private val backgroundThreadScheduler: Scheduler
) : ProfileStore {



    override fun saveProfile(projectCode: String, userProfile: UserProfile): Boolean {
        try {
            // The project code becomes a path segment, so code "abc" maps to SeldeLix/Profile/abc
            // under filesDir, and a code that contains slashes produces nested folders.
            val projectDir = File(context.filesDir, getProjectDirectory(projectCode))

            //if not present, create directory
            if (!projectDir.exists()) {
                projectDir.mkdirs()
            }

            //get profile file
            val profileFileName = getProfileFileName()
            val profileFile = File(projectDir, profileFileName)

            //create file if it doesn't exists
            if (!profileFile.exists()) {
                profileFile.createNewFile()
            }

            // FileOutputStream without append truncates the file, so each save replaces the
            // previous profile instead of adding to it.
            val fileOutputStream =
                FileOutputStream(profileFile)
            try {
                fileOutputStream
                    .write(userProfileBufferGateway.encode(userProfile))
            } catch (e: Exception) {
                // a failed write is passed on, so it is not reported as saved
                throw e
            } finally {
                try {
                    // Errors while flushing or closing are only printed, so they never change the
                    // returned result.
                    fileOutputStream.flush()
                    fileOutputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // Returns false when creating the folder, the file or the stream, or encoding or writing, throws.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    override fun loadProfile(projectCode: String): ResponseModel<UserProfile.Builder> {
        return try {
            val projectDirectory = File(context.filesDir, getProjectDirectory(projectCode))
            val profileFileName = getProfileFileName()
            val file = File(projectDirectory, profileFileName)

            if (file.exists()) {
                val randomAccessFile = RandomAccessFile(file, "r")
                // The whole file is read into one array sized from its length, so an empty file
                // gives an empty array to decode.
                val bytes = ByteArray(randomAccessFile.length().toInt())
                randomAccessFile.readFully(bytes)
                randomAccessFile.close()
                ResponseModel.create(true, userProfileBufferGateway.decode(bytes), null)
            } else {
                // A missing file gives a failure result carrying ProfileEmptyException, so callers
                // can tell "no profile yet" apart from an I/O or decoding error, which the catch
                // below returns.
                ResponseModel.create(
                    false, null, ProfileEmptyException(
                        "no user profile found for $projectCode."
                    )
                )
            }

        } catch (e: Exception) {
            ResponseModel.create(false, null, e)
        }
    }


    //return the project directory location
    private fun getProjectDirectory(projectCode: String): String {
        val locationBuilder = StringBuilder()
            .append("SeldeLix")
            .append("/")
            .append("Profile")
            .append("/")
            .append(projectCode)
        return locationBuilder.toString()
    }


    private fun getProfileFileName(): String {
        return "Profile"
    }
}
