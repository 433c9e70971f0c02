/*
 * Contract between the table list screen and its logic: state to render plus the click handler.
 */
package ru.pelberia.delightsqlviewer.feature.table.presentation

import com.arkivanov.decompose.value.Value
import ru.pelberia.delightsqlviewer.core.component.Component

internal interface TablesListComponent : Component {

    val model: Value<TablesListState>

    fun onListItemClicked(table: String)
}
