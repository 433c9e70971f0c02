/*
 * Queries the shared driver for user table names on creation and publishes each result as
 * observable state, recording a failure's text as the error; list clicks go straight to the
 * parent's callback.
 */
package ru.pelberia.delightsqlviewer.feature.table.presentation

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelberia.delightsqlviewer.DelightSqlViewer
import ru.pelberia.delightsqlviewer.core.mapper.StringSqlMapper

internal class DefaultTablesListComponent(
    componentContext: ComponentContext,
    private val listItemClicked: (String) -> Unit
) : TablesListComponent, ComponentContext by componentContext {

    /**
     * Only this component writes the state; the view reads it through the read-only model.
     */
    private val _model = MutableValue(TablesListState())
    override val model: Value<TablesListState> = _model

    init {
        // Only user tables; SQLite, Android and Room service tables are left out
        val sql = "SELECT name FROM sqlite_master WHERE type='table' AND name NOT IN " +
                "('sqlite_sequence', 'sqlite_stat1', 'sqlite_stat4', 'android_metadata', 'room_master_table');"
        // Collected in a lifecycle-bound scope, so it stops when the component is destroyed; after
        // an error the flow ends but earlier tables stay.
        DelightSqlViewer.driver.query(sql, StringSqlMapper())
            .onEach { list ->
                _model.value = _model.value.copy(
                    tables = list
                )
            }
            .catch { t ->
                _model.value = _model.value.copy(
                    error = t.toString()
                )
            }
            .launchIn(coroutineScope())
    }

    override fun onListItemClicked(table: String) {
        listItemClicked(table)
    }
}
