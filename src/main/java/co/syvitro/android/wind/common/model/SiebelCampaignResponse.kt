/*
 * An empty WModel subclass that adds no fields or behavior.
 */
package co.syvitro.android.wind.common.model

class SiebelCampaignResponse : WModel()
