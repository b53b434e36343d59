package com.wellelor.dadatruck;

/**
 * Constants for animation resources. Each value must equal the ID in the packaged resource table.
 * As static final ints they are copied into calling classes at compile time, so a changed value
 * only reaches callers once they are recompiled.
 */
public final class R$anim {
    /**
     * IDs follow the 0xPPTTEEEE layout. 2130968576 is 0x7F040000: package 0x7F, type 0x04, entry
     * 0. Later entries count up by one to 0x7F04000D (slide_right_out).
     */
    public static final int activity_int = 2130968576;
    public static final int activity_out = 2130968577;
    public static final int announcement_close = 2130968578;
    public static final int announcement_open = 2130968579;
    public static final int comment_animation_right_in = 2130968580;
    public static final int comment_animation_right_out = 2130968581;
    public static final int dialog_right_top_in = 2130968582;
    public static final int dialog_right_top_out = 2130968583;
    public static final int refresh = 2130968584;
    public static final int shake = 2130968585;
    public static final int slide_left_in = 2130968586;
    public static final int slide_left_out = 2130968587;
    public static final int slide_right_in = 2130968588;
    public static final int slide_right_out = 2130968589;
}
