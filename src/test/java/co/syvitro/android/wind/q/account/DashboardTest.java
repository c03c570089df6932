package co.syvitro.android.wind.q.account;

import org.junit.Test;

public class DashboardTest extends SignedInTest {

    @Test
    public void dashboardShowsTheAccount() {
        signIn();
        System.out.println(texts());
    }
}
