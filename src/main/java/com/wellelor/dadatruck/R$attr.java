package com.wellelor.dadatruck;

/**
 * Attribute IDs use type 0x01, where 2130771968 is 0x7F010000. Entry numbers do not follow name
 * order: button_background is entry 0 and activeColor is entry 7. Never derive an ID from a
 * field's position in this list.
 */
public final class R$attr {
    /**
     * R$styleable copies these IDs into its arrays. Their ascending order there fixes every
     * styleable index, so a changed attr ID can shift those indices.
     */
    public static final int activeColor = 2130771975;
    public static final int activeRadius = 2130771983;
    public static final int activeType = 2130771981;
    public static final int border_color = 2130771985;
    public static final int border_width = 2130771984;
    public static final int button_background = 2130771968;
    public static final int centered = 2130771978;
    public static final int circleSeparation = 2130771982;
    public static final int fadeOut = 2130771979;
    public static final int hint = 2130771993;
    public static final int inactiveColor = 2130771976;
    public static final int inactiveType = 2130771980;
    public static final int layout_background = 2130771969;
    public static final int my_padding = 2130771987;
    public static final int my_padding_bottom = 2130771991;
    public static final int my_padding_left = 2130771988;
    public static final int my_padding_right = 2130771989;
    public static final int my_padding_top = 2130771990;
    public static final int order_button_background = 2130771970;
    public static final int radius = 2130771977;
    public static final int round_button_background = 2130771971;
    public static final int sidebuffer = 2130771986;
    public static final int text = 2130771992;
    public static final int view_background = 2130771972;
    public static final int view_round_background = 2130771973;
    public static final int view_text_color = 2130771974;
}
