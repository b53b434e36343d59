package com.wellelor.dadatruck;

/**
 * Array resources use type 0x07, so 2131165184 is 0x7F070000. Each constant identifies a whole
 * array resource, not one element of it.
 */
public final class R$array {
    public static final int background_color = 2131165184;
    public static final int card_tpye = 2131165185;
    public static final int marry_tpye = 2131165186;
    public static final int safety_problem = 2131165187;
    public static final int sleep_model = 2131165188;
    public static final int spingarr = 2131165189;
}
