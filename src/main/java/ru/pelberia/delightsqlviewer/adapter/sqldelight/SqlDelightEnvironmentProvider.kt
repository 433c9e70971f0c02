package ru.pelberia.delightsqlviewer.adapter.sqldelight

import ru.pelberia.delightsqlviewer.AndroidEnvironmentProvider

/**
 * Environment provider for the SQLDelight adapter.
 */
abstract class SqlDelightEnvironmentProvider : AndroidEnvironmentProvider {
}
