package ru.pelberia.delightsqlviewer.core.component

/** Marks the viewer's Decompose components. */
interface Component
