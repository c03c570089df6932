/*
 * Declares a response type that adds no members of its own to WModel.
 */
package co.syvitro.android.wind.common.model

class GenericResponse : WModel()
