package app.di

import android.content.Context
import core.Serializer

/**
 * The local cache.
 */
class LocalCacheImpl(val context: Context) : Serializer
