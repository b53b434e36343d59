package com.wellelor.dadatruck;

/**
 * Layout IDs use type 0x03. activity__menu_more is 2130903040 (0x7F030000) and view_scroll_bar is
 * entry 59, giving 60 layouts numbered in name order. Each constant names a whole layout to
 * inflate; the view IDs inside it are in R$id.
 */
public final class R$layout {
    /**
     * Entry 0. The double underscore is part of the resource name and must be kept when referring
     * to it.
     */
    public static final int activity__menu_more = 2130903040;
    public static final int activity_app_about = 2130903041;
    public static final int activity_bank_card = 2130903042;
    public static final int activity_bill = 2130903043;
    public static final int activity_bill_detail = 2130903044;
    public static final int activity_car_info = 2130903045;
    public static final int activity_change_password = 2130903046;
    public static final int activity_charge_standard = 2130903047;
    public static final int activity_common_layout = 2130903048;
    public static final int activity_driver_rules = 2130903049;
    public static final int activity_edit_info = 2130903050;
    public static final int activity_feekback = 2130903051;
    public static final int activity_find_password = 2130903052;
    public static final int activity_login = 2130903053;
    public static final int activity_main = 2130903054;
    public static final int activity_my_info = 2130903055;
    public static final int activity_my_wallet = 2130903056;
    public static final int activity_order_detail = 2130903057;
    public static final int activity_order_record_list = 2130903058;
    public static final int activity_order_success = 2130903059;
    public static final int activity_orders_center = 2130903060;
    public static final int activity_orders_course = 2130903061;
    public static final int activity_pending_order_list = 2130903062;
    public static final int activity_register = 2130903063;
    public static final int activity_reported_menu = 2130903064;
    public static final int activity_res_detail = 2130903065;
    public static final int activity_select_cartype = 2130903066;
    public static final int activity_truck_center = 2130903067;
    public static final int activity_withdrawals = 2130903068;
    public static final int base_activity = 2130903069;
    public static final int base_title = 2130903070;
    public static final int citys = 2130903071;
    public static final int costom_textview = 2130903072;
    public static final int custom_toast = 2130903073;
    public static final int dialog_edittext = 2130903074;
    public static final int dialog_general_base = 2130903075;
    public static final int dialog_menu = 2130903076;
    public static final int dialog_progress_loading = 2130903077;
    public static final int dialog_right_menu_item = 2130903078;
    public static final int dialog_textview = 2130903079;
    public static final int fragment_collection = 2130903080;
    public static final int fragment_history = 2130903081;
    public static final int fragment_res = 2130903082;
    public static final int include_list = 2130903083;
    public static final int include_list2 = 2130903084;
    public static final int item_bill = 2130903085;
    public static final int item_charge_standard = 2130903086;
    public static final int item_comment_list = 2130903087;
    public static final int item_function_menu = 2130903088;
    public static final int item_order_record = 2130903089;
    public static final int item_pending_order = 2130903090;
    public static final int item_scroll_bar = 2130903091;
    public static final int item_select_cartype = 2130903092;
    public static final int order_center_sideslip = 2130903093;
    public static final int tb_munion_aditem = 2130903094;
    public static final int title_bar_item = 2130903095;
    public static final int umeng_common_download_notification = 2130903096;
    public static final int umeng_update_dialog = 2130903097;
    public static final int update_progress = 2130903098;
    public static final int view_scroll_bar = 2130903099;
}
