package com.wellelor.dadatruck;

/**
 * Style IDs use type 0x06. AppBaseTheme is 2131099648 (0x7F060000) and textview_style is entry 20.
 * Capitalised names come first, for the same byte-order reason as in R$string.
 */
public final class R$style {
    public static final int AppBaseTheme = 2131099648;
    public static final int AppTheme = 2131099649;
    public static final int AudioPlayerText = 2131099650;
    public static final int Line_Style = 2131099651;
    public static final int MyDialogStyle = 2131099652;
    public static final int SkinStyleBlue = 2131099653;
    public static final int SkinStyleDefault = 2131099654;
    public static final int SkinStyleGreen = 2131099655;
    public static final int SkinStyleOrange = 2131099656;
    public static final int Widget_SeekBar_Normal = 2131099657;
    public static final int button_style = 2131099658;
    public static final int checkbox_style = 2131099659;
    public static final int dialog = 2131099660;
    public static final int edittext_style = 2131099661;
    public static final int main_tab_bottom = 2131099662;
    public static final int marqueeStyle = 2131099663;
    public static final int order_button_style = 2131099664;
    public static final int order_tab = 2131099665;
    public static final int order_tab_select = 2131099666;
    public static final int round_button_style = 2131099667;
    public static final int textview_style = 2131099668;
}
