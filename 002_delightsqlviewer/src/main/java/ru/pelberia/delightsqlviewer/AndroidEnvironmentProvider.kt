package ru.pelberia.delightsqlviewer

import android.content.Context
import ru.pelberia.delightsqlviewer.core.EnvironmentProvider

/**
 * Provides access to necessary data.
 */
interface AndroidEnvironmentProvider : EnvironmentProvider<Any?> {

    /**
     * @return instance of context
     */
    val context: Context
}
