package co.syvitro.android.wind.common.io.network
