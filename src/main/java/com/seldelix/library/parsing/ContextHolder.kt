/*
 * A Dagger-injectable class that keeps the given Context in a private field.
 */
package com.seldelix.library.parsing

import android.content.Context
import javax.inject.Inject

class ContextHolder @Inject constructor(private val context: Context)
