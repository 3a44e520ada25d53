/*
 * Turns the root view of an inflated layout into the binding object that matches it, and answers
 * the reverse lookups that androidx data binding asks of a mapper. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense internal id from 1 to 116.
 * getDataBinder splits that id into groups of 50 and passes it to one of three switch methods.
 * Each switch case checks that the root view's tag names the expected layout before it builds the
 * binding, so a view from the wrong layout fails with an exception instead of being bound to the
 * wrong class. Two nested tables, loaded on first use, map tag strings back to layout ids and
 * bindable ids to property names. collectDependencies adds the base adapters mapper next to this
 * one.
 */
package com.fenbevio.iskilibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenbevio.iskilibrary.databinding.ActionBarCustomViewBindingImpl;
import com.fenbevio.iskilibrary.databinding.ActionBarCustomViewDesign1BindingImpl;
import com.fenbevio.iskilibrary.databinding.ActionView2BindingImpl;
import com.fenbevio.iskilibrary.databinding.ActionViewLabelBindingImpl;
import com.fenbevio.iskilibrary.databinding.ActivityDeveloperOptionsBindingImpl;
import com.fenbevio.iskilibrary.databinding.ActivityTabsBindingImpl;
import com.fenbevio.iskilibrary.databinding.ChipBindingImpl;
import com.fenbevio.iskilibrary.databinding.DialogFragmentTrackingImageBindingImpl;
import com.fenbevio.iskilibrary.databinding.FloatingActionButtonTabBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentCameraBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentClubcardWalletBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentCustomBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentDelphiTicketWalletBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentDigicardListBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentDigicardWalletBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentFamilyparkListBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentFamilyparkWalletBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentJokercardListBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentJokercardWalletBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentLicenceAgreementBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentPushNotificationCenterBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentPushNotificationSettingsBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentSalecardListBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentSalecardWalletBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentStartBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentTabsBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentTicketTutorialBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentTrackingBindingImpl;
import com.fenbevio.iskilibrary.databinding.FragmentWebBindingImpl;
import com.fenbevio.iskilibrary.databinding.FrameLayoutButtonBindingImpl;
import com.fenbevio.iskilibrary.databinding.FrameLayoutImageCornerBindingImpl;
import com.fenbevio.iskilibrary.databinding.FrameLayoutSelectorBindingImpl;
import com.fenbevio.iskilibrary.databinding.FrameLayoutTrackingImageBindingImpl;
import com.fenbevio.iskilibrary.databinding.ImageViewImageBindingImpl;
import com.fenbevio.iskilibrary.databinding.ItemP2pBindingImpl;
import com.fenbevio.iskilibrary.databinding.ItemPushNotificationSettingsBindingImpl;
import com.fenbevio.iskilibrary.databinding.LinearLayoutStackChildBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemAdvancedSearchBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemAudioPlayerBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemBuddyDetailHeaderBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemButtonsBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemChartBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemChecklistCounterBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemExtendedMenuPanelBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemGridBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemHikingListBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemImageBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemInsettedTrackListBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemListHeaderBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemMapBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemMultilineBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemNavigationSelectionMenuBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemNavigationSubmitBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemP2pStartFinishContainerBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemP2pTextHeadingBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemPinSelectionBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemPushNotificationBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemQrCodeBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemResortListBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemResortMultiImageBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemScrollCollectionBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemSkimapSearchBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemSnowBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemSnowHeaderBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemStackBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTextBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTextInputBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTicketBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTicketClubcardBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTicketClubcardNaudersBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTicketClubcardStuhleckBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTicketDelphiBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTicketDelphiNaudersBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTicketDelphiSkiArlbergBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTicketDelphiStuhleckBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTicketDigicardBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTicketJokercardBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTicketJokercardTeamBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTicketRowBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTicketRowDigicardBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTicketRowJokercardBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTicketRowSalecardBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTicketSalecardBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTicketTutorialBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTrackDetailGridItemBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTrackListBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTrackListContainer1BindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTrackListContainer2BindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTrackListContainer3BindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTrackListContainer4BindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTrackListContainer5BindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTrackListContainer5PlusBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTrackListHeaderBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTrackingButtonsFamilyparkHeaderBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTrackingButtonsHeaderBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemTrackingButtonsLightHeaderBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemVideoPlayerBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemWeatherBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemWeatherFeratelBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemWeatherHeaderBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemWeatherPdsHeaderBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemWebBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemWebcamBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemWebcamHeadingBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemWebcamLargeBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemWebcamScrollCollectionBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemWebcamStackBindingImpl;
import com.fenbevio.iskilibrary.databinding.ListItemWorkoutActivityBindingImpl;
import com.fenbevio.iskilibrary.databinding.MenuSectionBindingImpl;
import com.fenbevio.iskilibrary.databinding.StackChildImageBindingImpl;
import com.fenbevio.iskilibrary.databinding.StackChildStackBindingImpl;
import com.fenbevio.iskilibrary.databinding.StackChildTextBindingImpl;
import com.fenbevio.iskilibrary.databinding.StackChildTextInputBindingImpl;
import com.fenbevio.iskilibrary.databinding.TextViewLabelBindingImpl;
import com.fenbevio.iskilibrary.databinding.ViewErrorBindingImpl;
import com.fenbevio.iskilibrary.databinding.ViewLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table is static, so all instances share them and an instance carries no state of its own.
 * A layout becomes bindable through this mapper only when four pieces agree: a LAYOUT_ constant,
 * an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method for that constant's group,
 * and a tag key in InnerLayoutIdLookup. If any one is missing, the lookup either returns null or
 * throws for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder therefore reads 0 as "not a layout of this mapper", and no constant may
   * ever be 0.
   */
  private static final int LAYOUT_ACTIONBARCUSTOMVIEW = 1;

  private static final int LAYOUT_ACTIONBARCUSTOMVIEWDESIGN1 = 2;

  private static final int LAYOUT_ACTIONVIEW2 = 3;

  private static final int LAYOUT_ACTIONVIEWLABEL = 4;

  private static final int LAYOUT_ACTIVITYDEVELOPEROPTIONS = 5;

  private static final int LAYOUT_ACTIVITYTABS = 6;

  private static final int LAYOUT_CHIP = 7;

  private static final int LAYOUT_DIALOGFRAGMENTTRACKINGIMAGE = 8;

  private static final int LAYOUT_FLOATINGACTIONBUTTONTAB = 9;

  private static final int LAYOUT_FRAGMENTCAMERA = 10;

  private static final int LAYOUT_FRAGMENTCLUBCARDWALLET = 11;

  private static final int LAYOUT_FRAGMENTCUSTOM = 12;

  private static final int LAYOUT_FRAGMENTDELPHITICKETWALLET = 13;

  private static final int LAYOUT_FRAGMENTDIGICARDLIST = 14;

  private static final int LAYOUT_FRAGMENTDIGICARDWALLET = 15;

  private static final int LAYOUT_FRAGMENTFAMILYPARKLIST = 16;

  private static final int LAYOUT_FRAGMENTFAMILYPARKWALLET = 17;

  private static final int LAYOUT_FRAGMENTJOKERCARDLIST = 18;

  private static final int LAYOUT_FRAGMENTJOKERCARDWALLET = 19;

  private static final int LAYOUT_FRAGMENTLICENCEAGREEMENT = 20;

  private static final int LAYOUT_FRAGMENTPUSHNOTIFICATIONCENTER = 21;

  private static final int LAYOUT_FRAGMENTPUSHNOTIFICATIONSETTINGS = 22;

  private static final int LAYOUT_FRAGMENTSALECARDLIST = 23;

  private static final int LAYOUT_FRAGMENTSALECARDWALLET = 24;

  private static final int LAYOUT_FRAGMENTSTART = 25;

  private static final int LAYOUT_FRAGMENTTABS = 26;

  private static final int LAYOUT_FRAGMENTTICKETTUTORIAL = 27;

  private static final int LAYOUT_FRAGMENTTRACKING = 28;

  private static final int LAYOUT_FRAGMENTWEB = 29;

  private static final int LAYOUT_FRAMELAYOUTBUTTON = 30;

  private static final int LAYOUT_FRAMELAYOUTIMAGECORNER = 31;

  private static final int LAYOUT_FRAMELAYOUTSELECTOR = 32;

  private static final int LAYOUT_FRAMELAYOUTTRACKINGIMAGE = 33;

  private static final int LAYOUT_IMAGEVIEWIMAGE = 34;

  private static final int LAYOUT_ITEMP2P = 35;

  private static final int LAYOUT_ITEMPUSHNOTIFICATIONSETTINGS = 36;

  private static final int LAYOUT_LINEARLAYOUTSTACKCHILD = 37;

  private static final int LAYOUT_LISTITEMADVANCEDSEARCH = 38;

  private static final int LAYOUT_LISTITEMAUDIOPLAYER = 39;

  private static final int LAYOUT_LISTITEMBUDDYDETAILHEADER = 40;

  private static final int LAYOUT_LISTITEMBUTTONS = 41;

  private static final int LAYOUT_LISTITEMCHART = 42;

  private static final int LAYOUT_LISTITEMCHECKLISTCOUNTER = 43;

  private static final int LAYOUT_LISTITEMEXTENDEDMENUPANEL = 44;

  private static final int LAYOUT_LISTITEMGRID = 45;

  private static final int LAYOUT_LISTITEMHIKINGLIST = 46;

  private static final int LAYOUT_LISTITEMIMAGE = 47;

  private static final int LAYOUT_LISTITEMINSETTEDTRACKLIST = 48;

  private static final int LAYOUT_LISTITEMLISTHEADER = 49;

  private static final int LAYOUT_LISTITEMMAP = 50;

  private static final int LAYOUT_LISTITEMMULTILINE = 51;

  private static final int LAYOUT_LISTITEMNAVIGATIONSELECTIONMENU = 52;

  private static final int LAYOUT_LISTITEMNAVIGATIONSUBMIT = 53;

  private static final int LAYOUT_LISTITEMP2PSTARTFINISHCONTAINER = 54;

  private static final int LAYOUT_LISTITEMP2PTEXTHEADING = 55;

  private static final int LAYOUT_LISTITEMPINSELECTION = 56;

  private static final int LAYOUT_LISTITEMPUSHNOTIFICATION = 57;

  private static final int LAYOUT_LISTITEMQRCODE = 58;

  private static final int LAYOUT_LISTITEMRESORTLIST = 59;

  private static final int LAYOUT_LISTITEMRESORTMULTIIMAGE = 60;

  private static final int LAYOUT_LISTITEMSCROLLCOLLECTION = 61;

  private static final int LAYOUT_LISTITEMSKIMAPSEARCH = 62;

  private static final int LAYOUT_LISTITEMSNOW = 63;

  private static final int LAYOUT_LISTITEMSNOWHEADER = 64;

  private static final int LAYOUT_LISTITEMSTACK = 65;

  private static final int LAYOUT_LISTITEMTEXT = 66;

  private static final int LAYOUT_LISTITEMTEXTINPUT = 67;

  private static final int LAYOUT_LISTITEMTICKET = 68;

  private static final int LAYOUT_LISTITEMTICKETCLUBCARD = 69;

  private static final int LAYOUT_LISTITEMTICKETCLUBCARDNAUDERS = 70;

  private static final int LAYOUT_LISTITEMTICKETCLUBCARDSTUHLECK = 71;

  private static final int LAYOUT_LISTITEMTICKETDELPHI = 72;

  private static final int LAYOUT_LISTITEMTICKETDELPHINAUDERS = 73;

  private static final int LAYOUT_LISTITEMTICKETDELPHISKIARLBERG = 74;

  private static final int LAYOUT_LISTITEMTICKETDELPHISTUHLECK = 75;

  private static final int LAYOUT_LISTITEMTICKETDIGICARD = 76;

  private static final int LAYOUT_LISTITEMTICKETJOKERCARD = 77;

  private static final int LAYOUT_LISTITEMTICKETJOKERCARDTEAM = 78;

  private static final int LAYOUT_LISTITEMTICKETROW = 79;

  private static final int LAYOUT_LISTITEMTICKETROWDIGICARD = 80;

  private static final int LAYOUT_LISTITEMTICKETROWJOKERCARD = 81;

  private static final int LAYOUT_LISTITEMTICKETROWSALECARD = 82;

  private static final int LAYOUT_LISTITEMTICKETSALECARD = 83;

  private static final int LAYOUT_LISTITEMTICKETTUTORIAL = 84;

  private static final int LAYOUT_LISTITEMTRACKDETAILGRIDITEM = 85;

  /**
   * Numbering breaks from declaration order here. The three tracking-buttons constants take 94 to
   * 96, while the track-list constants declared after them take 86 to 93. The values follow the
   * order of the layout names: "track_list" sorts before "tracking_buttons" because '_' (0x5F)
   * comes before 'i' (0x69). The static block and the group-1 switch both list these layouts in
   * value order.
   */
  private static final int LAYOUT_LISTITEMTRACKINGBUTTONSFAMILYPARKHEADER = 94;

  private static final int LAYOUT_LISTITEMTRACKINGBUTTONSHEADER = 95;

  private static final int LAYOUT_LISTITEMTRACKINGBUTTONSLIGHTHEADER = 96;

  /**
   * Each value from 1 to 116 is used exactly once. If two constants sharing a switch method had
   * the same value, the compiler would reject the duplicate case label. If the duplicates were in
   * different groups, only the one in the computed group could ever be reached.
   */
  private static final int LAYOUT_LISTITEMTRACKLIST = 86;

  private static final int LAYOUT_LISTITEMTRACKLISTCONTAINER1 = 87;

  private static final int LAYOUT_LISTITEMTRACKLISTCONTAINER2 = 88;

  private static final int LAYOUT_LISTITEMTRACKLISTCONTAINER3 = 89;

  private static final int LAYOUT_LISTITEMTRACKLISTCONTAINER4 = 90;

  private static final int LAYOUT_LISTITEMTRACKLISTCONTAINER5 = 91;

  private static final int LAYOUT_LISTITEMTRACKLISTCONTAINER5PLUS = 92;

  private static final int LAYOUT_LISTITEMTRACKLISTHEADER = 93;

  /**
   * From 97 onward, values once more rise in declaration order, up to the last constant at 116.
   */
  private static final int LAYOUT_LISTITEMVIDEOPLAYER = 97;

  private static final int LAYOUT_LISTITEMWEATHER = 98;

  private static final int LAYOUT_LISTITEMWEATHERFERATEL = 99;

  private static final int LAYOUT_LISTITEMWEATHERHEADER = 100;

  private static final int LAYOUT_LISTITEMWEATHERPDSHEADER = 101;

  private static final int LAYOUT_LISTITEMWEB = 102;

  private static final int LAYOUT_LISTITEMWEBCAM = 103;

  private static final int LAYOUT_LISTITEMWEBCAMHEADING = 104;

  private static final int LAYOUT_LISTITEMWEBCAMLARGE = 105;

  private static final int LAYOUT_LISTITEMWEBCAMSCROLLCOLLECTION = 106;

  private static final int LAYOUT_LISTITEMWEBCAMSTACK = 107;

  private static final int LAYOUT_LISTITEMWORKOUTACTIVITY = 108;

  private static final int LAYOUT_MENUSECTION = 109;

  private static final int LAYOUT_STACKCHILDIMAGE = 110;

  private static final int LAYOUT_STACKCHILDSTACK = 111;

  private static final int LAYOUT_STACKCHILDTEXT = 112;

  private static final int LAYOUT_STACKCHILDTEXTINPUT = 113;

  private static final int LAYOUT_TEXTVIEWLABEL = 114;

  private static final int LAYOUT_VIEWERROR = 115;

  /**
   * 116 is the highest internal id and also the number of layouts. It is the capacity given to
   * both tables keyed by layout, INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWLOADING = 116;

  /**
   * Keys are R.layout resource ids, which are large and scattered. Values are the compact
   * constants above. The capacity of 116 matches the number of put calls in the static block. For
   * a key that was never put, get returns 0, and getDataBinder relies on that to skip foreign
   * layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(116);

  static {
    // Each put pairs one layout resource with its internal constant. A layout without an entry
    // here gets 0 from the lookup, so getDataBinder returns null for it even if a switch case and
    // a tag key exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_bar_custom_view, LAYOUT_ACTIONBARCUSTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_bar_custom_view_design_1, LAYOUT_ACTIONBARCUSTOMVIEWDESIGN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_view_2, LAYOUT_ACTIONVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_view_label, LAYOUT_ACTIONVIEWLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_developer_options, LAYOUT_ACTIVITYDEVELOPEROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tabs, LAYOUT_ACTIVITYTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chip, LAYOUT_CHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_tracking_image, LAYOUT_DIALOGFRAGMENTTRACKINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_action_button_tab, LAYOUT_FLOATINGACTIONBUTTONTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clubcard_wallet, LAYOUT_FRAGMENTCLUBCARDWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom, LAYOUT_FRAGMENTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delphi_ticket_wallet, LAYOUT_FRAGMENTDELPHITICKETWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_digicard_list, LAYOUT_FRAGMENTDIGICARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_digicard_wallet, LAYOUT_FRAGMENTDIGICARDWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_familypark_list, LAYOUT_FRAGMENTFAMILYPARKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_familypark_wallet, LAYOUT_FRAGMENTFAMILYPARKWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jokercard_list, LAYOUT_FRAGMENTJOKERCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jokercard_wallet, LAYOUT_FRAGMENTJOKERCARDWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_licence_agreement, LAYOUT_FRAGMENTLICENCEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_push_notification_center, LAYOUT_FRAGMENTPUSHNOTIFICATIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_push_notification_settings, LAYOUT_FRAGMENTPUSHNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salecard_list, LAYOUT_FRAGMENTSALECARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_salecard_wallet, LAYOUT_FRAGMENTSALECARDWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tabs, LAYOUT_FRAGMENTTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_tutorial, LAYOUT_FRAGMENTTICKETTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracking, LAYOUT_FRAGMENTTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_layout_button, LAYOUT_FRAMELAYOUTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_layout_image_corner, LAYOUT_FRAMELAYOUTIMAGECORNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_layout_selector, LAYOUT_FRAMELAYOUTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_layout_tracking_image, LAYOUT_FRAMELAYOUTTRACKINGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_view_image, LAYOUT_IMAGEVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_p2p, LAYOUT_ITEMP2P);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_notification_settings, LAYOUT_ITEMPUSHNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.linear_layout_stack_child, LAYOUT_LINEARLAYOUTSTACKCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_advanced_search, LAYOUT_LISTITEMADVANCEDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_audio_player, LAYOUT_LISTITEMAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_buddy_detail_header, LAYOUT_LISTITEMBUDDYDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_buttons, LAYOUT_LISTITEMBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chart, LAYOUT_LISTITEMCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_checklist_counter, LAYOUT_LISTITEMCHECKLISTCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_extended_menu_panel, LAYOUT_LISTITEMEXTENDEDMENUPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_grid, LAYOUT_LISTITEMGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_hiking_list, LAYOUT_LISTITEMHIKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_image, LAYOUT_LISTITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_insetted_track_list, LAYOUT_LISTITEMINSETTEDTRACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_list_header, LAYOUT_LISTITEMLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_map, LAYOUT_LISTITEMMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_multiline, LAYOUT_LISTITEMMULTILINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_navigation_selection_menu, LAYOUT_LISTITEMNAVIGATIONSELECTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_navigation_submit, LAYOUT_LISTITEMNAVIGATIONSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_p2p_start_finish_container, LAYOUT_LISTITEMP2PSTARTFINISHCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_p2p_text_heading, LAYOUT_LISTITEMP2PTEXTHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_pin_selection, LAYOUT_LISTITEMPINSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_push_notification, LAYOUT_LISTITEMPUSHNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_qr_code, LAYOUT_LISTITEMQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_resort_list, LAYOUT_LISTITEMRESORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_resort_multi_image, LAYOUT_LISTITEMRESORTMULTIIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_scroll_collection, LAYOUT_LISTITEMSCROLLCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_skimap_search, LAYOUT_LISTITEMSKIMAPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_snow, LAYOUT_LISTITEMSNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_snow_header, LAYOUT_LISTITEMSNOWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_stack, LAYOUT_LISTITEMSTACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_text, LAYOUT_LISTITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_text_input, LAYOUT_LISTITEMTEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket, LAYOUT_LISTITEMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_clubcard, LAYOUT_LISTITEMTICKETCLUBCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_clubcard_nauders, LAYOUT_LISTITEMTICKETCLUBCARDNAUDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_clubcard_stuhleck, LAYOUT_LISTITEMTICKETCLUBCARDSTUHLECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_delphi, LAYOUT_LISTITEMTICKETDELPHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_delphi_nauders, LAYOUT_LISTITEMTICKETDELPHINAUDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_delphi_ski_arlberg, LAYOUT_LISTITEMTICKETDELPHISKIARLBERG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_delphi_stuhleck, LAYOUT_LISTITEMTICKETDELPHISTUHLECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_digicard, LAYOUT_LISTITEMTICKETDIGICARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_jokercard, LAYOUT_LISTITEMTICKETJOKERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_jokercard_team, LAYOUT_LISTITEMTICKETJOKERCARDTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_row, LAYOUT_LISTITEMTICKETROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_row_digicard, LAYOUT_LISTITEMTICKETROWDIGICARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_row_jokercard, LAYOUT_LISTITEMTICKETROWJOKERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_row_salecard, LAYOUT_LISTITEMTICKETROWSALECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_salecard, LAYOUT_LISTITEMTICKETSALECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_tutorial, LAYOUT_LISTITEMTICKETTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_track_detail_grid_item, LAYOUT_LISTITEMTRACKDETAILGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_track_list, LAYOUT_LISTITEMTRACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_track_list_container_1, LAYOUT_LISTITEMTRACKLISTCONTAINER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_track_list_container_2, LAYOUT_LISTITEMTRACKLISTCONTAINER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_track_list_container_3, LAYOUT_LISTITEMTRACKLISTCONTAINER3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_track_list_container_4, LAYOUT_LISTITEMTRACKLISTCONTAINER4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_track_list_container_5, LAYOUT_LISTITEMTRACKLISTCONTAINER5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_track_list_container_5_plus, LAYOUT_LISTITEMTRACKLISTCONTAINER5PLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_track_list_header, LAYOUT_LISTITEMTRACKLISTHEADER);
    // Insertion order has no effect on lookups, because SparseIntArray keeps its keys sorted by
    // resource id and searches them by binary search. These tracking-buttons rows could sit
    // anywhere in the block with the same result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tracking_buttons_familypark_header, LAYOUT_LISTITEMTRACKINGBUTTONSFAMILYPARKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tracking_buttons_header, LAYOUT_LISTITEMTRACKINGBUTTONSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tracking_buttons_light_header, LAYOUT_LISTITEMTRACKINGBUTTONSLIGHTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_video_player, LAYOUT_LISTITEMVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_weather, LAYOUT_LISTITEMWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_weather_feratel, LAYOUT_LISTITEMWEATHERFERATEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_weather_header, LAYOUT_LISTITEMWEATHERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_weather_pds_header, LAYOUT_LISTITEMWEATHERPDSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_web, LAYOUT_LISTITEMWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_webcam, LAYOUT_LISTITEMWEBCAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_webcam_heading, LAYOUT_LISTITEMWEBCAMHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_webcam_large, LAYOUT_LISTITEMWEBCAMLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_webcam_scroll_collection, LAYOUT_LISTITEMWEBCAMSCROLLCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_webcam_stack, LAYOUT_LISTITEMWEBCAMSTACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_workout_activity, LAYOUT_LISTITEMWORKOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_section, LAYOUT_MENUSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stack_child_image, LAYOUT_STACKCHILDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stack_child_stack, LAYOUT_STACKCHILDSTACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stack_child_text, LAYOUT_STACKCHILDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stack_child_text_input, LAYOUT_STACKCHILDTEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_view_label, LAYOUT_TEXTVIEWLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_error, LAYOUT_VIEWERROR);
    // After the block runs, the array holds 116 keys, one per constant, because Android resource
    // ids within one R.layout class are distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading, LAYOUT_VIEWLOADING);
  }

  /**
   * Covers internal ids 1 to 50, the ids for which (id - 1) / 50 is 0. getDataBinder has already
   * checked that tag is not null. A matching tag yields a new binding instance, a wrong tag throws
   * IllegalArgumentException, and an id with no case here falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // For internal id 1 the only accepted tag is "layout/action_bar_custom_view_0". The string
      // must match character for character, including case and the trailing "_0".
      case  LAYOUT_ACTIONBARCUSTOMVIEW: {
        // equals is called on the literal rather than on tag. A tag that is not a String, such as
        // an Integer, therefore compares false and reaches the throw below instead of raising a
        // ClassCastException.
        if ("layout/action_bar_custom_view_0".equals(tag)) {
          // The component and root view go straight into the binding constructor. Nothing is
          // cached here, so two calls with the same view produce two separate binding objects.
          return new ActionBarCustomViewBindingImpl(component, view);
        }
        // String concatenation turns the received tag into text through String.valueOf, so the
        // message shows which tag actually arrived. Because every case ends in a return or a
        // throw, no case falls through into the next one.
        throw new IllegalArgumentException("The tag for action_bar_custom_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIONBARCUSTOMVIEWDESIGN1: {
        // Only the exact name with the "_1" suffix followed by "_0" is accepted. A root tagged
        // "layout/action_bar_custom_view_0" is rejected here, and the other layout's case would
        // reject this one's tag too.
        if ("layout/action_bar_custom_view_design_1_0".equals(tag)) {
          return new ActionBarCustomViewDesign1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for action_bar_custom_view_design_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIONVIEW2: {
        if ("layout/action_view_2_0".equals(tag)) {
          return new ActionView2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for action_view_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIONVIEWLABEL: {
        if ("layout/action_view_label_0".equals(tag)) {
          return new ActionViewLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for action_view_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVELOPEROPTIONS: {
        if ("layout/activity_developer_options_0".equals(tag)) {
          return new ActivityDeveloperOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_developer_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTABS: {
        if ("layout/activity_tabs_0".equals(tag)) {
          return new ActivityTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tabs is invalid. Received: " + tag);
      }
      // Internal id 7: (7 - 1) / 50 = 0, so getDataBinder sends a root tagged "layout/chip_0" for
      // R.layout.chip to this method.
      case  LAYOUT_CHIP: {
        if ("layout/chip_0".equals(tag)) {
          return new ChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFRAGMENTTRACKINGIMAGE: {
        if ("layout/dialog_fragment_tracking_image_0".equals(tag)) {
          return new DialogFragmentTrackingImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_tracking_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FLOATINGACTIONBUTTONTAB: {
        if ("layout/floating_action_button_tab_0".equals(tag)) {
          return new FloatingActionButtonTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for floating_action_button_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERA: {
        if ("layout/fragment_camera_0".equals(tag)) {
          return new FragmentCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLUBCARDWALLET: {
        if ("layout/fragment_clubcard_wallet_0".equals(tag)) {
          return new FragmentClubcardWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clubcard_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOM: {
        if ("layout/fragment_custom_0".equals(tag)) {
          return new FragmentCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELPHITICKETWALLET: {
        if ("layout/fragment_delphi_ticket_wallet_0".equals(tag)) {
          return new FragmentDelphiTicketWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delphi_ticket_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIGICARDLIST: {
        if ("layout/fragment_digicard_list_0".equals(tag)) {
          return new FragmentDigicardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digicard_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIGICARDWALLET: {
        if ("layout/fragment_digicard_wallet_0".equals(tag)) {
          return new FragmentDigicardWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_digicard_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAMILYPARKLIST: {
        if ("layout/fragment_familypark_list_0".equals(tag)) {
          return new FragmentFamilyparkListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_familypark_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAMILYPARKWALLET: {
        if ("layout/fragment_familypark_wallet_0".equals(tag)) {
          return new FragmentFamilyparkWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_familypark_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOKERCARDLIST: {
        if ("layout/fragment_jokercard_list_0".equals(tag)) {
          return new FragmentJokercardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jokercard_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOKERCARDWALLET: {
        if ("layout/fragment_jokercard_wallet_0".equals(tag)) {
          return new FragmentJokercardWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jokercard_wallet is invalid. Received: " + tag);
      }
      // The message strings name the layout without the "layout/" prefix or the "_0" suffix. The
      // accepted tag is always "layout/" + name + "_0", as in this case.
      case  LAYOUT_FRAGMENTLICENCEAGREEMENT: {
        if ("layout/fragment_licence_agreement_0".equals(tag)) {
          return new FragmentLicenceAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_licence_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUSHNOTIFICATIONCENTER: {
        if ("layout/fragment_push_notification_center_0".equals(tag)) {
          return new FragmentPushNotificationCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notification_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUSHNOTIFICATIONSETTINGS: {
        if ("layout/fragment_push_notification_settings_0".equals(tag)) {
          return new FragmentPushNotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALECARDLIST: {
        if ("layout/fragment_salecard_list_0".equals(tag)) {
          return new FragmentSalecardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salecard_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSALECARDWALLET: {
        if ("layout/fragment_salecard_wallet_0".equals(tag)) {
          return new FragmentSalecardWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_salecard_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTART: {
        if ("layout/fragment_start_0".equals(tag)) {
          return new FragmentStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABS: {
        if ("layout/fragment_tabs_0".equals(tag)) {
          return new FragmentTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTICKETTUTORIAL: {
        if ("layout/fragment_ticket_tutorial_0".equals(tag)) {
          return new FragmentTicketTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ticket_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRACKING: {
        if ("layout/fragment_tracking_0".equals(tag)) {
          return new FragmentTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAMELAYOUTBUTTON: {
        if ("layout/frame_layout_button_0".equals(tag)) {
          return new FrameLayoutButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frame_layout_button is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAMELAYOUTIMAGECORNER: {
        if ("layout/frame_layout_image_corner_0".equals(tag)) {
          return new FrameLayoutImageCornerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frame_layout_image_corner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAMELAYOUTSELECTOR: {
        if ("layout/frame_layout_selector_0".equals(tag)) {
          return new FrameLayoutSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frame_layout_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAMELAYOUTTRACKINGIMAGE: {
        if ("layout/frame_layout_tracking_image_0".equals(tag)) {
          return new FrameLayoutTrackingImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frame_layout_tracking_image is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEVIEWIMAGE: {
        if ("layout/image_view_image_0".equals(tag)) {
          return new ImageViewImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_view_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMP2P: {
        if ("layout/item_p2p_0".equals(tag)) {
          return new ItemP2pBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_p2p is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUSHNOTIFICATIONSETTINGS: {
        if ("layout/item_push_notification_settings_0".equals(tag)) {
          return new ItemPushNotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_notification_settings is invalid. Received: " + tag);
      }
      // Internal id 37. Each case body sits in its own braces, so a case can be added or removed
      // without affecting its neighbours' scopes.
      case  LAYOUT_LINEARLAYOUTSTACKCHILD: {
        if ("layout/linear_layout_stack_child_0".equals(tag)) {
          return new LinearLayoutStackChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for linear_layout_stack_child is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMADVANCEDSEARCH: {
        if ("layout/list_item_advanced_search_0".equals(tag)) {
          return new ListItemAdvancedSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_advanced_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAUDIOPLAYER: {
        if ("layout/list_item_audio_player_0".equals(tag)) {
          return new ListItemAudioPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_audio_player is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBUDDYDETAILHEADER: {
        if ("layout/list_item_buddy_detail_header_0".equals(tag)) {
          return new ListItemBuddyDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_buddy_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBUTTONS: {
        if ("layout/list_item_buttons_0".equals(tag)) {
          return new ListItemButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCHART: {
        if ("layout/list_item_chart_0".equals(tag)) {
          return new ListItemChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCHECKLISTCOUNTER: {
        if ("layout/list_item_checklist_counter_0".equals(tag)) {
          return new ListItemChecklistCounterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_checklist_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEXTENDEDMENUPANEL: {
        if ("layout/list_item_extended_menu_panel_0".equals(tag)) {
          return new ListItemExtendedMenuPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_extended_menu_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGRID: {
        if ("layout/list_item_grid_0".equals(tag)) {
          return new ListItemGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHIKINGLIST: {
        if ("layout/list_item_hiking_list_0".equals(tag)) {
          return new ListItemHikingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_hiking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMIMAGE: {
        if ("layout/list_item_image_0".equals(tag)) {
          return new ListItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMINSETTEDTRACKLIST: {
        if ("layout/list_item_insetted_track_list_0".equals(tag)) {
          return new ListItemInsettedTrackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_insetted_track_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLISTHEADER: {
        if ("layout/list_item_list_header_0".equals(tag)) {
          return new ListItemListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_list_header is invalid. Received: " + tag);
      }
      // LAYOUT_LISTITEMMAP = 50 is the last id of this method, since (50 - 1) / 50 = 0. Id 51
      // gives (51 - 1) / 50 = 1 and goes to internalGetViewDataBinding1.
      case  LAYOUT_LISTITEMMAP: {
        if ("layout/list_item_map_0".equals(tag)) {
          return new ListItemMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_map is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this switch. Ids 1 to 50 all have cases, so this
    // return matters only if a constant is moved to the wrong method. getDataBinder then passes
    // the null on unchanged.
    return null;
  }

  /**
   * Covers internal ids 51 to 100. The contract matches internalGetViewDataBinding0: tag already
   * checked for null, new binding on a match, IllegalArgumentException on a wrong tag, null for an
   * id with no case.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51 opens this group: (51 - 1) / 50 = 1.
      case  LAYOUT_LISTITEMMULTILINE: {
        if ("layout/list_item_multiline_0".equals(tag)) {
          return new ListItemMultilineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_multiline is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNAVIGATIONSELECTIONMENU: {
        if ("layout/list_item_navigation_selection_menu_0".equals(tag)) {
          return new ListItemNavigationSelectionMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_navigation_selection_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNAVIGATIONSUBMIT: {
        if ("layout/list_item_navigation_submit_0".equals(tag)) {
          return new ListItemNavigationSubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_navigation_submit is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMP2PSTARTFINISHCONTAINER: {
        if ("layout/list_item_p2p_start_finish_container_0".equals(tag)) {
          return new ListItemP2pStartFinishContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_p2p_start_finish_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMP2PTEXTHEADING: {
        if ("layout/list_item_p2p_text_heading_0".equals(tag)) {
          return new ListItemP2pTextHeadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_p2p_text_heading is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPINSELECTION: {
        if ("layout/list_item_pin_selection_0".equals(tag)) {
          return new ListItemPinSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_pin_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPUSHNOTIFICATION: {
        if ("layout/list_item_push_notification_0".equals(tag)) {
          return new ListItemPushNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_push_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMQRCODE: {
        if ("layout/list_item_qr_code_0".equals(tag)) {
          return new ListItemQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMRESORTLIST: {
        if ("layout/list_item_resort_list_0".equals(tag)) {
          return new ListItemResortListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_resort_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMRESORTMULTIIMAGE: {
        if ("layout/list_item_resort_multi_image_0".equals(tag)) {
          return new ListItemResortMultiImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_resort_multi_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSCROLLCOLLECTION: {
        if ("layout/list_item_scroll_collection_0".equals(tag)) {
          return new ListItemScrollCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_scroll_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSKIMAPSEARCH: {
        if ("layout/list_item_skimap_search_0".equals(tag)) {
          return new ListItemSkimapSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_skimap_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSNOW: {
        if ("layout/list_item_snow_0".equals(tag)) {
          return new ListItemSnowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_snow is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSNOWHEADER: {
        if ("layout/list_item_snow_header_0".equals(tag)) {
          return new ListItemSnowHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_snow_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTACK: {
        if ("layout/list_item_stack_0".equals(tag)) {
          return new ListItemStackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_stack is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTEXT: {
        if ("layout/list_item_text_0".equals(tag)) {
          return new ListItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTEXTINPUT: {
        if ("layout/list_item_text_input_0".equals(tag)) {
          return new ListItemTextInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_text_input is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKET: {
        if ("layout/list_item_ticket_0".equals(tag)) {
          return new ListItemTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETCLUBCARD: {
        if ("layout/list_item_ticket_clubcard_0".equals(tag)) {
          return new ListItemTicketClubcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_clubcard is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETCLUBCARDNAUDERS: {
        if ("layout/list_item_ticket_clubcard_nauders_0".equals(tag)) {
          return new ListItemTicketClubcardNaudersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_clubcard_nauders is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETCLUBCARDSTUHLECK: {
        if ("layout/list_item_ticket_clubcard_stuhleck_0".equals(tag)) {
          return new ListItemTicketClubcardStuhleckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_clubcard_stuhleck is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETDELPHI: {
        if ("layout/list_item_ticket_delphi_0".equals(tag)) {
          return new ListItemTicketDelphiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_delphi is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETDELPHINAUDERS: {
        if ("layout/list_item_ticket_delphi_nauders_0".equals(tag)) {
          return new ListItemTicketDelphiNaudersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_delphi_nauders is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETDELPHISKIARLBERG: {
        if ("layout/list_item_ticket_delphi_ski_arlberg_0".equals(tag)) {
          return new ListItemTicketDelphiSkiArlbergBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_delphi_ski_arlberg is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETDELPHISTUHLECK: {
        if ("layout/list_item_ticket_delphi_stuhleck_0".equals(tag)) {
          return new ListItemTicketDelphiStuhleckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_delphi_stuhleck is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETDIGICARD: {
        if ("layout/list_item_ticket_digicard_0".equals(tag)) {
          return new ListItemTicketDigicardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_digicard is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETJOKERCARD: {
        if ("layout/list_item_ticket_jokercard_0".equals(tag)) {
          return new ListItemTicketJokercardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_jokercard is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETJOKERCARDTEAM: {
        if ("layout/list_item_ticket_jokercard_team_0".equals(tag)) {
          return new ListItemTicketJokercardTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_jokercard_team is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETROW: {
        if ("layout/list_item_ticket_row_0".equals(tag)) {
          return new ListItemTicketRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETROWDIGICARD: {
        if ("layout/list_item_ticket_row_digicard_0".equals(tag)) {
          return new ListItemTicketRowDigicardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_row_digicard is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETROWJOKERCARD: {
        if ("layout/list_item_ticket_row_jokercard_0".equals(tag)) {
          return new ListItemTicketRowJokercardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_row_jokercard is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETROWSALECARD: {
        if ("layout/list_item_ticket_row_salecard_0".equals(tag)) {
          return new ListItemTicketRowSalecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_row_salecard is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETSALECARD: {
        if ("layout/list_item_ticket_salecard_0".equals(tag)) {
          return new ListItemTicketSalecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_salecard is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETTUTORIAL: {
        if ("layout/list_item_ticket_tutorial_0".equals(tag)) {
          return new ListItemTicketTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTRACKDETAILGRIDITEM: {
        if ("layout/list_item_track_detail_grid_item_0".equals(tag)) {
          return new ListItemTrackDetailGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_track_detail_grid_item is invalid. Received: " + tag);
      }
      // The cases follow numeric order 86 to 96. Case order in a Java switch does not change which
      // case matches, so placement only aids reading.
      case  LAYOUT_LISTITEMTRACKLIST: {
        if ("layout/list_item_track_list_0".equals(tag)) {
          return new ListItemTrackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_track_list is invalid. Received: " + tag);
      }
      // The name already ends in a digit. Only the full string with the extra "_0",
      // "layout/list_item_track_list_container_1_0", passes.
      case  LAYOUT_LISTITEMTRACKLISTCONTAINER1: {
        if ("layout/list_item_track_list_container_1_0".equals(tag)) {
          return new ListItemTrackListContainer1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_track_list_container_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTRACKLISTCONTAINER2: {
        if ("layout/list_item_track_list_container_2_0".equals(tag)) {
          return new ListItemTrackListContainer2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_track_list_container_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTRACKLISTCONTAINER3: {
        if ("layout/list_item_track_list_container_3_0".equals(tag)) {
          return new ListItemTrackListContainer3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_track_list_container_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTRACKLISTCONTAINER4: {
        if ("layout/list_item_track_list_container_4_0".equals(tag)) {
          return new ListItemTrackListContainer4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_track_list_container_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTRACKLISTCONTAINER5: {
        if ("layout/list_item_track_list_container_5_0".equals(tag)) {
          return new ListItemTrackListContainer5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_track_list_container_5 is invalid. Received: " + tag);
      }
      // "layout/list_item_track_list_container_5_0" belongs to the case above. Because the
      // comparison is exact, it never matches this "_5_plus_0" tag, and the reverse is also true.
      case  LAYOUT_LISTITEMTRACKLISTCONTAINER5PLUS: {
        if ("layout/list_item_track_list_container_5_plus_0".equals(tag)) {
          return new ListItemTrackListContainer5PlusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_track_list_container_5_plus is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTRACKLISTHEADER: {
        if ("layout/list_item_track_list_header_0".equals(tag)) {
          return new ListItemTrackListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_track_list_header is invalid. Received: " + tag);
      }
      // Internal id 94: (94 - 1) / 50 = 93 / 50 = 1 under integer division, so this
      // tracking-buttons header is handled here, even though its constant is declared before the
      // track-list ones.
      case  LAYOUT_LISTITEMTRACKINGBUTTONSFAMILYPARKHEADER: {
        if ("layout/list_item_tracking_buttons_familypark_header_0".equals(tag)) {
          return new ListItemTrackingButtonsFamilyparkHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tracking_buttons_familypark_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTRACKINGBUTTONSHEADER: {
        if ("layout/list_item_tracking_buttons_header_0".equals(tag)) {
          return new ListItemTrackingButtonsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tracking_buttons_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTRACKINGBUTTONSLIGHTHEADER: {
        if ("layout/list_item_tracking_buttons_light_header_0".equals(tag)) {
          return new ListItemTrackingButtonsLightHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tracking_buttons_light_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMVIDEOPLAYER: {
        if ("layout/list_item_video_player_0".equals(tag)) {
          return new ListItemVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWEATHER: {
        if ("layout/list_item_weather_0".equals(tag)) {
          return new ListItemWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWEATHERFERATEL: {
        if ("layout/list_item_weather_feratel_0".equals(tag)) {
          return new ListItemWeatherFeratelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_weather_feratel is invalid. Received: " + tag);
      }
      // LAYOUT_LISTITEMWEATHERHEADER = 100 is the last id of this group: (100 - 1) / 50 = 1. Its
      // neighbour at 101 gives 100 / 50 = 2 and belongs to internalGetViewDataBinding2.
      case  LAYOUT_LISTITEMWEATHERHEADER: {
        if ("layout/list_item_weather_header_0".equals(tag)) {
          return new ListItemWeatherHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_weather_header is invalid. Received: " + tag);
      }
    }
    // An id from another group that reached this point would return null rather than throw. The
    // caller would then see the same result as for a layout this mapper does not know.
    return null;
  }

  /**
   * Covers internal ids 101 to 116: (101 - 1) / 50 = 2 and (116 - 1) / 50 = 2. Ids up to 150 would
   * still land here. Id 151 would give group 3, which getDataBinder has no case for, so it would
   * return null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 101 opens group 2. The expected tag is
      // "layout/list_item_weather_pds_header_0".
      case  LAYOUT_LISTITEMWEATHERPDSHEADER: {
        if ("layout/list_item_weather_pds_header_0".equals(tag)) {
          return new ListItemWeatherPdsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_weather_pds_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWEB: {
        if ("layout/list_item_web_0".equals(tag)) {
          return new ListItemWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_web is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWEBCAM: {
        if ("layout/list_item_webcam_0".equals(tag)) {
          return new ListItemWebcamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_webcam is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWEBCAMHEADING: {
        if ("layout/list_item_webcam_heading_0".equals(tag)) {
          return new ListItemWebcamHeadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_webcam_heading is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWEBCAMLARGE: {
        if ("layout/list_item_webcam_large_0".equals(tag)) {
          return new ListItemWebcamLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_webcam_large is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWEBCAMSCROLLCOLLECTION: {
        if ("layout/list_item_webcam_scroll_collection_0".equals(tag)) {
          return new ListItemWebcamScrollCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_webcam_scroll_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWEBCAMSTACK: {
        if ("layout/list_item_webcam_stack_0".equals(tag)) {
          return new ListItemWebcamStackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_webcam_stack is invalid. Received: " + tag);
      }
      // Internal id 108: (108 - 1) / 50 = 2, so this case is found only in this third switch
      // method.
      case  LAYOUT_LISTITEMWORKOUTACTIVITY: {
        if ("layout/list_item_workout_activity_0".equals(tag)) {
          return new ListItemWorkoutActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_workout_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUSECTION: {
        if ("layout/menu_section_0".equals(tag)) {
          return new MenuSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_section is invalid. Received: " + tag);
      }
      case  LAYOUT_STACKCHILDIMAGE: {
        if ("layout/stack_child_image_0".equals(tag)) {
          return new StackChildImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stack_child_image is invalid. Received: " + tag);
      }
      case  LAYOUT_STACKCHILDSTACK: {
        if ("layout/stack_child_stack_0".equals(tag)) {
          return new StackChildStackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stack_child_stack is invalid. Received: " + tag);
      }
      case  LAYOUT_STACKCHILDTEXT: {
        if ("layout/stack_child_text_0".equals(tag)) {
          return new StackChildTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stack_child_text is invalid. Received: " + tag);
      }
      case  LAYOUT_STACKCHILDTEXTINPUT: {
        if ("layout/stack_child_text_input_0".equals(tag)) {
          return new StackChildTextInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stack_child_text_input is invalid. Received: " + tag);
      }
      // Internal id 114. The message names text_view_label, so a failing root can be traced to its
      // layout file.
      case  LAYOUT_TEXTVIEWLABEL: {
        if ("layout/text_view_label_0".equals(tag)) {
          return new TextViewLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_view_label is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWERROR: {
        if ("layout/view_error_0".equals(tag)) {
          return new ViewErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_error is invalid. Received: " + tag);
      }
      // Internal id 116 is the highest id and the last case in any of the three methods.
      case  LAYOUT_VIEWLOADING: {
        if ("layout/view_loading_0".equals(tag)) {
          return new ViewLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
      }
    }
    // No id from 101 to 116 gets here, because each has a case above.
    return null;
  }

  /**
   * Binds a single root view. The flow is: resource id to internal id, then a null check on the
   * tag, then the group method. The group method compares the tag and constructs the binding. A
   * null result means the layout is not one of the 116 handled here, and the view's tag is never
   * read in that case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId this mapper does not list gives 0, the SparseIntArray default for a missing key.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because of this guard, foreign layouts never have their tag touched. A view with no tag from
    // another layout returns null instead of throwing.
    if(internalId > 0) {
      // Only the root view's tag is examined. view must be non-null here, since calling getTag on
      // null throws NullPointerException.
      Object tag = view.getTag();
      // The null check runs once, before dispatch, so the group methods can assume a non-null tag.
      // It raises a plain RuntimeException, not IllegalArgumentException, so code catching only
      // the mismatch exception from the switch methods will not catch this one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits 1 to 116 into 0 for 1–50, 1 for 51–100, and 2 for 101–116. For
      // example, LAYOUT_LISTITEMWEB = 102 gives 101 / 50 = 2. Subtracting 1 first keeps 50 and 100
      // in the lower group. Without it, 50 / 50 = 1 would send LAYOUT_LISTITEMMAP to a method with
      // no case for it, and the result would be null.
      int group = (internalId - 1) / 50;
      // There is no default branch, so a group above 2 leaves the switch and reaches the null
      // return below.
      switch(group) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, or for a group number with
    // no method.
    return null;
  }

  /**
   * The overload for a layout whose root is an array of views. For a listed layout it only checks
   * the first view's tag and then returns null on every path that does not throw. None of the 116
   * layouts is ever bound through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same resource-to-internal-id lookup as the single-view overload. An unlisted
    // layout gives 0 and skips the tag check.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only views[0] is inspected, and the other elements are not examined. A null first element
      // throws NullPointerException on getTag.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets here returns null, whether or not the layout was found.
    return null;
  }

  /**
   * Reverses the tag check. A tag string such as "layout/list_item_web_0" yields
   * R.layout.list_item_web, and the result is 0 when nothing matches.
   */
  @Override
  public int getLayoutId(String tag) {
    // A HashMap would accept a null key and return null, which would also end as 0. The early
    // return just skips the lookup, and if InnerLayoutIdLookup has not been used yet, it also
    // skips that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static initializer, which fills all
    // 116 entries. The JVM runs a class initializer once, even when several threads reach it at
    // the same moment.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, since unboxing null would throw
    // NullPointerException. An unknown tag returns 0, the same value INTERNAL_LAYOUT_ID_LOOKUP
    // uses for "not found".
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Maps a bindable property id to its name. For example, 19 gives "item" and 52 gives "title".
   * SparseArray.get returns null for a missing key, so any id outside 0 to 63 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, so the 64 names are built only when a property
    // name is first asked for.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new one-element list on every call. That list holds a fresh instance of the base
   * adapters mapper, so the caller receives that library's mapper alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as the class declaring this method. An import of it would clash with
    // the enclosing class name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class. Its static block runs on the first access to sKeys, not when the outer
   * class loads, so apps that never ask for property names never build this table.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 64 matches ids 0 through 63. Each id appears once, so no put overwrites
     * another.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(64);

    static {
      // Id 0 is "_all". The names then follow plain character-code order: '_' (0x5F) sorts before
      // lowercase letters, and "tabWidth" comes before "tabsViewModel" because 'W' (0x57) is below
      // 's' (0x73).
      sKeys.put(0, "_all");
      sKeys.put(1, "backgroundColor");
      sKeys.put(2, "button");
      sKeys.put(3, "cameraViewModel");
      sKeys.put(4, "chip");
      sKeys.put(5, "color");
      sKeys.put(6, "configurationViewModel");
      sKeys.put(7, "containerHeight");
      sKeys.put(8, "count");
      sKeys.put(9, "customViewModel");
      sKeys.put(10, "customViewModelListener");
      sKeys.put(11, "defaultColor");
      sKeys.put(12, "defaultHeight");
      sKeys.put(13, "defaultSize");
      sKeys.put(14, "defaultWidth");
      sKeys.put(15, "deleteButtonVisibility");
      sKeys.put(16, "dispatch");
      sKeys.put(17, "ignoreVisibility");
      sKeys.put(18, "image");
      sKeys.put(19, "item");
      sKeys.put(20, "itemHeight");
      sKeys.put(21, "label");
      sKeys.put(22, "labelScreenTitle");
      sKeys.put(23, "licenceAgreement");
      sKeys.put(24, "lines");
      sKeys.put(25, "menuSection");
      sKeys.put(26, "navigationBarItemLeft");
      sKeys.put(27, "navigationBarItemRight0");
      sKeys.put(28, "navigationBarItemRight1");
      sKeys.put(29, "navigationBarItemRight2");
      sKeys.put(30, "navigationBarItemRight3");
      sKeys.put(31, "navigationDispatch");
      sKeys.put(32, "onClickListener");
      sKeys.put(33, "onClickListenerRow");
      sKeys.put(34, "p2pOnClickListener");
      sKeys.put(35, "parentAspectRatio");
      sKeys.put(36, "pin");
      sKeys.put(37, "play");
      sKeys.put(38, "position");
      sKeys.put(39, "resourceId");
      sKeys.put(40, "scrollCollection");
      sKeys.put(41, "selector");
      sKeys.put(42, "size");
      sKeys.put(43, "subtitle");
      sKeys.put(44, "subtitleBackgroundColor");
      sKeys.put(45, "subtitleColor");
      sKeys.put(46, "subtitleSize");
      sKeys.put(47, "subtitleStyle");
      sKeys.put(48, "subtitleTypeface");
      sKeys.put(49, "tabWidth");
      sKeys.put(50, "tabsViewModel");
      sKeys.put(51, "ticket");
      sKeys.put(52, "title");
      sKeys.put(53, "titleBackgroundColor");
      sKeys.put(54, "titleColor");
      sKeys.put(55, "titleSize");
      sKeys.put(56, "titleStyle");
      sKeys.put(57, "titleTypeface");
      sKeys.put(58, "trackingImage");
      sKeys.put(59, "url");
      sKeys.put(60, "videoUrl");
      sKeys.put(61, "viewIsStyledInCode");
      sKeys.put(62, "visibility");
      // 63 is the highest id. convertBrIdToString(64) and anything above it return null.
      sKeys.put(63, "webViewModel");
    }
  }

  /**
   * The reverse of the tag literals in the three switch methods. Each key must equal the string
   * the matching case compares, or getLayoutId and getDataBinder will disagree about the same
   * layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 116 entries, one per layout and one per internal constant. The initial capacity
     * matches that count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(116);

    static {
      // Round trip for the first layout: getLayoutId("layout/action_bar_custom_view_0") returns
      // R.layout.action_bar_custom_view. INTERNAL_LAYOUT_ID_LOOKUP maps that id to 1, and group (1
      // - 1) / 50 = 0 reaches the case that expects this same string.
      sKeys.put("layout/action_bar_custom_view_0", R.layout.action_bar_custom_view);
      sKeys.put("layout/action_bar_custom_view_design_1_0", R.layout.action_bar_custom_view_design_1);
      sKeys.put("layout/action_view_2_0", R.layout.action_view_2);
      sKeys.put("layout/action_view_label_0", R.layout.action_view_label);
      sKeys.put("layout/activity_developer_options_0", R.layout.activity_developer_options);
      sKeys.put("layout/activity_tabs_0", R.layout.activity_tabs);
      sKeys.put("layout/chip_0", R.layout.chip);
      sKeys.put("layout/dialog_fragment_tracking_image_0", R.layout.dialog_fragment_tracking_image);
      sKeys.put("layout/floating_action_button_tab_0", R.layout.floating_action_button_tab);
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_clubcard_wallet_0", R.layout.fragment_clubcard_wallet);
      sKeys.put("layout/fragment_custom_0", R.layout.fragment_custom);
      sKeys.put("layout/fragment_delphi_ticket_wallet_0", R.layout.fragment_delphi_ticket_wallet);
      sKeys.put("layout/fragment_digicard_list_0", R.layout.fragment_digicard_list);
      sKeys.put("layout/fragment_digicard_wallet_0", R.layout.fragment_digicard_wallet);
      sKeys.put("layout/fragment_familypark_list_0", R.layout.fragment_familypark_list);
      sKeys.put("layout/fragment_familypark_wallet_0", R.layout.fragment_familypark_wallet);
      sKeys.put("layout/fragment_jokercard_list_0", R.layout.fragment_jokercard_list);
      sKeys.put("layout/fragment_jokercard_wallet_0", R.layout.fragment_jokercard_wallet);
      sKeys.put("layout/fragment_licence_agreement_0", R.layout.fragment_licence_agreement);
      sKeys.put("layout/fragment_push_notification_center_0", R.layout.fragment_push_notification_center);
      sKeys.put("layout/fragment_push_notification_settings_0", R.layout.fragment_push_notification_settings);
      sKeys.put("layout/fragment_salecard_list_0", R.layout.fragment_salecard_list);
      sKeys.put("layout/fragment_salecard_wallet_0", R.layout.fragment_salecard_wallet);
      sKeys.put("layout/fragment_start_0", R.layout.fragment_start);
      sKeys.put("layout/fragment_tabs_0", R.layout.fragment_tabs);
      sKeys.put("layout/fragment_ticket_tutorial_0", R.layout.fragment_ticket_tutorial);
      sKeys.put("layout/fragment_tracking_0", R.layout.fragment_tracking);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/frame_layout_button_0", R.layout.frame_layout_button);
      sKeys.put("layout/frame_layout_image_corner_0", R.layout.frame_layout_image_corner);
      sKeys.put("layout/frame_layout_selector_0", R.layout.frame_layout_selector);
      sKeys.put("layout/frame_layout_tracking_image_0", R.layout.frame_layout_tracking_image);
      sKeys.put("layout/image_view_image_0", R.layout.image_view_image);
      sKeys.put("layout/item_p2p_0", R.layout.item_p2p);
      sKeys.put("layout/item_push_notification_settings_0", R.layout.item_push_notification_settings);
      sKeys.put("layout/linear_layout_stack_child_0", R.layout.linear_layout_stack_child);
      sKeys.put("layout/list_item_advanced_search_0", R.layout.list_item_advanced_search);
      sKeys.put("layout/list_item_audio_player_0", R.layout.list_item_audio_player);
      sKeys.put("layout/list_item_buddy_detail_header_0", R.layout.list_item_buddy_detail_header);
      sKeys.put("layout/list_item_buttons_0", R.layout.list_item_buttons);
      sKeys.put("layout/list_item_chart_0", R.layout.list_item_chart);
      sKeys.put("layout/list_item_checklist_counter_0", R.layout.list_item_checklist_counter);
      sKeys.put("layout/list_item_extended_menu_panel_0", R.layout.list_item_extended_menu_panel);
      sKeys.put("layout/list_item_grid_0", R.layout.list_item_grid);
      sKeys.put("layout/list_item_hiking_list_0", R.layout.list_item_hiking_list);
      sKeys.put("layout/list_item_image_0", R.layout.list_item_image);
      sKeys.put("layout/list_item_insetted_track_list_0", R.layout.list_item_insetted_track_list);
      sKeys.put("layout/list_item_list_header_0", R.layout.list_item_list_header);
      sKeys.put("layout/list_item_map_0", R.layout.list_item_map);
      sKeys.put("layout/list_item_multiline_0", R.layout.list_item_multiline);
      sKeys.put("layout/list_item_navigation_selection_menu_0", R.layout.list_item_navigation_selection_menu);
      sKeys.put("layout/list_item_navigation_submit_0", R.layout.list_item_navigation_submit);
      sKeys.put("layout/list_item_p2p_start_finish_container_0", R.layout.list_item_p2p_start_finish_container);
      sKeys.put("layout/list_item_p2p_text_heading_0", R.layout.list_item_p2p_text_heading);
      sKeys.put("layout/list_item_pin_selection_0", R.layout.list_item_pin_selection);
      sKeys.put("layout/list_item_push_notification_0", R.layout.list_item_push_notification);
      sKeys.put("layout/list_item_qr_code_0", R.layout.list_item_qr_code);
      sKeys.put("layout/list_item_resort_list_0", R.layout.list_item_resort_list);
      sKeys.put("layout/list_item_resort_multi_image_0", R.layout.list_item_resort_multi_image);
      sKeys.put("layout/list_item_scroll_collection_0", R.layout.list_item_scroll_collection);
      sKeys.put("layout/list_item_skimap_search_0", R.layout.list_item_skimap_search);
      sKeys.put("layout/list_item_snow_0", R.layout.list_item_snow);
      sKeys.put("layout/list_item_snow_header_0", R.layout.list_item_snow_header);
      sKeys.put("layout/list_item_stack_0", R.layout.list_item_stack);
      sKeys.put("layout/list_item_text_0", R.layout.list_item_text);
      sKeys.put("layout/list_item_text_input_0", R.layout.list_item_text_input);
      sKeys.put("layout/list_item_ticket_0", R.layout.list_item_ticket);
      sKeys.put("layout/list_item_ticket_clubcard_0", R.layout.list_item_ticket_clubcard);
      sKeys.put("layout/list_item_ticket_clubcard_nauders_0", R.layout.list_item_ticket_clubcard_nauders);
      sKeys.put("layout/list_item_ticket_clubcard_stuhleck_0", R.layout.list_item_ticket_clubcard_stuhleck);
      sKeys.put("layout/list_item_ticket_delphi_0", R.layout.list_item_ticket_delphi);
      sKeys.put("layout/list_item_ticket_delphi_nauders_0", R.layout.list_item_ticket_delphi_nauders);
      sKeys.put("layout/list_item_ticket_delphi_ski_arlberg_0", R.layout.list_item_ticket_delphi_ski_arlberg);
      sKeys.put("layout/list_item_ticket_delphi_stuhleck_0", R.layout.list_item_ticket_delphi_stuhleck);
      sKeys.put("layout/list_item_ticket_digicard_0", R.layout.list_item_ticket_digicard);
      sKeys.put("layout/list_item_ticket_jokercard_0", R.layout.list_item_ticket_jokercard);
      sKeys.put("layout/list_item_ticket_jokercard_team_0", R.layout.list_item_ticket_jokercard_team);
      sKeys.put("layout/list_item_ticket_row_0", R.layout.list_item_ticket_row);
      sKeys.put("layout/list_item_ticket_row_digicard_0", R.layout.list_item_ticket_row_digicard);
      sKeys.put("layout/list_item_ticket_row_jokercard_0", R.layout.list_item_ticket_row_jokercard);
      sKeys.put("layout/list_item_ticket_row_salecard_0", R.layout.list_item_ticket_row_salecard);
      sKeys.put("layout/list_item_ticket_salecard_0", R.layout.list_item_ticket_salecard);
      sKeys.put("layout/list_item_ticket_tutorial_0", R.layout.list_item_ticket_tutorial);
      sKeys.put("layout/list_item_track_detail_grid_item_0", R.layout.list_item_track_detail_grid_item);
      sKeys.put("layout/list_item_track_list_0", R.layout.list_item_track_list);
      sKeys.put("layout/list_item_track_list_container_1_0", R.layout.list_item_track_list_container_1);
      sKeys.put("layout/list_item_track_list_container_2_0", R.layout.list_item_track_list_container_2);
      sKeys.put("layout/list_item_track_list_container_3_0", R.layout.list_item_track_list_container_3);
      sKeys.put("layout/list_item_track_list_container_4_0", R.layout.list_item_track_list_container_4);
      sKeys.put("layout/list_item_track_list_container_5_0", R.layout.list_item_track_list_container_5);
      sKeys.put("layout/list_item_track_list_container_5_plus_0", R.layout.list_item_track_list_container_5_plus);
      sKeys.put("layout/list_item_track_list_header_0", R.layout.list_item_track_list_header);
      sKeys.put("layout/list_item_tracking_buttons_familypark_header_0", R.layout.list_item_tracking_buttons_familypark_header);
      sKeys.put("layout/list_item_tracking_buttons_header_0", R.layout.list_item_tracking_buttons_header);
      sKeys.put("layout/list_item_tracking_buttons_light_header_0", R.layout.list_item_tracking_buttons_light_header);
      sKeys.put("layout/list_item_video_player_0", R.layout.list_item_video_player);
      sKeys.put("layout/list_item_weather_0", R.layout.list_item_weather);
      sKeys.put("layout/list_item_weather_feratel_0", R.layout.list_item_weather_feratel);
      sKeys.put("layout/list_item_weather_header_0", R.layout.list_item_weather_header);
      sKeys.put("layout/list_item_weather_pds_header_0", R.layout.list_item_weather_pds_header);
      sKeys.put("layout/list_item_web_0", R.layout.list_item_web);
      sKeys.put("layout/list_item_webcam_0", R.layout.list_item_webcam);
      sKeys.put("layout/list_item_webcam_heading_0", R.layout.list_item_webcam_heading);
      sKeys.put("layout/list_item_webcam_large_0", R.layout.list_item_webcam_large);
      sKeys.put("layout/list_item_webcam_scroll_collection_0", R.layout.list_item_webcam_scroll_collection);
      sKeys.put("layout/list_item_webcam_stack_0", R.layout.list_item_webcam_stack);
      sKeys.put("layout/list_item_workout_activity_0", R.layout.list_item_workout_activity);
      sKeys.put("layout/menu_section_0", R.layout.menu_section);
      sKeys.put("layout/stack_child_image_0", R.layout.stack_child_image);
      sKeys.put("layout/stack_child_stack_0", R.layout.stack_child_stack);
      sKeys.put("layout/stack_child_text_0", R.layout.stack_child_text);
      sKeys.put("layout/stack_child_text_input_0", R.layout.stack_child_text_input);
      sKeys.put("layout/text_view_label_0", R.layout.text_view_label);
      sKeys.put("layout/view_error_0", R.layout.view_error);
      // The last of 116 puts. Every resource id listed in INTERNAL_LAYOUT_ID_LOOKUP also has its
      // tag key here, so getLayoutId returns a non-zero id for each tag the switch methods accept.
      sKeys.put("layout/view_loading_0", R.layout.view_loading);
    }
  }
}
