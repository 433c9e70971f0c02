/*
 * Declares a contract with one read-only sqlDriver property typed Any, so callers must cast it
 * before use.
 */
package ru.pelberia.delightsqlviewer

interface EnvironmentProvider {
    val sqlDriver: Any
}
