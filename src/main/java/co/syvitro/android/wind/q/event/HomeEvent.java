package co.syvitro.android.wind.q.event;

/**
 * Asks the home screen to select the bottom-navigation tab with the given menu item id.
 */
public class HomeEvent {
    private int tabId;

    public HomeEvent(int tabId) {
        this.tabId = tabId;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }
}
