/*
 * Supplies a collection widget's rows with balance details for one subscriber. onCreate reads the
 * encrypted identifier from the launching intent. onDataSetChanged loads the latest status JSON
 * stored under that identifier in shared preferences, keeps balances of types 1 to 3 and flattens
 * their detail items into balanceDetailsItems. getCount and getViewAt then read that list, one row
 * per item, and onDestroy clears it. Without an identifier or a parsed status the list keeps its
 * previous contents, empty at first.
 */
package app.widget.status.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.threading.AppExecutors
import app.di.AppComponent
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.model.BalanceDetailsItem
import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.common.model.local.StatusBalance
import co.syvitro.android.wind.q.R
import l.k.d.l_2
import shared.format.WUtils

class StatusRemoteViewsFactory(val context: Context, val intent: Intent) : RemoteViewsService
                                                                .RemoteViewsFactory {

    // Set only from the appWidgetEncryptedMsisdn extra; while null, onDataSetChanged leaves the
    // rows untouched.
    var encryptedMsisdn: String? = null
    // Rows shown by the widget, in the order the balances and their details appear in the stored
    // status.
    var balanceDetailsItems: ArrayList<BalanceDetailsItem> = ArrayList()

    init {
        val applicationComponent = WApplication.ComponentHolder.applicationComponent as AppComponent
        val wDatabase: WDatabase = applicationComponent.databaseProvider.get()
        val appExecutors: AppExecutors = applicationComponent.cacheProvider.get()
    }

    override fun onCreate() {
        if (intent.hasExtra("appWidgetEncryptedMsisdn")) {
            encryptedMsisdn = intent.getStringExtra("appWidgetEncryptedMsisdn")
        } else if (intent.hasExtra("appWidgetAcount")) {
            intent.getStringExtra("appWidgetAcount")
        }
    }

    override fun onDataSetChanged() {
        if (encryptedMsisdn != null) {
            val prefs = context.getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE)
            // The key is the identifier followed by _latest_status; a missing entry gives null.
            val statusString: String? = prefs.getString("${encryptedMsisdn}_latest_status", null)

            val builder = l_2()
            builder.j = true
            val status = builder.a().b(statusString, Status::class.java)

            // When no Status comes back, the rows from the last refresh stay in place.
            if (status != null) {

                // A new list on each successful parse, so repeated refreshes never append
                // duplicate rows.
                this.balanceDetailsItems = ArrayList()

                val balances = status.statusBalanceList

                if (balances != null && balances.size > 0) {
                    val validBalances = mutableListOf<StatusBalance>()

                    // keep only minutes (1), SMS (2) and internet (3) balances
                    for (balance in balances) {
                        val balanceType = balance.type
                        if (balanceType == 1
                                || balanceType == 2
                                || balanceType == 3) {
                            validBalances.add(balance)
                        }
                    }

                    // Each balance is added in its own try, so one whose details cannot be added
                    // is logged and skipped while the rest still appear.
                    if (validBalances.isNotEmpty()) {
                        val iSize = validBalances.size
                        for (i in 0 until iSize) {
                            try {
                                val balance = validBalances[i]
                                this.balanceDetailsItems.addAll(balance.balanceDetailsItem)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

            }

        }
    }

    override fun onDestroy() {
        this.balanceDetailsItems.clear()
    }

    override fun getCount(): Int {
        return balanceDetailsItems.size
    }

    // position must be below getCount; rows follow the list order built in onDataSetChanged.
    override fun getViewAt(position: Int): RemoteViews? {
        // get the status balance item
        val statusBalanceItem = balanceDetailsItems[position]

        val rvLayout = R.layout.widget_status_large_item
        val rv = RemoteViews(context.packageName, rvLayout)
        rv.setViewVisibility(R.id.widget_status_large_item_icon, View.VISIBLE)
        val balanceType: Int = statusBalanceItem.balanceType
        // Minutes rows show the item's preformatted value, while SMS and internet rows pass the
        // raw value and unit symbol to WUtils.formatBalance.
        var isMinutes: Boolean = false
        if (balanceType == 1) {
            isMinutes = true
            rv.setImageViewResource(R.id.widget_status_large_item_icon, R.drawable.ic_minutes_large)
        } else if (balanceType == 2) {
            rv.setImageViewResource(R.id.widget_status_large_item_icon, R.drawable.ic_sms_large)
        } else if (balanceType == 3) {
            rv.setImageViewResource(R.id.widget_status_large_item_icon, R.drawable.ic_mb_large)
        }

        rv.setViewVisibility(R.id.widget_status_large_item_balance_account_name, View.VISIBLE)
        rv.setViewVisibility(R.id.widget_status_large_item_balance_account_balance, View.VISIBLE)
        rv.setViewVisibility(R.id.widget_status_large_item_balance_account_expiring_balance, View.VISIBLE)
        rv.setViewVisibility(R.id.widget_status_large_item_balance_account_expiring_date, View.VISIBLE)

        // handle the balance info
        // handle balance
        val balance = statusBalanceItem.balance
        // A null or empty destination, or the destination MB, leaves the name blank; any other
        // destination is shown as-is.
        if (!TextUtils.isEmpty(balance?.destination)) {
            if (("MB" == balance?.destination)) {
                rv.setTextViewText(R.id.widget_status_large_item_balance_account_name, "")
            } else {
                rv.setTextViewText(R.id.widget_status_large_item_balance_account_name, balance?.destination)
            }
        } else {
            rv.setTextViewText(R.id.widget_status_large_item_balance_account_name, "")
        }

        // A null balance or value, zero or negative shows an empty balance.
        if (balance?.value != null && balance.value > 0) {
            // Only an explicit false counts as limited: a value of 5.0 with unlimited null shows
            // the unlimited text.
            if (balance.unlimited == false) {
                if (!isMinutes) {
                    rv.setTextViewText(R.id.widget_status_large_item_balance_account_balance,
                        WUtils.formatBalance(balance.value,
                            balance.unitOfMeasurementSymbol, false))
                } else {
                    rv.setTextViewText(R.id.widget_status_large_item_balance_account_balance, balance.formattedValue)
                }
            } else {
                rv.setTextViewText(R.id.widget_status_large_item_balance_account_balance,
                    context.getString(R.string.unlimited))
            }
        } else {
            rv.setTextViewText(R.id.widget_status_large_item_balance_account_balance, "")
        }

        // Expiry fields start blank and stay blank unless a branch below fills them.
        rv.setTextViewText(R.id.widget_status_large_item_balance_account_expiring_balance, "")
        rv.setTextViewText(R.id.widget_status_large_item_balance_account_expiring_date, "")

        // Limited balances show their closest expiring amount; when unlimited is true or null, or
        // the balance is null, the expire-on text uses the balance's own expiry date instead.
        if (balance?.unlimited == false) {
            if (statusBalanceItem.closestExpirationInfo != null) {
                // handle expiring balance
                var closestExpBalance = statusBalanceItem.closestExpirationInfo!!
                // A null expiring value counts as 0.0, so it still shows as a zero amount; only a
                // negative value blanks the field.
                if ((closestExpBalance.value ?: 0.0) >= 0) {
                    var stringBuilder = StringBuilder()
                    if (!isMinutes) {
                        stringBuilder.append(WUtils.formatBalance(closestExpBalance.value ?: 0.0,
                            closestExpBalance.unitOfMeasurementSymbol, false).toString())

                        stringBuilder.append(" ")
                            .append(String.format(context.getString(R.string.expire_on),
                                WUtils.formatDate(closestExpBalance.expiryDate)))
                    } else {
                        // Minutes use the preformatted expiring value, followed by the expire-on
                        // text with the formatted date.
                        stringBuilder.append(closestExpBalance.formattedValue)
                            .append(" ")
                            .append(String.format(context.getString(R.string.expire_on),
                                WUtils.formatDate(closestExpBalance.expiryDate)))
                    }
                    rv.setTextViewText(R.id.widget_status_large_item_balance_account_expiring_balance,
                        stringBuilder.toString())
                } else {
                    rv.setTextViewText(R.id.widget_status_large_item_balance_account_expiring_balance, "")
                }
            }
        } else {
            val strUtlimitedIsValidOn = String.format(context.getString(R.string.expire_on),
                WUtils.formatDate(balance?.expiryDate))
            rv.setTextViewText(R.id.widget_status_large_item_balance_account_expiring_balance, strUtlimitedIsValidOn)
        }

        return rv
    }

    override fun getLoadingView(): RemoteViews? {
        // Shown in place of a row until getViewAt returns it.
        return RemoteViews(context.packageName, R.layout.widget_status_large_loading)
    }

    // Every row uses the same widget_status_large_item layout.
    override fun getViewTypeCount(): Int {
        return 1
    }

    // Ids are the row positions, which hasStableIds reports as stable.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

}
