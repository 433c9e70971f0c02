/*
 * Screen state that starts with no tables and no error until the query reports.
 */
package ru.pelberia.delightsqlviewer.feature.table.presentation

internal data class TablesListState(
    val tables: List<String> = emptyList(),
    val error: String? = null
)
