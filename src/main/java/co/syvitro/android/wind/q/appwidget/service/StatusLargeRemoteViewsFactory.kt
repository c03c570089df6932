/*
 * Supplies the rows of a large status app widget's list, where each row shows one balance entry
 * with an icon, a destination name, the remaining amount and the nearest expiry. onCreate reads
 * which line to show from the intent extras. onDataSetChanged loads the latest stored status for
 * that line and flattens its voice, messaging and internet balances into balanceDetailsItems.
 * getCount and getViewAt then read that list. The list is the only state shared between loading
 * and rendering, so rows show whatever the last successful refresh built.
 */
package co.syvitro.android.wind.q.appwidget.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import co.syvitro.android.wind.common.AppExecutors
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.model.BalanceDetailsItem
import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.common.util.BalanceFormatter
import co.syvitro.android.wind.common.util.DateHelper
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.util.helper.UserHelper

import javax.inject.Inject

class StatusLargeRemoteViewsFactory(val context: Context, val intent: Intent) : RemoteViewsService.RemoteViewsFactory {

    /**
     * onCreate sets at most one of encryptedMsisdn and account; the msisdn extra wins when both
     * are present.
     */
    private var encryptedMsisdn: String? = null
    private var account: String? = null
    /**
     * Replaced by a new list on each refresh that finds a status, and cleared in onDestroy.
     */
    private var balanceDetailsItems = ArrayList<BalanceDetailsItem>()

    @Inject
    lateinit var appExecutors: AppExecutors
    @Inject
    lateinit var database: WDatabase

    init {
        // Injection runs during construction, so appExecutors and database are set before any
        // callback.
        WApplication.applicationComponent.inject(this)
    }

    override fun onCreate() {
        // With neither extra present, both fields stay null and onDataSetChanged never loads rows.
        if (intent.hasExtra("appWidgetEncryptedMsisdn")) {
            encryptedMsisdn = intent.getStringExtra("appWidgetEncryptedMsisdn")
        } else if (intent.hasExtra("appWidgetAcount")) {
            account = intent.getStringExtra("appWidgetAcount")
        }
    }

    override fun onDestroy() {
        balanceDetailsItems.clear()
    }

    override fun getLoadingView(): RemoteViews {
        // The host shows this layout in place of rows that are not ready yet.
        return RemoteViews(context.packageName, R.layout.widget_status_large_loading)
    }

    override fun getViewAt(position: Int): RemoteViews {
        // position is expected to lie in 0 until getCount().
        val item = balanceDetailsItems[position]
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_status_large_item)
        // isVoice decides whether the amount texts below come from formattedValue or from
        // BalanceFormatter.
        var isVoice = false

        // set icons according to balance type
        remoteViews.setViewVisibility(R.id.widget_status_large_item_icon, View.VISIBLE)
        // Balance types other than 1, 2 and 3 leave the layout's own image in the icon view, and
        // isVoice stays false.
        when (item.balanceType) {
            1 // voice
            -> {
                remoteViews.setImageViewResource(R.id.widget_status_large_item_icon, R.drawable.ic_minutes_large)
                isVoice = true
            }
            2 // sms
            -> {
                remoteViews.setImageViewResource(R.id.widget_status_large_item_icon, R.drawable.ic_sms_large)
                isVoice = false
            }
            3 // data
            -> {
                remoteViews.setImageViewResource(R.id.widget_status_large_item_icon, R.drawable.ic_mb_large)
                isVoice = false
            }
        }

        // Balance:
        remoteViews.setViewVisibility(R.id.widget_status_large_item_balance_account_name, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.widget_status_large_item_balance_account_balance, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.widget_status_large_item_balance_account_expiring_balance, View.VISIBLE)
        remoteViews.setViewVisibility(R.id.widget_status_large_item_balance_account_expiring_date, View.VISIBLE)

        // balance may be null, so each use below guards it with ?. or a default of 0.
        val balance = item.balance
        // destination name, left empty for MB
        if (!TextUtils.isEmpty(balance?.destination)) {
            // A destination of exactly "MB" is blanked, and any other non-empty destination is
            // shown as is.
            if (balance!!.destination != "MB") {
                remoteViews.setTextViewText(R.id.widget_status_large_item_balance_account_name, balance.destination)
            } else {
                remoteViews.setTextViewText(R.id.widget_status_large_item_balance_account_name, "")
            }
        } else {
            remoteViews.setTextViewText(R.id.widget_status_large_item_balance_account_name, "")
        }

        // remaining balance, or unlimited
        if ((balance?.value ?: .0) > 0) {
            if (balance?.unlimited == false) {
                if (!isVoice) {
                    remoteViews.setTextViewText(
                        R.id.widget_status_large_item_balance_account_balance,
                        BalanceFormatter.formatData(balance?.value ?: .0, item.balance?.unitOfMeasurementSymbol, false)
                    )
                } else {
                    remoteViews.setTextViewText(
                        R.id.widget_status_large_item_balance_account_balance,
                        balance?.formattedValue
                    )
                }
            } else {
                remoteViews.setTextViewText(
                    R.id.widget_status_large_item_balance_account_balance,
                    context.getString(R.string.unlimited)
                )
            }
        } else {
            remoteViews.setTextViewText(R.id.widget_status_large_item_balance_account_balance, "")
        }

        // Both expiry texts are reset here. The branches below only fill the expiring balance
        // text, so the expiring date view is never given text by this method.
        remoteViews.setTextViewText(R.id.widget_status_large_item_balance_account_expiring_balance, "")
        remoteViews.setTextViewText(R.id.widget_status_large_item_balance_account_expiring_date, "")

        // closest expiring amount followed by its expiry date
        if (balance?.unlimited == false) {
            val closestExpireInfo = item.closestExpirationInfo
            if (closestExpireInfo != null) {
                // A missing expiring value counts as 0, which passes the check below and is still
                // rendered with its date.
                val expiringValue = closestExpireInfo.value ?: .0
                if (expiringValue >= 0) {
                    val text: String

                    if (!isVoice) {
                        val amount =
                            BalanceFormatter.formatData(expiringValue, closestExpireInfo.unitOfMeasurementSymbol, false)
                                .toString()
                        val expireOn = String.format(
                                context.getString(R.string.expire_on),
                                DateHelper.formatGenericDate(closestExpireInfo.expiryDate)
                        )
                        // The amount and the expire_on text, filled with the formatted date, are
                        // joined by one space.
                        text = "$amount $expireOn"
                    } else {
                        val formatted = closestExpireInfo.formattedValue
                        val expireOn = String.format(
                                context.getString(R.string.expire_on),
                                DateHelper.formatGenericDate(closestExpireInfo.expiryDate)
                        )
                        text = "$formatted $expireOn"
                    }
                    remoteViews.setTextViewText(R.id.widget_status_large_item_balance_account_expiring_balance, text)
                } else {
                    // Negative expiring values show no expiry text.
                    remoteViews.setTextViewText(R.id.widget_status_large_item_balance_account_expiring_balance, "")
                }
            }
        } else {
            val expireOn = String.format(
                    context.getString(R.string.expire_on),
                    DateHelper.formatGenericDate(balance?.expiryDate)
            )
            remoteViews.setTextViewText(R.id.widget_status_large_item_balance_account_expiring_balance, expireOn)
        }

        return remoteViews
    }

    override fun getCount(): Int {
        return balanceDetailsItems.size
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so with hasStableIds true an id follows the row index, not the item.
        return position.toLong()
    }

    override fun getViewTypeCount(): Int {
        // Every row uses the single widget_status_large_item layout.
        return 1
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun onDataSetChanged() {
        // When only account was set or no status is found, the previous list is kept unchanged.
        if (encryptedMsisdn != null) {
            val status = UserHelper.getLatestStatus(context, encryptedMsisdn!!)
            if (status != null) {
                // A fresh list replaces the old one before filtering, so a status with no matching
                // balances yields zero rows.
                balanceDetailsItems = arrayListOf()
                val statusBalances = status.statusBalanceList
                // A null balance list counts as size 0.
                if (statusBalances?.size?:0 > 0) {
                    statusBalances?.filter {
                        // Only voice, messaging and internet balances become rows, and all other
                        // types are dropped.
                        it.type == Status.TYPE_VOICE || it.type == Status.TYPE_MESSAGING || it.type == Status.TYPE_INTERNET
                    }?.let { filtered ->
                        if (!filtered.isEmpty()) {
                            filtered.indices
                                    .forEach { i ->
                                        try {
                                            // Each filtered balance adds all of its detail items
                                            // in order. An exception from one is printed and
                                            // skipped, so the remaining balances still load.
                                            balanceDetailsItems.addAll(filtered[i].balanceDetailsItem)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                        }
                    }
                }
            }
        }
    }
}
