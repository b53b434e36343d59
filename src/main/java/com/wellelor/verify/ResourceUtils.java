package com.wellelor.verify;

import android.content.Context;

/**
 * Looks up resources by name at run time. getIdentifier returns 0 when nothing matches, so check
 * the result before use. Name lookup is slower than using R fields directly.
 */
public class ResourceUtils {
    /**
     * 获取资源中布局（layout）的ID
     *
     * @param context
     *            应用上下文环境
     * @param layoutName
     *            布局的名称
     */
    public static int getLayoutId(Context context, String layoutName) {
        // The package name comes from the given context, so only that package's resources are
        // searched.
        return context.getResources().getIdentifier(layoutName, "layout",
                context.getPackageName());
    }

    /**
     * 获取资源中字符串（string）的ID
     *
     * @param context
     *            应用上下文环境
     * @param stringName
     *            String的名称
     */
    public static int getStringId(Context context, String stringName) {
        return context.getResources().getIdentifier(stringName, "string",
                context.getPackageName());
    }

    /**
     * 获取资源中静态图片（drawable）的ID
     *
     * @param context
     *            应用上下文环境
     * @param drawableName
     *            drawable的名称
     */
    public static int getDrawableId(Context context, String drawableName) {
        return context.getResources().getIdentifier(drawableName, "drawable",
                context.getPackageName());
    }

    /**
     * 获取资源中样式（style）的ID
     *
     * @param context
     *            应用上下文环境
     * @param styleName
     *            style的名称
     */
    public static int getStyleId(Context context, String styleName) {
        return context.getResources().getIdentifier(styleName, "style",
                context.getPackageName());
    }

    /**
     * 获取资源中组件（id）的ID
     *
     * @param context
     *            应用上下文环境
     * @param idName
     *            id的名称
     */
    public static int getId(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "id",
                context.getPackageName());
    }

    /**
     * 获取资源中颜色（color）的ID
     *
     * @param context
     *            应用上下文环境
     * @param colorName
     *            color的名称
     */
    public static int getColorId(Context context, String colorName) {
        return context.getResources().getIdentifier(colorName, "color",
                context.getPackageName());
    }

}
