/*
 * Declares a subtype of EnvironmentProvider that adds no members, so implementers supply only
 * sqlDriver.
 */
package ru.pelberia.delightsqlviewer

interface DesktopEnvironmentProvider : EnvironmentProvider
