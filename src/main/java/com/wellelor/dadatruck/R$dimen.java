package com.wellelor.dadatruck;

/**
 * Dimension IDs use type 0x05, where 2131034112 is 0x7F050000. The four text_ sizes hold entries 0
 * to 3 and everything else starts at 4, so field order here is not ID order.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 2131034116;
    public static final int bar_height = 2131034117;
    public static final int corner_big = 2131034118;
    public static final int corner_small = 2131034119;
    public static final int icon_big = 2131034120;
    public static final int icon_bigger = 2131034121;
    public static final int icon_biggest = 2131034122;
    public static final int icon_middle = 2131034123;
    public static final int icon_small = 2131034124;
    public static final int icon_smaller = 2131034125;
    public static final int image_right_size = 2131034126;
    public static final int image_right_top_dialog_size = 2131034127;
    public static final int line_height = 2131034128;
    public static final int line_height_big = 2131034129;
    public static final int main_search_height = 2131034130;
    public static final int margin_big = 2131034131;
    public static final int margin_bigest = 2131034132;
    public static final int margin_bigger = 2131034133;
    public static final int margin_middle = 2131034134;
    public static final int margin_small = 2131034135;
    public static final int margin_smaller = 2131034136;
    public static final int margin_xbigest = 2131034137;
    public static final int margin_xxbigest = 2131034138;
    public static final int margin_xxxbigest = 2131034139;
    public static final int progressbar_height = 2131034140;
    /**
     * text_big is entry 0, the lowest dimen ID, even though it is listed late.
     */
    public static final int text_big = 2131034112;
    public static final int text_bigest = 2131034113;
    public static final int text_middle = 2131034114;
    public static final int text_small = 2131034115;
    public static final int text_title = 2131034141;
    public static final int title_height = 2131034142;
    public static final int title_height_count = 2131034143;
    public static final int title_height_gap = 2131034144;
    public static final int title_image_padding = 2131034145;
    public static final int title_image_size = 2131034146;
}
