package ru.pelberia.delightsqlviewer

import android.content.Context

/**
 * Provides access to necessary data.
 */
interface AndroidEnvironmentProvider : EnvironmentProvider {

    /**
     * @return instance of context
     */
    val context: Context
}
