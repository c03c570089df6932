/*
 * When run, builds a User whose user name, MSISDN and encrypted MSISDN all hold one fixed string,
 * then deletes it through the configuration DAO.
 */
package app.res

import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.MainApplication

class UserSeeder :Runnable{
    val appComponent: MainApplication

    constructor(appComponent: MainApplication) {
        this.appComponent = appComponent
    }

    override fun run() {
        val dao2 = appComponent.database.configurationDao()
        val eee = User()
        eee.userName = "AHRG#&YB#FBHILHN"
        eee.msisdn = "AHRG#&YB#FBHILHN"
        eee.encryptedMSISDN = "AHRG#&YB#FBHILHN"
        dao2.delete(eee)

    }

}
