package com.wellelor.dadatruck;

/**
 * Color IDs use type 0x08, where black is 2131230720 (0x7F080000). Entries 0 to 20 run in name
 * order, but the two text_color_ fields take entries 21 and 22, after white.
 */
public final class R$color {
    public static final int black = 2131230720;
    public static final int blue = 2131230721;
    public static final int blue_sky = 2131230722;
    public static final int depth_blue = 2131230723;
    public static final int gray = 2131230724;
    public static final int green = 2131230725;
    public static final int line = 2131230726;
    public static final int orange = 2131230727;
    public static final int red = 2131230728;
    public static final int tb_munion_item_force = 2131230729;
    /**
     * Entry 21 (0x7F080015), numbered after white rather than by its name.
     */
    public static final int text_color_default_skin_black_to_white = 2131230741;
    public static final int text_color_skin_blue = 2131230742;
    public static final int tran = 2131230730;
    public static final int tran_50_black = 2131230731;
    public static final int tran_50_white = 2131230732;
    public static final int tran_small_black = 2131230733;
    public static final int tran_small_white = 2131230734;
    public static final int tran_white_15 = 2131230735;
    public static final int tran_white_80 = 2131230736;
    public static final int wathet_black = 2131230737;
    public static final int wathet_blue = 2131230738;
    public static final int wathet_gray = 2131230739;
    public static final int white = 2131230740;
}
