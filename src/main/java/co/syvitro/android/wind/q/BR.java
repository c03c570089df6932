/*
 * Fixed integer ids that the binding classes pass as plain literals to setVariable and
 * notifyPropertyChanged. For example, FDashboardBindingImpl matches 44, 53, 52, 26 and 10 against
 * the names below.
 */
package co.syvitro.android.wind.q;

/**
 * Integer ids for the bindable properties of the app's layouts, as the binding classes and
 * DataBinderMapperImpl use them. _all (0) refers to every property at once; the rest follow in
 * alphabetical order of name.
 */
public class BR {
  /**
   * FDashboardBindingImpl.onChangeAccountPickerL treats field id 0 as a change to the whole
   * included binding and marks it dirty.
   */
  public static final int _all = 0;

  /**
   * Because the ids follow name order, adding a name shifts every later id, and every literal copy
   * in the binding classes must shift with it.
   */
  public static final int accountsCount = 1;

  public static final int balanceSummary = 2;

  public static final int completed = 3;

  public static final int data = 4;

  public static final int disabled = 5;

  public static final int duration = 6;

  public static final int durationDetails = 7;

  public static final int eligible = 8;

  public static final int enabled = 9;

  /**
   * The dashboard accepts error as variable 10 but binds it to no view.
   */
  public static final int error = 10;

  public static final int hasCoordinates = 11;

  public static final int hasDownload = 12;

  public static final int hasFinished = 13;

  public static final int hasLocalTime = 14;

  public static final int hasPing = 15;

  public static final int hasTerms = 16;

  public static final int hasTopupError = 17;

  public static final int hasType = 18;

  public static final int hasUpload = 19;

  public static final int hint = 20;

  public static final int icon = 21;

  public static final int image = 22;

  public static final int image1 = 23;

  public static final int image2 = 24;

  public static final int image3 = 25;

  /**
   * Dashboard variable 26: the unread message count shown in the notifications counter.
   */
  public static final int inboxUnread = 26;

  public static final int info = 27;

  public static final int isActive = 28;

  public static final int isDisabled = 29;

  public static final int isTopupEnabled = 30;

  public static final int item = 31;

  public static final int langImage = 32;

  public static final int loading = 33;

  public static final int loadingSecondary = 34;

  public static final int location = 35;

  public static final int locationPermission = 36;

  public static final int message = 37;

  public static final int mode = 38;

  public static final int myLocation = 39;

  public static final int name = 40;

  public static final int network = 41;

  public static final int networkTechnology = 42;

  public static final int notifications = 43;

  /**
   * Id 44, the single click listener that the dashboard hands to its icons, support button and
   * account picker.
   */
  public static final int onClickListener = 44;

  public static final int operator = 45;

  public static final int pending = 46;

  public static final int phoneStatePermission = 47;

  public static final int placeholder = 48;

  public static final int price = 49;

  public static final int rowTitle = 50;

  public static final int showSettings = 51;

  /**
   * Ids 52 and 53 are the dashboard's campaign product count and speed test count, each of which
   * decides whether an icon is visible.
   */
  public static final int siebelCampaigns = 52;

  public static final int speedTests = 53;

  public static final int status = 54;

  public static final int step = 55;

  public static final int subtitle = 56;

  public static final int subtitle1 = 57;

  public static final int subtitle2 = 58;

  public static final int subtitle3 = 59;

  public static final int t1 = 60;

  public static final int tag = 61;

  public static final int technology = 62;

  public static final int title = 63;

  public static final int title1 = 64;

  public static final int title2 = 65;

  public static final int title3 = 66;

  public static final int type = 67;

  public static final int user = 68;

  public static final int wifi = 69;
}
