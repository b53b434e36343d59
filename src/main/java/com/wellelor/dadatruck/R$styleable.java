package com.wellelor.dadatruck;

/**
 * Each int[] lists the R$attr IDs of one styleable, and each plain int is an index into its array
 * for reading values from the attribute set fetched with that array. Array elements must stay in
 * ascending ID order, which attribute lookup requires, and every index must match its element's
 * position.
 */
public final class R$styleable {
    /**
     * Index 0 because activeColor (2130771975) is the smallest ID in CircleFlowIndicator.
     */
    public static final int CircleFlowIndicator_activeColor = 0;
    /**
     * Index 8 because activeRadius is the ninth element and has the largest ID there (2130771983).
     */
    public static final int CircleFlowIndicator_activeRadius = 8;
    public static final int CircleFlowIndicator_activeType = 6;
    public static final int CircleFlowIndicator_centered = 3;
    public static final int CircleFlowIndicator_circleSeparation = 7;
    public static final int CircleFlowIndicator_fadeOut = 4;
    public static final int CircleFlowIndicator_inactiveColor = 1;
    public static final int CircleFlowIndicator_inactiveType = 5;
    public static final int CircleFlowIndicator_radius = 2;
    /**
     * Index 1 because border_color's ID 2130771985 is above border_width's 2130771984, not because
     * of name order.
     */
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_width = 0;
    public static final int SkinStyle_button_background = 0;
    public static final int SkinStyle_layout_background = 1;
    public static final int SkinStyle_order_button_background = 2;
    public static final int SkinStyle_round_button_background = 3;
    public static final int SkinStyle_view_background = 4;
    public static final int SkinStyle_view_round_background = 5;
    public static final int SkinStyle_view_text_color = 6;
    /**
     * ViewFlow has a single attribute, so its only index is 0.
     */
    public static final int ViewFlow_sidebuffer = 0;
    public static final int cell_layout_my_padding = 0;
    public static final int cell_layout_my_padding_bottom = 4;
    public static final int cell_layout_my_padding_left = 1;
    public static final int cell_layout_my_padding_right = 2;
    public static final int cell_layout_my_padding_top = 3;
    /**
     * Index 1 because hint's ID (2130771993) is above text's (2130771992).
     */
    public static final int contain_edit_layout_hint = 1;
    public static final int contain_edit_layout_text = 0;
    /**
     * Element order follows attribute IDs, not the order of the index constants above. For
     * example, inactiveColor (2130771976) is second, matching CircleFlowIndicator_inactiveColor =
     * 1. Unlike the int fields, these arrays are not compile-time constants and are read at run
     * time.
     */
    public static final int[] CircleFlowIndicator = {R$attr.activeColor, R$attr.inactiveColor, R$attr.radius, R$attr.centered, R$attr.fadeOut, R$attr.inactiveType, R$attr.activeType, R$attr.circleSeparation, R$attr.activeRadius};
    public static final int[] CircleImageView = {R$attr.border_width, R$attr.border_color};
    public static final int[] SkinStyle = {R$attr.button_background, R$attr.layout_background, R$attr.order_button_background, R$attr.round_button_background, R$attr.view_background, R$attr.view_round_background, R$attr.view_text_color};
    public static final int[] ViewFlow = {R$attr.sidebuffer};
    public static final int[] cell_layout = {R$attr.my_padding, R$attr.my_padding_left, R$attr.my_padding_right, R$attr.my_padding_top, R$attr.my_padding_bottom};
    public static final int[] contain_edit_layout = {R$attr.text, R$attr.hint};
}
