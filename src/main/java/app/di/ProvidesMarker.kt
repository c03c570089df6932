/*
 * Declares an empty marker interface; having no members, it only tags types.
 */
package app.di

interface ProvidesMarker
