/*
 * Returns a callback that finishes the hosting activity, kept per activity, and does nothing when
 * no activity is present.
 */
package ru.pelberia.delightsqlviewer.feature.table.presentation

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun screenCloser(): () -> Unit {
    val activity = LocalActivity.current
    return remember(activity) {
        {
            activity?.finish()
        }
    }
}
