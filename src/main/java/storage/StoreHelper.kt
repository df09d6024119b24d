package storage

import android.content.SharedPreferences

/** The push SDK's preference store. */
class StoreHelper(@JvmField val preferences: SharedPreferences)
