package com.alvarel.caterpillar.analytics

import android.content.Context

/**
 * Handed to the analytics with the app's context; the sync itself is WorkManager's.
 */
class AlarmScheduler(private val context: Context)
