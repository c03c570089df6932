/*
 * Turns an inflated layout's root view into the binding class that wraps it, and answers the
 * reverse name lookups for layouts and bindable properties. A caller passes a layout resource id
 * to getDataBinder, which maps it through INTERNAL_LAYOUT_ID_LOOKUP to a dense internal number
 * from 1 to 81. It then reads the root view's tag and hands both to one of two switch helpers,
 * chosen by which block of fifty the number falls in. Each helper checks that the tag string names
 * the layout it expects and builds that binding, throwing when it does not. Two nested classes
 * hold static tables for tag-to-layout-id and property-index-to-name lookups, and
 * collectDependencies lists three further mappers.
 */
package co.syvitro.android.wind.q;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.databinding.ActivityImageCropBindingImpl;
import co.syvitro.android.wind.q.databinding.ActivityStatusSmallWidgetBindingImpl;
import co.syvitro.android.wind.q.databinding.BsMapBindingImpl;
import co.syvitro.android.wind.q.databinding.FAboutBindingImpl;
import co.syvitro.android.wind.q.databinding.FAccountBindingImpl;
import co.syvitro.android.wind.q.databinding.FAccountLoginBindingImpl;
import co.syvitro.android.wind.q.databinding.FAccountSwitchBindingImpl;
import co.syvitro.android.wind.q.databinding.FBundlesBindingImpl;
import co.syvitro.android.wind.q.databinding.FBundlesGroupsBindingImpl;
import co.syvitro.android.wind.q.databinding.FBundlesPageBindingImpl;
import co.syvitro.android.wind.q.databinding.FChangeEmailBindingImpl;
import co.syvitro.android.wind.q.databinding.FChangePasswordBindingImpl;
import co.syvitro.android.wind.q.databinding.FChatBindingImpl;
import co.syvitro.android.wind.q.databinding.FCommunicationSettingsBindingImpl;
import co.syvitro.android.wind.q.databinding.FCountdownBindingImpl;
import co.syvitro.android.wind.q.databinding.FDashboardBindingImpl;
import co.syvitro.android.wind.q.databinding.FDialogBindingImpl;
import co.syvitro.android.wind.q.databinding.FDialogStrategyBindingImpl;
import co.syvitro.android.wind.q.databinding.FGenericInfoBindingImpl;
import co.syvitro.android.wind.q.databinding.FHomeBindingImpl;
import co.syvitro.android.wind.q.databinding.FInboxBindingImpl;
import co.syvitro.android.wind.q.databinding.FLoginBindingImpl;
import co.syvitro.android.wind.q.databinding.FNewsletterRegistrationBindingImpl;
import co.syvitro.android.wind.q.databinding.FOrderSimBindingImpl;
import co.syvitro.android.wind.q.databinding.FRecyclerviewBindingImpl;
import co.syvitro.android.wind.q.databinding.FReferAFriendBindingImpl;
import co.syvitro.android.wind.q.databinding.FRemindPasswordBindingImpl;
import co.syvitro.android.wind.q.databinding.FSiebelCampaignsBindingImpl;
import co.syvitro.android.wind.q.databinding.FSpeedTestDeviceCheckBindingImpl;
import co.syvitro.android.wind.q.databinding.FSpeedTestOneDeviceCheckBindingImpl;
import co.syvitro.android.wind.q.databinding.FSpeedTestOneMeasurementBindingImpl;
import co.syvitro.android.wind.q.databinding.FSpeedTestOneTermsBindingImpl;
import co.syvitro.android.wind.q.databinding.FSpeedTestScheduleBindingImpl;
import co.syvitro.android.wind.q.databinding.FSpeedTestTermsBindingImpl;
import co.syvitro.android.wind.q.databinding.FStatusBindingImpl;
import co.syvitro.android.wind.q.databinding.FStatusPageBindingImpl;
import co.syvitro.android.wind.q.databinding.FStoresBindingImpl;
import co.syvitro.android.wind.q.databinding.FStoresHmsBindingImpl;
import co.syvitro.android.wind.q.databinding.FTopupBindingImpl;
import co.syvitro.android.wind.q.databinding.FTopupCodeBindingImpl;
import co.syvitro.android.wind.q.databinding.FTopupPaypalBindingImpl;
import co.syvitro.android.wind.q.databinding.FWalkthroughBindingImpl;
import co.syvitro.android.wind.q.databinding.FWalkthroughsBindingImpl;
import co.syvitro.android.wind.q.databinding.FWebviewBindingImpl;
import co.syvitro.android.wind.q.databinding.IBundleBindingImpl;
import co.syvitro.android.wind.q.databinding.IBundlesGroupDetailsFooterBindingImpl;
import co.syvitro.android.wind.q.databinding.IBundlesGroupDetailsRowBindingImpl;
import co.syvitro.android.wind.q.databinding.IDashboardBindingImpl;
import co.syvitro.android.wind.q.databinding.IInboxBindingImpl;
import co.syvitro.android.wind.q.databinding.ILibraryBindingImpl;
import co.syvitro.android.wind.q.databinding.IProductBindingImpl;
import co.syvitro.android.wind.q.databinding.IProductDetailsRowBindingImpl;
import co.syvitro.android.wind.q.databinding.IRafIneligibleRowBindingImpl;
import co.syvitro.android.wind.q.databinding.IStatusDashboardBindingImpl;
import co.syvitro.android.wind.q.databinding.IStatusDetailsBindingImpl;
import co.syvitro.android.wind.q.databinding.IStatusDetailsBundlesBindingImpl;
import co.syvitro.android.wind.q.databinding.IStatusDetailsBundlesTitleBindingImpl;
import co.syvitro.android.wind.q.databinding.IStatusDetailsTitleBindingImpl;
import co.syvitro.android.wind.q.databinding.IStatusEmptyBindingImpl;
import co.syvitro.android.wind.q.databinding.ITestRunBindingImpl;
import co.syvitro.android.wind.q.databinding.ITopupAmountBindingImpl;
import co.syvitro.android.wind.q.databinding.ITopupCustomAmountBindingImpl;
import co.syvitro.android.wind.q.databinding.ITreatsNotificationBindingImpl;
import co.syvitro.android.wind.q.databinding.LAboutBindingImpl;
import co.syvitro.android.wind.q.databinding.LAccountPickerBindingImpl;
import co.syvitro.android.wind.q.databinding.LAccountSettingsBindingImpl;
import co.syvitro.android.wind.q.databinding.LButtonBindingImpl;
import co.syvitro.android.wind.q.databinding.LButtonBundlesBindingImpl;
import co.syvitro.android.wind.q.databinding.LButtonCircleBlueBindingImpl;
import co.syvitro.android.wind.q.databinding.LErrorBindingImpl;
import co.syvitro.android.wind.q.databinding.LSettingsBindingImpl;
import co.syvitro.android.wind.q.databinding.LStatusTileInfoBindingHdpiImpl;
import co.syvitro.android.wind.q.databinding.LStatusTileInfoBindingImpl;
import co.syvitro.android.wind.q.databinding.LStoresBindingImpl;
import co.syvitro.android.wind.q.databinding.LTermsItemBindingImpl;
import co.syvitro.android.wind.q.databinding.LToolbarBindingImpl;
import co.syvitro.android.wind.q.databinding.VHeaderTitleBindingImpl;
import co.syvitro.android.wind.q.databinding.VRefreshBindingImpl;
import co.syvitro.android.wind.q.databinding.VStatusDetailTileBindingImpl;
import co.syvitro.android.wind.q.databinding.VTbbuttonBindingImpl;
import co.syvitro.android.wind.q.databinding.VTileBindingImpl;
import co.syvitro.android.wind.q.databinding.VTileStatusBindingHdpiImpl;
import co.syvitro.android.wind.q.databinding.VTileStatusBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so the library reaches it only through the
 * overridden methods. Instances carry no fields of their own: every table is static and filled
 * once, in static initializers, when the class or a nested class is first initialized. The shown
 * methods only read these tables afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants are this class's own dense numbering, one per layout resource, running 1
   * through 81 without gaps in alphabetical order of the layout name. 0 is left unused so that a
   * failed SparseIntArray lookup, which yields 0, is distinct from any real layout. As static
   * final ints initialized with literals they are constant expressions, which is what lets them
   * serve as case labels in the switches below.
   */
  public static final int LAYOUT_ACTIVITYIMAGECROP = 1;

  public static final int LAYOUT_ACTIVITYSTATUSSMALLWIDGET = 2;

  public static final int LAYOUT_BSMAP = 3;

  public static final int LAYOUT_FABOUT = 4;

  public static final int LAYOUT_FACCOUNT = 5;

  public static final int LAYOUT_FACCOUNTLOGIN = 6;

  public static final int LAYOUT_FACCOUNTSWITCH = 7;

  public static final int LAYOUT_FBUNDLES = 8;

  public static final int LAYOUT_FBUNDLESGROUPS = 9;

  public static final int LAYOUT_FBUNDLESPAGE = 10;

  public static final int LAYOUT_FCHANGEEMAIL = 11;

  public static final int LAYOUT_FCHANGEPASSWORD = 12;

  public static final int LAYOUT_FCHAT = 13;

  public static final int LAYOUT_FCOMMUNICATIONSETTINGS = 14;

  public static final int LAYOUT_FCOUNTDOWN = 15;

  public static final int LAYOUT_FDASHBOARD = 16;

  public static final int LAYOUT_FDIALOG = 17;

  public static final int LAYOUT_FDIALOGSTRATEGY = 18;

  public static final int LAYOUT_FGENERICINFO = 19;

  public static final int LAYOUT_FHOME = 20;

  public static final int LAYOUT_FINBOX = 21;

  public static final int LAYOUT_FLOGIN = 22;

  public static final int LAYOUT_FNEWSLETTERREGISTRATION = 23;

  public static final int LAYOUT_FORDERSIM = 24;

  public static final int LAYOUT_FRECYCLERVIEW = 25;

  public static final int LAYOUT_FREFERAFRIEND = 26;

  public static final int LAYOUT_FREMINDPASSWORD = 27;

  public static final int LAYOUT_FSIEBELCAMPAIGNS = 28;

  public static final int LAYOUT_FSPEEDTESTDEVICECHECK = 29;

  public static final int LAYOUT_FSPEEDTESTONEDEVICECHECK = 30;

  public static final int LAYOUT_FSPEEDTESTONEMEASUREMENT = 31;

  public static final int LAYOUT_FSPEEDTESTONETERMS = 32;

  public static final int LAYOUT_FSPEEDTESTSCHEDULE = 33;

  public static final int LAYOUT_FSPEEDTESTTERMS = 34;

  public static final int LAYOUT_FSTATUS = 35;

  public static final int LAYOUT_FSTATUSPAGE = 36;

  public static final int LAYOUT_FSTORES = 37;

  public static final int LAYOUT_FSTORESHMS = 38;

  public static final int LAYOUT_FTOPUP = 39;

  public static final int LAYOUT_FTOPUPCODE = 40;

  public static final int LAYOUT_FTOPUPPAYPAL = 41;

  public static final int LAYOUT_FWALKTHROUGH = 42;

  public static final int LAYOUT_FWALKTHROUGHS = 43;

  public static final int LAYOUT_FWEBVIEW = 44;

  public static final int LAYOUT_IBUNDLE = 45;

  public static final int LAYOUT_IBUNDLESGROUPDETAILSFOOTER = 46;

  public static final int LAYOUT_IBUNDLESGROUPDETAILSROW = 47;

  public static final int LAYOUT_IDASHBOARD = 48;

  public static final int LAYOUT_IINBOX = 49;

  /**
   * Highest number handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. Inserting a
   * layout earlier in the numbering shifts every later value and can push a layout across this
   * boundary, so the case lists of both helpers must be kept in step with these constants.
   */
  public static final int LAYOUT_ILIBRARY = 50;

  /**
   * First number routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1.
   */
  public static final int LAYOUT_IPRODUCT = 51;

  public static final int LAYOUT_IPRODUCTDETAILSROW = 52;

  public static final int LAYOUT_IRAFINELIGIBLEROW = 53;

  public static final int LAYOUT_ISTATUSDASHBOARD = 54;

  public static final int LAYOUT_ISTATUSDETAILS = 55;

  public static final int LAYOUT_ISTATUSDETAILSBUNDLES = 56;

  public static final int LAYOUT_ISTATUSDETAILSBUNDLESTITLE = 57;

  public static final int LAYOUT_ISTATUSDETAILSTITLE = 58;

  public static final int LAYOUT_ISTATUSEMPTY = 59;

  public static final int LAYOUT_ITESTRUN = 60;

  public static final int LAYOUT_ITOPUPAMOUNT = 61;

  public static final int LAYOUT_ITOPUPCUSTOMAMOUNT = 62;

  public static final int LAYOUT_ITREATSNOTIFICATION = 63;

  public static final int LAYOUT_LABOUT = 64;

  /**
   * The only layout also handled by the View[] overload of getDataBinder; its binding class is
   * constructed from an array of views rather than a single view.
   */
  public static final int LAYOUT_LACCOUNTPICKER = 65;

  public static final int LAYOUT_LACCOUNTSETTINGS = 66;

  public static final int LAYOUT_LBUTTON = 67;

  public static final int LAYOUT_LBUTTONBUNDLES = 68;

  public static final int LAYOUT_LBUTTONCIRCLEBLUE = 69;

  public static final int LAYOUT_LERROR = 70;

  public static final int LAYOUT_LSETTINGS = 71;

  /**
   * One number shared by two variants of the same layout, a default file and an hdpi file. Both
   * tag strings lead here, and the helper picks the binding class from the tag itself.
   */
  public static final int LAYOUT_LSTATUSTILEINFO = 72;

  public static final int LAYOUT_LSTORES = 73;

  public static final int LAYOUT_LTERMSITEM = 74;

  public static final int LAYOUT_LTOOLBAR = 75;

  public static final int LAYOUT_VHEADERTITLE = 76;

  public static final int LAYOUT_VREFRESH = 77;

  public static final int LAYOUT_VSTATUSDETAILTILE = 78;

  public static final int LAYOUT_VTBBUTTON = 79;

  public static final int LAYOUT_VTILE = 80;

  /**
   * Highest number in use, which matches the capacity of 81 given to INTERNAL_LAYOUT_ID_LOOKUP.
   * Since (81 - 1) / 50 = 1, the second helper covers 51 through 81. A number of 101 or more would
   * give a block of 2, match neither switch case in getDataBinder, and produce null.
   */
  public static final int LAYOUT_VTILESTATUS = 81;

  /**
   * Maps each R.layout resource id to its dense internal number. SparseIntArray.get returns 0 for
   * a missing key, so any resource id not listed here reads back as 0, and getDataBinder then
   * returns null without touching the view. The initial capacity equals the 81 entries put in the
   * static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // Each put pairs one resource id with one constant, and every key is a distinct resource, so
    // no entry overwrites another. Adding a layout needs a line here, a case in the matching
    // helper, and an entry in InnerLayoutIdLookup; missing any one of these makes lookups
    // disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_crop, LAYOUT_ACTIVITYIMAGECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_status_small_widget, LAYOUT_ACTIVITYSTATUSSMALLWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_map, LAYOUT_BSMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_about, LAYOUT_FABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_account, LAYOUT_FACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_account_login, LAYOUT_FACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_account_switch, LAYOUT_FACCOUNTSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_bundles, LAYOUT_FBUNDLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_bundles_groups, LAYOUT_FBUNDLESGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_bundles_page, LAYOUT_FBUNDLESPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_change_email, LAYOUT_FCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_change_password, LAYOUT_FCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_chat, LAYOUT_FCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_communication_settings, LAYOUT_FCOMMUNICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_countdown, LAYOUT_FCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_dashboard, LAYOUT_FDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_dialog, LAYOUT_FDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_dialog_strategy, LAYOUT_FDIALOGSTRATEGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_generic_info, LAYOUT_FGENERICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_home, LAYOUT_FHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_inbox, LAYOUT_FINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_login, LAYOUT_FLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_newsletter_registration, LAYOUT_FNEWSLETTERREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_order_sim, LAYOUT_FORDERSIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_recyclerview, LAYOUT_FRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_refer_a_friend, LAYOUT_FREFERAFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_remind_password, LAYOUT_FREMINDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_siebel_campaigns, LAYOUT_FSIEBELCAMPAIGNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_speed_test_device_check, LAYOUT_FSPEEDTESTDEVICECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_speed_test_one_device_check, LAYOUT_FSPEEDTESTONEDEVICECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_speed_test_one_measurement, LAYOUT_FSPEEDTESTONEMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_speed_test_one_terms, LAYOUT_FSPEEDTESTONETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_speed_test_schedule, LAYOUT_FSPEEDTESTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_speed_test_terms, LAYOUT_FSPEEDTESTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_status, LAYOUT_FSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_status_page, LAYOUT_FSTATUSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_stores, LAYOUT_FSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_stores_hms, LAYOUT_FSTORESHMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_topup, LAYOUT_FTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_topup_code, LAYOUT_FTOPUPCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_topup_paypal, LAYOUT_FTOPUPPAYPAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_walkthrough, LAYOUT_FWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_walkthroughs, LAYOUT_FWALKTHROUGHS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_webview, LAYOUT_FWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_bundle, LAYOUT_IBUNDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_bundles_group_details_footer, LAYOUT_IBUNDLESGROUPDETAILSFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_bundles_group_details_row, LAYOUT_IBUNDLESGROUPDETAILSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_dashboard, LAYOUT_IDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_inbox, LAYOUT_IINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_library, LAYOUT_ILIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_product, LAYOUT_IPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_product_details_row, LAYOUT_IPRODUCTDETAILSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_raf_ineligible_row, LAYOUT_IRAFINELIGIBLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_status_dashboard, LAYOUT_ISTATUSDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_status_details, LAYOUT_ISTATUSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_status_details_bundles, LAYOUT_ISTATUSDETAILSBUNDLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_status_details_bundles_title, LAYOUT_ISTATUSDETAILSBUNDLESTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_status_details_title, LAYOUT_ISTATUSDETAILSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_status_empty, LAYOUT_ISTATUSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_test_run, LAYOUT_ITESTRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_topup_amount, LAYOUT_ITOPUPAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_topup_custom_amount, LAYOUT_ITOPUPCUSTOMAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_treats_notification, LAYOUT_ITREATSNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l_about, LAYOUT_LABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l_account_picker, LAYOUT_LACCOUNTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l_account_settings, LAYOUT_LACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l_button, LAYOUT_LBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l_button_bundles, LAYOUT_LBUTTONBUNDLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l_button_circle_blue, LAYOUT_LBUTTONCIRCLEBLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l_error, LAYOUT_LERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l_settings, LAYOUT_LSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l_status_tile_info, LAYOUT_LSTATUSTILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l_stores, LAYOUT_LSTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l_terms_item, LAYOUT_LTERMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l_toolbar, LAYOUT_LTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_header_title, LAYOUT_VHEADERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_refresh, LAYOUT_VREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_status_detail_tile, LAYOUT_VSTATUSDETAILTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_tbbutton, LAYOUT_VTBBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_tile, LAYOUT_VTILE);
    // Only one entry exists for v_tile_status even though it has two tag strings, because both
    // variants share this resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_tile_status, LAYOUT_VTILESTATUS);
  }

  /**
   * Builds the binding for internal numbers 1 through 50. Each case calls equals on the expected
   * literal rather than on the tag. A non-String tag, or another layout's tag, therefore just
   * fails the match and leads to an IllegalArgumentException naming what was received, rather than
   * a ClassCastException. A number outside 1 to 50 matches no case and reaches the final return
   * null. Within this class it is called only from getDataBinder, after the tag has been checked
   * for null.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: a view inflated from activity_image_crop arrives with internalId 1 and tag
      // "layout/activity_image_crop_0". The strings match, so an ActivityImageCropBindingImpl is
      // built over that view with the supplied component.
      case  LAYOUT_ACTIVITYIMAGECROP: {
        if ("layout/activity_image_crop_0".equals(tag)) {
          return new ActivityImageCropBindingImpl(component, view);
        }
        // Reached when the number says activity_image_crop but the tag says otherwise. The message
        // appends the tag's string form, which reads "null" if this method is called directly with
        // a null tag.
        throw new IllegalArgumentException("The tag for activity_image_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATUSSMALLWIDGET: {
        if ("layout/activity_status_small_widget_0".equals(tag)) {
          return new ActivityStatusSmallWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_status_small_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_BSMAP: {
        if ("layout/bs_map_0".equals(tag)) {
          return new BsMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bs_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FABOUT: {
        if ("layout/f_about_0".equals(tag)) {
          return new FAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FACCOUNT: {
        if ("layout/f_account_0".equals(tag)) {
          return new FAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FACCOUNTLOGIN: {
        if ("layout/f_account_login_0".equals(tag)) {
          return new FAccountLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_account_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FACCOUNTSWITCH: {
        if ("layout/f_account_switch_0".equals(tag)) {
          return new FAccountSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_account_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_FBUNDLES: {
        if ("layout/f_bundles_0".equals(tag)) {
          return new FBundlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_bundles is invalid. Received: " + tag);
      }
      case  LAYOUT_FBUNDLESGROUPS: {
        if ("layout/f_bundles_groups_0".equals(tag)) {
          return new FBundlesGroupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_bundles_groups is invalid. Received: " + tag);
      }
      case  LAYOUT_FBUNDLESPAGE: {
        if ("layout/f_bundles_page_0".equals(tag)) {
          return new FBundlesPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_bundles_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FCHANGEEMAIL: {
        if ("layout/f_change_email_0".equals(tag)) {
          return new FChangeEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_change_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FCHANGEPASSWORD: {
        if ("layout/f_change_password_0".equals(tag)) {
          return new FChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FCHAT: {
        if ("layout/f_chat_0".equals(tag)) {
          return new FChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FCOMMUNICATIONSETTINGS: {
        if ("layout/f_communication_settings_0".equals(tag)) {
          return new FCommunicationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_communication_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FCOUNTDOWN: {
        if ("layout/f_countdown_0".equals(tag)) {
          return new FCountdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_countdown is invalid. Received: " + tag);
      }
      case  LAYOUT_FDASHBOARD: {
        if ("layout/f_dashboard_0".equals(tag)) {
          return new FDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FDIALOG: {
        if ("layout/f_dialog_0".equals(tag)) {
          return new FDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FDIALOGSTRATEGY: {
        if ("layout/f_dialog_strategy_0".equals(tag)) {
          return new FDialogStrategyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_dialog_strategy is invalid. Received: " + tag);
      }
      case  LAYOUT_FGENERICINFO: {
        if ("layout/f_generic_info_0".equals(tag)) {
          return new FGenericInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_generic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FHOME: {
        if ("layout/f_home_0".equals(tag)) {
          return new FHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FINBOX: {
        if ("layout/f_inbox_0".equals(tag)) {
          return new FInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOGIN: {
        if ("layout/f_login_0".equals(tag)) {
          return new FLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FNEWSLETTERREGISTRATION: {
        if ("layout/f_newsletter_registration_0".equals(tag)) {
          return new FNewsletterRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_newsletter_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FORDERSIM: {
        if ("layout/f_order_sim_0".equals(tag)) {
          return new FOrderSimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_order_sim is invalid. Received: " + tag);
      }
      case  LAYOUT_FRECYCLERVIEW: {
        if ("layout/f_recyclerview_0".equals(tag)) {
          return new FRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_FREFERAFRIEND: {
        if ("layout/f_refer_a_friend_0".equals(tag)) {
          return new FReferAFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_refer_a_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FREMINDPASSWORD: {
        if ("layout/f_remind_password_0".equals(tag)) {
          return new FRemindPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_remind_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FSIEBELCAMPAIGNS: {
        if ("layout/f_siebel_campaigns_0".equals(tag)) {
          return new FSiebelCampaignsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_siebel_campaigns is invalid. Received: " + tag);
      }
      case  LAYOUT_FSPEEDTESTDEVICECHECK: {
        if ("layout/f_speed_test_device_check_0".equals(tag)) {
          return new FSpeedTestDeviceCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_speed_test_device_check is invalid. Received: " + tag);
      }
      case  LAYOUT_FSPEEDTESTONEDEVICECHECK: {
        if ("layout/f_speed_test_one_device_check_0".equals(tag)) {
          return new FSpeedTestOneDeviceCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_speed_test_one_device_check is invalid. Received: " + tag);
      }
      case  LAYOUT_FSPEEDTESTONEMEASUREMENT: {
        if ("layout/f_speed_test_one_measurement_0".equals(tag)) {
          return new FSpeedTestOneMeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_speed_test_one_measurement is invalid. Received: " + tag);
      }
      case  LAYOUT_FSPEEDTESTONETERMS: {
        if ("layout/f_speed_test_one_terms_0".equals(tag)) {
          return new FSpeedTestOneTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_speed_test_one_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_FSPEEDTESTSCHEDULE: {
        if ("layout/f_speed_test_schedule_0".equals(tag)) {
          return new FSpeedTestScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_speed_test_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FSPEEDTESTTERMS: {
        if ("layout/f_speed_test_terms_0".equals(tag)) {
          return new FSpeedTestTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_speed_test_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_FSTATUS: {
        if ("layout/f_status_0".equals(tag)) {
          return new FStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FSTATUSPAGE: {
        if ("layout/f_status_page_0".equals(tag)) {
          return new FStatusPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_status_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FSTORES: {
        if ("layout/f_stores_0".equals(tag)) {
          return new FStoresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_FSTORESHMS: {
        if ("layout/f_stores_hms_0".equals(tag)) {
          return new FStoresHmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_stores_hms is invalid. Received: " + tag);
      }
      case  LAYOUT_FTOPUP: {
        if ("layout/f_topup_0".equals(tag)) {
          return new FTopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_topup is invalid. Received: " + tag);
      }
      case  LAYOUT_FTOPUPCODE: {
        if ("layout/f_topup_code_0".equals(tag)) {
          return new FTopupCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_topup_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FTOPUPPAYPAL: {
        if ("layout/f_topup_paypal_0".equals(tag)) {
          return new FTopupPaypalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_topup_paypal is invalid. Received: " + tag);
      }
      case  LAYOUT_FWALKTHROUGH: {
        if ("layout/f_walkthrough_0".equals(tag)) {
          return new FWalkthroughBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_walkthrough is invalid. Received: " + tag);
      }
      // f_walkthrough and f_walkthroughs differ by a single letter. The exact equals comparison
      // keeps their tags apart, so a view of one layout never gets the other's binding class.
      case  LAYOUT_FWALKTHROUGHS: {
        if ("layout/f_walkthroughs_0".equals(tag)) {
          return new FWalkthroughsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_walkthroughs is invalid. Received: " + tag);
      }
      case  LAYOUT_FWEBVIEW: {
        if ("layout/f_webview_0".equals(tag)) {
          return new FWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for f_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_IBUNDLE: {
        if ("layout/i_bundle_0".equals(tag)) {
          return new IBundleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_bundle is invalid. Received: " + tag);
      }
      case  LAYOUT_IBUNDLESGROUPDETAILSFOOTER: {
        if ("layout/i_bundles_group_details_footer_0".equals(tag)) {
          return new IBundlesGroupDetailsFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_bundles_group_details_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_IBUNDLESGROUPDETAILSROW: {
        if ("layout/i_bundles_group_details_row_0".equals(tag)) {
          return new IBundlesGroupDetailsRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_bundles_group_details_row is invalid. Received: " + tag);
      }
      case  LAYOUT_IDASHBOARD: {
        if ("layout/i_dashboard_0".equals(tag)) {
          return new IDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_IINBOX: {
        if ("layout/i_inbox_0".equals(tag)) {
          return new IInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ILIBRARY: {
        if ("layout/i_library_0".equals(tag)) {
          return new ILibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_library is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matched none of the fifty cases, since every matched case
    // either returns a binding or throws.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal numbers 51 through 81, with two
   * differences. The account picker binding is built from a one-element view array. Two layouts,
   * l_status_tile_info and v_tile_status, each accept either of two tag strings, one per layout
   * variant.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Arrives here because getDataBinder computes (51 - 1) / 50 = 1 for this number.
      case  LAYOUT_IPRODUCT: {
        if ("layout/i_product_0".equals(tag)) {
          return new IProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_product is invalid. Received: " + tag);
      }
      case  LAYOUT_IPRODUCTDETAILSROW: {
        if ("layout/i_product_details_row_0".equals(tag)) {
          return new IProductDetailsRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_product_details_row is invalid. Received: " + tag);
      }
      case  LAYOUT_IRAFINELIGIBLEROW: {
        if ("layout/i_raf_ineligible_row_0".equals(tag)) {
          return new IRafIneligibleRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_raf_ineligible_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ISTATUSDASHBOARD: {
        if ("layout/i_status_dashboard_0".equals(tag)) {
          return new IStatusDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_status_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ISTATUSDETAILS: {
        if ("layout/i_status_details_0".equals(tag)) {
          return new IStatusDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_status_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ISTATUSDETAILSBUNDLES: {
        if ("layout/i_status_details_bundles_0".equals(tag)) {
          return new IStatusDetailsBundlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_status_details_bundles is invalid. Received: " + tag);
      }
      case  LAYOUT_ISTATUSDETAILSBUNDLESTITLE: {
        if ("layout/i_status_details_bundles_title_0".equals(tag)) {
          return new IStatusDetailsBundlesTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_status_details_bundles_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ISTATUSDETAILSTITLE: {
        if ("layout/i_status_details_title_0".equals(tag)) {
          return new IStatusDetailsTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_status_details_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ISTATUSEMPTY: {
        if ("layout/i_status_empty_0".equals(tag)) {
          return new IStatusEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_status_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITESTRUN: {
        if ("layout/i_test_run_0".equals(tag)) {
          return new ITestRunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_test_run is invalid. Received: " + tag);
      }
      case  LAYOUT_ITOPUPAMOUNT: {
        if ("layout/i_topup_amount_0".equals(tag)) {
          return new ITopupAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_topup_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_ITOPUPCUSTOMAMOUNT: {
        if ("layout/i_topup_custom_amount_0".equals(tag)) {
          return new ITopupCustomAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_topup_custom_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_ITREATSNOTIFICATION: {
        if ("layout/i_treats_notification_0".equals(tag)) {
          return new ITreatsNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_treats_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_LABOUT: {
        if ("layout/l_about_0".equals(tag)) {
          return new LAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_about is invalid. Received: " + tag);
      }
      case  LAYOUT_LACCOUNTPICKER: {
        if ("layout/l_account_picker_0".equals(tag)) {
          // LAccountPickerBindingImpl is constructed from a View array, so the single root view is
          // wrapped in a one-element array. The View[] overload of getDataBinder instead passes
          // the caller's array through as it is.
          return new LAccountPickerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for l_account_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LACCOUNTSETTINGS: {
        if ("layout/l_account_settings_0".equals(tag)) {
          return new LAccountSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_account_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LBUTTON: {
        if ("layout/l_button_0".equals(tag)) {
          return new LButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LBUTTONBUNDLES: {
        if ("layout/l_button_bundles_0".equals(tag)) {
          return new LButtonBundlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_button_bundles is invalid. Received: " + tag);
      }
      case  LAYOUT_LBUTTONCIRCLEBLUE: {
        if ("layout/l_button_circle_blue_0".equals(tag)) {
          return new LButtonCircleBlueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_button_circle_blue is invalid. Received: " + tag);
      }
      case  LAYOUT_LERROR: {
        if ("layout/l_error_0".equals(tag)) {
          return new LErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_error is invalid. Received: " + tag);
      }
      case  LAYOUT_LSETTINGS: {
        if ("layout/l_settings_0".equals(tag)) {
          return new LSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_settings is invalid. Received: " + tag);
      }
      // l_status_tile_info has a default file and a layout-hdpi file, and the tag tells which one
      // was inflated; each variant gets its own binding class. The two tag strings differ, so
      // testing the hdpi tag first does not hide the default one.
      case  LAYOUT_LSTATUSTILEINFO: {
        if ("layout-hdpi/l_status_tile_info_0".equals(tag)) {
          return new LStatusTileInfoBindingHdpiImpl(component, view);
        }
        if ("layout/l_status_tile_info_0".equals(tag)) {
          return new LStatusTileInfoBindingImpl(component, view);
        }
        // Thrown only when the tag matches neither the hdpi nor the default variant.
        throw new IllegalArgumentException("The tag for l_status_tile_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LSTORES: {
        if ("layout/l_stores_0".equals(tag)) {
          return new LStoresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_LTERMSITEM: {
        if ("layout/l_terms_item_0".equals(tag)) {
          return new LTermsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_terms_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LTOOLBAR: {
        if ("layout/l_toolbar_0".equals(tag)) {
          return new LToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VHEADERTITLE: {
        if ("layout/v_header_title_0".equals(tag)) {
          return new VHeaderTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_header_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VREFRESH: {
        if ("layout/v_refresh_0".equals(tag)) {
          return new VRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_refresh is invalid. Received: " + tag);
      }
      case  LAYOUT_VSTATUSDETAILTILE: {
        if ("layout/v_status_detail_tile_0".equals(tag)) {
          return new VStatusDetailTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_status_detail_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_VTBBUTTON: {
        if ("layout/v_tbbutton_0".equals(tag)) {
          return new VTbbuttonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_tbbutton is invalid. Received: " + tag);
      }
      case  LAYOUT_VTILE: {
        if ("layout/v_tile_0".equals(tag)) {
          return new VTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_tile is invalid. Received: " + tag);
      }
      // Same two-variant arrangement as l_status_tile_info, but the default tag is tested before
      // the hdpi tag. The order does not change the result, because at most one of the two strings
      // can equal the tag.
      case  LAYOUT_VTILESTATUS: {
        if ("layout/v_tile_status_0".equals(tag)) {
          return new VTileStatusBindingImpl(component, view);
        }
        if ("layout-hdpi/v_tile_status_0".equals(tag)) {
          return new VTileStatusBindingHdpiImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_tile_status is invalid. Received: " + tag);
      }
    }
    // Null only for internal numbers outside 51 to 81, because every matched case above returns or
    // throws.
    return null;
  }

  /**
   * Entry point for a single root view, called by the data binding library with a layout resource
   * id. Example: an id absent from INTERNAL_LAYOUT_ID_LOOKUP yields 0, the internalId > 0 test
   * fails, and null comes back without the view being read. For a listed id, the view must carry a
   * tag; a null tag throws RuntimeException before any helper runs.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int internalId = layoutId;
    // internalId starts as the resource id and is overwritten here with the dense number, so from
    // this point it is either 0 or a value from 1 to 81.
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    if (internalId > 0) {
      Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error rather than answered with
      // null. This lets the caller tell "not mine" (null) apart from "mine but the view is
      // malformed" (exception).
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Picks a helper by blocks of fifty using integer division. internalId 50 gives 49 / 50 = 0
      // and goes to internalGetViewDataBinding0. internalId 51 gives 50 / 50 = 1 and goes to
      // internalGetViewDataBinding1. internalId 1 gives 0 / 50 = 0. The subtraction of 1 is what
      // keeps 50 in the first block instead of the second.
      switch ((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Null for unknown layout ids; also the result for any block other than 0 or 1, which the
    // current range of 1 to 81 cannot produce.
    return null;
  }

  /**
   * Overload for a binding whose layout has several root views. A null or empty array returns null
   * before any lookup. Only LAYOUT_LACCOUNTPICKER is handled: any other known layout id still
   * passes the tag check and then falls to the final return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before the lookup, so views[0] below is never read from a null or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = layoutId;
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    if (internalId > 0) {
      // Only the first view's tag is consulted; the remaining views in the array are passed to the
      // binding without being checked here.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A switch with a single case, so every known layout except the account picker ends at the
      // null below.
      switch(internalId) {
        case  LAYOUT_LACCOUNTPICKER: {
          if ("layout/l_account_picker_0".equals(tag)) {
            // The whole array goes to the binding, unlike the single-view path, which wraps one
            // view in a new array.
            return new LAccountPickerBindingImpl(component, views);
          }
          // Thrown when the first view carries a tag other than the account picker's, for example
          // a tag that is not a String.
          throw new IllegalArgumentException("The tag for l_account_picker is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks: maps a tag string such as "layout/f_home_0" to R.layout.f_home
   * through InnerLayoutIdLookup. Both a null tag and an unknown tag give 0, so callers cannot tell
   * these two cases apart from the result alone.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable property index to its name through InnerBrLookup. SparseArray.get returns null
   * for an index with no entry, so any index outside 0 to 69 yields null. No fallback is applied,
   * and that null reaches the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists three further mappers for the data binding library to consult: the base adapters
   * library's mapper and the mappers in the carbon and co.syvitro.countdownview packages. A new
   * list holding new mapper instances is built on every call, so a caller that keeps or changes
   * the list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new carbon.DataBinderMapperImpl());
    result.add(new co.syvitro.countdownview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from bindable property index to property name, filled once when this nested class
   * is first used. Indices run from 0 to 69 without gaps, which gives 70 entries and matches the
   * initial capacity. After index 0, names follow alphabetical order, so inserting a property
   * renumbers every name after it.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(70);

    static {
      // In the data binding library, index 0 (BR._all) stands for every property at once rather
      // than a single named one.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountsCount");
      sKeys.put(2, "balanceSummary");
      sKeys.put(3, "completed");
      sKeys.put(4, "data");
      sKeys.put(5, "disabled");
      sKeys.put(6, "duration");
      sKeys.put(7, "durationDetails");
      sKeys.put(8, "eligible");
      sKeys.put(9, "enabled");
      sKeys.put(10, "error");
      sKeys.put(11, "hasCoordinates");
      sKeys.put(12, "hasDownload");
      sKeys.put(13, "hasFinished");
      sKeys.put(14, "hasLocalTime");
      sKeys.put(15, "hasPing");
      sKeys.put(16, "hasTerms");
      sKeys.put(17, "hasTopupError");
      sKeys.put(18, "hasType");
      sKeys.put(19, "hasUpload");
      sKeys.put(20, "hint");
      sKeys.put(21, "icon");
      sKeys.put(22, "image");
      sKeys.put(23, "image1");
      sKeys.put(24, "image2");
      sKeys.put(25, "image3");
      sKeys.put(26, "inboxUnread");
      sKeys.put(27, "info");
      sKeys.put(28, "isActive");
      sKeys.put(29, "isDisabled");
      sKeys.put(30, "isTopupEnabled");
      sKeys.put(31, "item");
      sKeys.put(32, "langImage");
      sKeys.put(33, "loading");
      sKeys.put(34, "loadingSecondary");
      sKeys.put(35, "location");
      sKeys.put(36, "locationPermission");
      sKeys.put(37, "message");
      sKeys.put(38, "mode");
      sKeys.put(39, "myLocation");
      sKeys.put(40, "name");
      sKeys.put(41, "network");
      sKeys.put(42, "networkTechnology");
      sKeys.put(43, "notifications");
      sKeys.put(44, "onClickListener");
      sKeys.put(45, "operator");
      sKeys.put(46, "pending");
      sKeys.put(47, "phoneStatePermission");
      sKeys.put(48, "placeholder");
      sKeys.put(49, "price");
      sKeys.put(50, "rowTitle");
      sKeys.put(51, "showSettings");
      sKeys.put(52, "siebelCampaigns");
      sKeys.put(53, "speedTests");
      sKeys.put(54, "status");
      sKeys.put(55, "step");
      sKeys.put(56, "subtitle");
      sKeys.put(57, "subtitle1");
      sKeys.put(58, "subtitle2");
      sKeys.put(59, "subtitle3");
      sKeys.put(60, "t1");
      sKeys.put(61, "tag");
      sKeys.put(62, "technology");
      sKeys.put(63, "title");
      sKeys.put(64, "title1");
      sKeys.put(65, "title2");
      sKeys.put(66, "title3");
      sKeys.put(67, "type");
      sKeys.put(68, "user");
      sKeys.put(69, "wifi");
    }
  }

  /**
   * Static table from tag string to R.layout id, used only by getLayoutId. It is sized for 83
   * entries: one per layout, plus an extra tag each for the hdpi variants of l_status_tile_info
   * and v_tile_status.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // Keys use the same "layout/<name>_0" strings that the switch helpers compare against. A key
      // here and the literal in the matching case must agree, or a view could resolve through
      // getLayoutId yet still fail in getDataBinder.
      sKeys.put("layout/activity_image_crop_0", R.layout.activity_image_crop);
      sKeys.put("layout/activity_status_small_widget_0", R.layout.activity_status_small_widget);
      sKeys.put("layout/bs_map_0", R.layout.bs_map);
      sKeys.put("layout/f_about_0", R.layout.f_about);
      sKeys.put("layout/f_account_0", R.layout.f_account);
      sKeys.put("layout/f_account_login_0", R.layout.f_account_login);
      sKeys.put("layout/f_account_switch_0", R.layout.f_account_switch);
      sKeys.put("layout/f_bundles_0", R.layout.f_bundles);
      sKeys.put("layout/f_bundles_groups_0", R.layout.f_bundles_groups);
      sKeys.put("layout/f_bundles_page_0", R.layout.f_bundles_page);
      sKeys.put("layout/f_change_email_0", R.layout.f_change_email);
      sKeys.put("layout/f_change_password_0", R.layout.f_change_password);
      sKeys.put("layout/f_chat_0", R.layout.f_chat);
      sKeys.put("layout/f_communication_settings_0", R.layout.f_communication_settings);
      sKeys.put("layout/f_countdown_0", R.layout.f_countdown);
      sKeys.put("layout/f_dashboard_0", R.layout.f_dashboard);
      sKeys.put("layout/f_dialog_0", R.layout.f_dialog);
      sKeys.put("layout/f_dialog_strategy_0", R.layout.f_dialog_strategy);
      sKeys.put("layout/f_generic_info_0", R.layout.f_generic_info);
      sKeys.put("layout/f_home_0", R.layout.f_home);
      sKeys.put("layout/f_inbox_0", R.layout.f_inbox);
      sKeys.put("layout/f_login_0", R.layout.f_login);
      sKeys.put("layout/f_newsletter_registration_0", R.layout.f_newsletter_registration);
      sKeys.put("layout/f_order_sim_0", R.layout.f_order_sim);
      sKeys.put("layout/f_recyclerview_0", R.layout.f_recyclerview);
      sKeys.put("layout/f_refer_a_friend_0", R.layout.f_refer_a_friend);
      sKeys.put("layout/f_remind_password_0", R.layout.f_remind_password);
      sKeys.put("layout/f_siebel_campaigns_0", R.layout.f_siebel_campaigns);
      sKeys.put("layout/f_speed_test_device_check_0", R.layout.f_speed_test_device_check);
      sKeys.put("layout/f_speed_test_one_device_check_0", R.layout.f_speed_test_one_device_check);
      sKeys.put("layout/f_speed_test_one_measurement_0", R.layout.f_speed_test_one_measurement);
      sKeys.put("layout/f_speed_test_one_terms_0", R.layout.f_speed_test_one_terms);
      sKeys.put("layout/f_speed_test_schedule_0", R.layout.f_speed_test_schedule);
      sKeys.put("layout/f_speed_test_terms_0", R.layout.f_speed_test_terms);
      sKeys.put("layout/f_status_0", R.layout.f_status);
      sKeys.put("layout/f_status_page_0", R.layout.f_status_page);
      sKeys.put("layout/f_stores_0", R.layout.f_stores);
      sKeys.put("layout/f_stores_hms_0", R.layout.f_stores_hms);
      sKeys.put("layout/f_topup_0", R.layout.f_topup);
      sKeys.put("layout/f_topup_code_0", R.layout.f_topup_code);
      sKeys.put("layout/f_topup_paypal_0", R.layout.f_topup_paypal);
      sKeys.put("layout/f_walkthrough_0", R.layout.f_walkthrough);
      sKeys.put("layout/f_walkthroughs_0", R.layout.f_walkthroughs);
      sKeys.put("layout/f_webview_0", R.layout.f_webview);
      sKeys.put("layout/i_bundle_0", R.layout.i_bundle);
      sKeys.put("layout/i_bundles_group_details_footer_0", R.layout.i_bundles_group_details_footer);
      sKeys.put("layout/i_bundles_group_details_row_0", R.layout.i_bundles_group_details_row);
      sKeys.put("layout/i_dashboard_0", R.layout.i_dashboard);
      sKeys.put("layout/i_inbox_0", R.layout.i_inbox);
      sKeys.put("layout/i_library_0", R.layout.i_library);
      sKeys.put("layout/i_product_0", R.layout.i_product);
      sKeys.put("layout/i_product_details_row_0", R.layout.i_product_details_row);
      sKeys.put("layout/i_raf_ineligible_row_0", R.layout.i_raf_ineligible_row);
      sKeys.put("layout/i_status_dashboard_0", R.layout.i_status_dashboard);
      sKeys.put("layout/i_status_details_0", R.layout.i_status_details);
      sKeys.put("layout/i_status_details_bundles_0", R.layout.i_status_details_bundles);
      sKeys.put("layout/i_status_details_bundles_title_0", R.layout.i_status_details_bundles_title);
      sKeys.put("layout/i_status_details_title_0", R.layout.i_status_details_title);
      sKeys.put("layout/i_status_empty_0", R.layout.i_status_empty);
      sKeys.put("layout/i_test_run_0", R.layout.i_test_run);
      sKeys.put("layout/i_topup_amount_0", R.layout.i_topup_amount);
      sKeys.put("layout/i_topup_custom_amount_0", R.layout.i_topup_custom_amount);
      sKeys.put("layout/i_treats_notification_0", R.layout.i_treats_notification);
      sKeys.put("layout/l_about_0", R.layout.l_about);
      sKeys.put("layout/l_account_picker_0", R.layout.l_account_picker);
      sKeys.put("layout/l_account_settings_0", R.layout.l_account_settings);
      sKeys.put("layout/l_button_0", R.layout.l_button);
      sKeys.put("layout/l_button_bundles_0", R.layout.l_button_bundles);
      sKeys.put("layout/l_button_circle_blue_0", R.layout.l_button_circle_blue);
      sKeys.put("layout/l_error_0", R.layout.l_error);
      sKeys.put("layout/l_settings_0", R.layout.l_settings);
      // Both l_status_tile_info tags resolve to one resource id, so getLayoutId cannot tell the
      // variants apart. The switch in internalGetViewDataBinding1 separates them later by the tag
      // itself.
      sKeys.put("layout-hdpi/l_status_tile_info_0", R.layout.l_status_tile_info);
      sKeys.put("layout/l_status_tile_info_0", R.layout.l_status_tile_info);
      sKeys.put("layout/l_stores_0", R.layout.l_stores);
      sKeys.put("layout/l_terms_item_0", R.layout.l_terms_item);
      sKeys.put("layout/l_toolbar_0", R.layout.l_toolbar);
      sKeys.put("layout/v_header_title_0", R.layout.v_header_title);
      sKeys.put("layout/v_refresh_0", R.layout.v_refresh);
      sKeys.put("layout/v_status_detail_tile_0", R.layout.v_status_detail_tile);
      sKeys.put("layout/v_tbbutton_0", R.layout.v_tbbutton);
      sKeys.put("layout/v_tile_0", R.layout.v_tile);
      // As with l_status_tile_info, the hdpi and default tags of v_tile_status both map to the
      // same resource id.
      sKeys.put("layout-hdpi/v_tile_status_0", R.layout.v_tile_status);
      sKeys.put("layout/v_tile_status_0", R.layout.v_tile_status);
    }
  }
}
