package ru.pelberia.delightsqlviewer.adapter.room

import ru.pelberia.delightsqlviewer.AndroidEnvironmentProvider

/**
 * Environment provider for the Room adapter.
 */
abstract class RoomEnvironmentProvider : AndroidEnvironmentProvider {
}
